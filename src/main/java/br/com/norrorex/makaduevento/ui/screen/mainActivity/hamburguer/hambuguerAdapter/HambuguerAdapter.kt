/*
 * Shows menu options in a RecyclerView. setItems replaces the held list in place with a copy
 * sorted by order and redraws every row. onBindViewHolder passes each entry to a
 * HamburguerViewHolder. A tap on a row comes back through OnRowClick as an adapter position, which
 * getItemAt turns back into the option.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.hambuguerAdapter

import android.view.ViewGroup
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer.HamburguerViewContract
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The constructor list is kept by reference and cleared and refilled by setItems, so the caller
 * that passed it sees the same changes.
 */
class HambuguerAdapter(var hamburguerOptions: MutableList<HamburguerLocal>,
                       val viewContract: HamburguerViewContract,
                       val onItemClicked: OnRowClick): BaseAdapter<HamburguerViewHolder>() {
    override fun getItemCount(): Int = this.hamburguerOptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HamburguerViewHolder {
        val inflate =  parent.inflate(R.layout.row_hamburguer_item)
        // Each new holder gets a FirebaseAnalytics instance taken from the view contract's
        // context, plus the one shared click callback.
        return HamburguerViewHolder(inflate, FirebaseAnalytics.getInstance(viewContract.returnContext()),onItemClicked)
    }

    override fun onBindViewHolder(holder: HamburguerViewHolder, position: Int) {
        holder.bind(hamburguerOptions[position])
    }

    fun setItems(hamburguerOptions: List<HamburguerLocal>) {
        this.hamburguerOptions.clear()
        // sortedBy is stable, so options with equal order keep their incoming order: orders 2, 1,
        // 2 become 1, 2, 2 with the two 2s in their original sequence.
        this.hamburguerOptions.addAll(hamburguerOptions.sortedBy { it.order })
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until size, including -1.
     */
    fun getItemAt(index: Int):HamburguerLocal{
        return hamburguerOptions[index]
    }
}
