/*
 * Holds one author row and, on each bind, looks up the row's name TextView and sets its text to
 * the author's name.
 */
package br.com.norrorex.makaduevento.ui.screen.paperDetail.authorAdaper

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.AuthorDTOLocal

class PaperDetailAuthorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    fun bind(authorDTOLocal: AuthorDTOLocal){
        val textView = itemView.findViewById<TextView>(R.id.tv_persona_name_row_persona_item)
        textView.text = authorDTOLocal.name
    }
}
