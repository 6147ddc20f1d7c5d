/*
 * Feeds a RecyclerView with general info rows and picks each row's layout from the item's info
 * type id. FAQ items get a GeneralInfoFAQViewHolder. Every other type, unknown ones included, gets
 * a GeneralInfoViewHolder wired to both the row and image callbacks. setItens swaps the whole
 * contents and redraws.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.generalInfoAdapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.GENERAL_INFO_FAQ
import br.com.norrorex.makaduevento.utils.GENERAL_INFO_MAP
import br.com.norrorex.makaduevento.utils.GENERAL_INFO_REGULATION
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * items is the caller's own list, not a copy, so changes made elsewhere act on the same list and
 * only show after a notify call.
 */
class GeneralInfoAdapter(var items: MutableList<GeneralInfoDTOLocal>, val onItemClicked: OnRowClick,
                         val onImageClicked: OnRowClick, val context: Context) : BaseAdapter<RecyclerView.ViewHolder>() {

    // Maps the info type id of each item to its view type
    override fun getItemViewType(position: Int): Int = when (items[position].generalInfoTypeId) {
        GENERAL_INFO_REGULATION -> 0
        GENERAL_INFO_FAQ -> 1
        GENERAL_INFO_MAP -> 2
        else -> 3
    }

    /**
     * View types 0, 2 and any other value build the same holder on the same layout, so only type 1
     * differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> GeneralInfoViewHolder(parent.inflate(R.layout.row_general_info_item),
                        FirebaseAnalytics.getInstance(context), onItemClicked, onImageClicked)
                1 -> GeneralInfoFAQViewHolder(parent.inflate(R.layout.row_general_info_faq_item),
                        FirebaseAnalytics.getInstance(context), onItemClicked)
                2 -> GeneralInfoViewHolder(parent.inflate(R.layout.row_general_info_item),
                        FirebaseAnalytics.getInstance(context), onItemClicked, onImageClicked)
                else -> GeneralInfoViewHolder(parent.inflate(R.layout.row_general_info_item),
                        FirebaseAnalytics.getInstance(context), onItemClicked, onImageClicked)
            }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class stay unbound, but every holder built above matches one
        // branch.
        when (holder) {
            is GeneralInfoViewHolder -> holder.bind(items[position])
            is GeneralInfoFAQViewHolder -> holder.bind(items[position])
        }
    }

    /**
     * Refills the existing list instead of replacing it, then redraws every row because no per-row
     * change is computed.
     */
    fun setItens(data: List<GeneralInfoDTOLocal>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemAt(index: Int) = items[index]

}
