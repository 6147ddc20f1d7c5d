/*
 * Feeds a RecyclerView with sponsor rows, inflating one SponsorViewHolder per row view and binding
 * the list item at each position. Taps come back through OnRowClick as positions, which getItemAt
 * maps to items.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class SponsorAdapter(
        var items: MutableList<SponsorDTOLocal>,
        val context: Context,
        val onItemClick: OnRowClick): RecyclerView.Adapter<SponsorViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorViewHolder {
        val view = parent.inflate(R.layout.row_sponsor_item)
        // Handed to the holder as its ClickTracked analytics instance.
        val analytics = FirebaseAnalytics.getInstance(context)
        return SponsorViewHolder(view, analytics, this.onItemClick)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setData(data: MutableList<SponsorDTOLocal>) {
        // Contents are replaced in place, then every row is redrawn.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Throws if index is outside the list, for example -1.
     */
    fun getItemAt(index: Int) = items[index]

}
