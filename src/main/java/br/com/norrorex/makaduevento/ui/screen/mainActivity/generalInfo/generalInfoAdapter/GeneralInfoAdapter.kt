package br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.generalInfoAdapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class GeneralInfoAdapter(var items: MutableList<GeneralInfoDTOLocal>, val onItemClicked: OnRowClick,
                         val onImageClicked: OnRowClick, val context: Context) : BaseAdapter<RecyclerView.ViewHolder>() {

    // Maps the info type id of each item to its view type
    override fun getItemViewType(position: Int): Int = when (items[position].generalInfoTypeId) {
        "5f4ca956-73bc-44c4-a3a5-f5ceecdc3f0b" -> 0
        "684f2716-09c2-4086-8274-33cd1a620309" -> 1
        "e1c65555-5f70-411a-85dd-ca885ca0ab0f" -> 2
        else -> 3
    }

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
        when (holder) {
            is GeneralInfoViewHolder -> holder.bind(items[position])
            is GeneralInfoFAQViewHolder -> holder.bind(items[position])
        }
    }

    fun setItens(data: List<GeneralInfoDTOLocal>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemAt(index: Int) = items[index]

}
