/*
 * Binds one horizontal carousel row of the timeline and turns taps on its entries into screen
 * launches. bind builds a CarouselItemAdapter over the given items and attaches it with a
 * horizontal WrapperLinearLayoutManager. The click listener handed to that adapter maps a tapped
 * position back to its CarouselItem and opens the matching detail screen. The adapter field is
 * shared state between the two: bind assigns it, and the listener reads it at click time, so
 * clicks resolve against the list bound last. Each branch starts an activity from the item view's
 * context with one id or URL extra.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.carouselListAdapter

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.websocket.CarouselItem
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.components.linearLayoutWrapper.WrapperLinearLayoutManager
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.interactiveList.InteractiveVotingListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.carouselListAdapter.carouselItemAdapter.CarouselItemAdapter
import br.com.norrorex.makaduevento.ui.screen.mediaViewer.MediaViewerActivity
import br.com.norrorex.makaduevento.ui.screen.speakerDetail.SpeakerDetailActivity
import br.com.norrorex.makaduevento.ui.screen.sponsorDetail.SponsorDetailActivity
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import br.com.norrorex.makaduevento.ui.screen.webView.WebViewActivity
import br.com.norrorex.makaduevento.utils.carrousselGenericType
import br.com.norrorex.makaduevento.utils.carrousselInteractiveGroupType
import br.com.norrorex.makaduevento.utils.carrousselLibraryType
import br.com.norrorex.makaduevento.utils.carrousselSpeakerType
import br.com.norrorex.makaduevento.utils.carrousselSponsorType
import br.com.norrorex.makaduevento.utils.carrousselTalkType
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.show

class CarouselListViewHolder(itemView: View, val contract: TimelineViewContract) : RecyclerView.ViewHolder(itemView) {

    /**
     * Reassigned on every bind, and only read later inside the click listener, so a tap always
     * resolves against the adapter from the most recent bind.
     */
    lateinit var carouselItemAdapter: CarouselItemAdapter

    /**
     * A new adapter and listener are built each time the row is bound, instead of pushing the list
     * into the previous adapter with setData.
     */
    fun bind(items: MutableList<CarouselItem>) {
        val onItemClickListener = onCarrousselItemClicked()

        val context = itemView.context
        carouselItemAdapter = CarouselItemAdapter(items, itemView.context, onItemClickListener)

        (itemView.findViewById(R.id.rv_carousel) as RecyclerView).layoutManager = WrapperLinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        (itemView.findViewById(R.id.rv_carousel) as RecyclerView).adapter = carouselItemAdapter

        // The spinner is hidden only when there is something to show; with an empty list it stays
        // visible while the empty RecyclerView is shown as well.
        if (items.isNotEmpty()) {
            (itemView.findViewById(R.id.pb_carousel) as ProgressBar).hide()
        }

        (itemView.findViewById(R.id.rv_carousel) as RecyclerView).show()
    }

    private fun onCarrousselItemClicked() = object : OnRowClick {

        // Item types that match none of the when branches below fall through with no action, so
        // the tap is ignored.
        override fun onPositionClicked(position: Int) {
            // The position comes from the tapped view holder's adapterPosition, so it indexes the
            // list held by the current carouselItemAdapter.
            val item = carouselItemAdapter.getItemAt(position)

            // Item types: 1 media, 2 talk, 3 voting list, 4 speaker, 5 external link, 6 sponsor
            when (item.type) {
                carrousselLibraryType -> {
                    // Only the first media is used; an item whose medias list is empty does
                    // nothing on tap.
                    if (item.medias.isNotEmpty()) {
                        // The presenter is nullable, so persisting is skipped when there is none,
                        // but the viewer is still launched with the first media's id.
                        contract.presenter?.persistContent(item.medias[0], itemView.context.getSelectedEventId())
                        val intent = Intent(itemView.context, MediaViewerActivity::class.java)
                        intent.putExtra("contentId", item.medias[0].id)
                        itemView.context.startActivity(intent)
                    }
                }
                carrousselTalkType -> {
                    val intent = Intent(itemView.context, TalkDetailActivity::class.java)
                    intent.putExtra("talkId", item.talk.id)
                    itemView.context.startActivity(intent)
                }
                // Passes the carousel item's own id under carouselId rather than the id of a
                // nested object.
                carrousselInteractiveGroupType -> {
                    val intent = Intent(itemView.context, InteractiveVotingListActivity::class.java)
                    intent.putExtra("carouselId", item.id)
                    itemView.context.startActivity(intent)
                }
                carrousselSpeakerType -> {
                    val intent = Intent(itemView.context, SpeakerDetailActivity::class.java)
                    intent.putExtra("speakerId", item.speaker.id)
                    itemView.context.startActivity(intent)
                }
                carrousselGenericType -> {
                    // An empty link is ignored instead of opening the web view with no URL.
                    if (item.externalLink.isNotEmpty()) {
                        val intent = Intent(itemView.context, WebViewActivity::class.java)
                        intent.putExtra("webViewUrl", item.externalLink)
                        itemView.context.startActivity(intent)
                    }
                }
                // Unlike the talk and speaker branches, which read ids from nested objects, this
                // one sends the carousel item's own id under sponsorId.
                carrousselSponsorType -> {
                    val intent = Intent(itemView.context, SponsorDetailActivity::class.java)
                    intent.putExtra("sponsorId", item.id)
                    itemView.context.startActivity(intent)
                }
            }
        }
    }

}
