/*
 * Feeds a RecyclerView with paper rows. Each new row gets a view holder carrying the like handler,
 * the row handler and an analytics instance. setItems replaces the contents of the held list in
 * place and sorts them by unique id.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.category.subCategory.papersAdapter

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class PaperListAdapter(val paperList: MutableList<PaperLocal>,
                       val context: Context,
                       val onToggleLikeClick: OnRowClick,
                       val onItemClick: OnRowClick)
    : BaseAdapter<PaperListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaperListItemViewHolder {
        val row = parent.inflate(R.layout.row_paper_list_item)
        return PaperListItemViewHolder(
                row,
                onToggleLikeClick,
                onItemClick,
                FirebaseAnalytics.getInstance(context))
    }

    override fun getItemCount(): Int = paperList.size

    override fun onBindViewHolder(holder: PaperListItemViewHolder, position: Int) {
        holder.bind(paperList[position])

    }

    fun setItems(items: MutableList<PaperLocal>){
        // Comparing length before text keeps numeric ids in number order: "9" sorts before "10",
        // where plain text order would put "10" first.
        val listToRecyclerView = items.asSequence().sortedWith(compareBy({it.uniqueId.length}, {it.uniqueId})).toMutableList()
        // The sorted copy is built before clearing, so passing paperList itself into setItems
        // still works.
        paperList.clear()
        paperList.addAll(listToRecyclerView)
        notifyDataSetChanged()
    }

    /**
     * Index must be within range; otherwise the list throws as usual.
     */
    fun getItemAt(index: Int): PaperLocal {
        return paperList[index]
    }
}
