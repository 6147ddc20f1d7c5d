/*
 * Feeds a RecyclerView one row per author, reusing the talk speakers row layout and letting the
 * view holder write each author's name.
 */
package br.com.norrorex.makaduevento.ui.screen.paperDetail.authorAdaper

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.AuthorDTOLocal
import br.com.norrorex.makaduevento.utils.inflate

/**
 * Replacing authors changes what getItemCount and binding read, but nothing here notifies the
 * RecyclerView of the change.
 */
class PaperDetailAuthorAdapter(var authors: List<AuthorDTOLocal>): RecyclerView.Adapter<PaperDetailAuthorViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaperDetailAuthorViewHolder {
        val inflatedView = parent.inflate(R.layout.row_talk_detail_speakers_item)
        return PaperDetailAuthorViewHolder(inflatedView)
    }

    override fun getItemCount() = authors.size

    override fun onBindViewHolder(holder: PaperDetailAuthorViewHolder, position: Int) {
        holder.bind(authors[position])
    }

    /**
     * Returns the author shown at index. An index outside 0 until authors.size fails like any list
     * access.
     */
    fun getItemAt(index: Int): AuthorDTOLocal {
        return authors[index]
    }
}
