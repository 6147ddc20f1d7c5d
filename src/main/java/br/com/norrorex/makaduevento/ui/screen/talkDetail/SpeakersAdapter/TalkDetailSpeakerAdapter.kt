/*
 * Lists a talk's speakers. Each row's holder gets the shared click callback and an analytics
 * instance taken from the given context. Clicks report only a position, so the caller maps it back
 * to a speaker through getItemAt.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail.SpeakersAdapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

class TalkDetailSpeakerAdapter(
        var speakers: List<SpeakerDTOLocal>,
        val onItemClick: OnRowClick,
        val context: Context
) : RecyclerView.Adapter<TalkDetailSpeakerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalkDetailSpeakerViewHolder =
            TalkDetailSpeakerViewHolder(
                    parent.inflate(R.layout.row_talk_detail_speakers_item),
                    FirebaseAnalytics.getInstance(context),
                    onItemClick
            )

    override fun getItemCount(): Int = speakers.size

    override fun onBindViewHolder(holder: TalkDetailSpeakerViewHolder, position: Int) = holder.bind(speakers[position])

    /**
     * Reads the current speakers list directly, so a position outside it throws.
     */
    fun getItemAt(index: Int): SpeakerDTOLocal = speakers[index]
}
