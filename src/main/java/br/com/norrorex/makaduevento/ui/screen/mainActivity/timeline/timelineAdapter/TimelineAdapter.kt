/*
 * Feeds a RecyclerView the event timeline, with the carousel at row 0, the rating card at row 1
 * when showRatingButton is true, and posts from timeline.posts after those header rows.
 * getItemViewType picks a PostType id for each row, onCreateViewHolder turns that id into a holder
 * wired with the click callbacks, and onBindViewHolder maps the row back to a post index through
 * getAlignedPosition. The mutating methods edit timeline.posts in place and then send the matching
 * notify call, so the list and the item count stay in step. The whole timeline can be written to
 * and read back from Realm for the selected event.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseAdapter
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TimelineDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.websocket.CarouselItem
import br.com.norrorex.makaduevento.data.model.enum_.PostType
import br.com.norrorex.makaduevento.data.model.localStorage.TimelineLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.carouselListAdapter.CarouselListViewHolder
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder.EventRatingViewHolder
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder.PostNextTalksViewHolder
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.timelineAdapter.viewHolder.PostViewHolder
import br.com.norrorex.makaduevento.utils.logE
import br.com.norrorex.makaduevento.utils.inflate

import com.google.firebase.analytics.FirebaseAnalytics

import io.realm.Realm

class TimelineAdapter(
    val showRatingButton: Boolean,
    var timeline: TimelineDTO,//Lista de posts e talks
    var carouselItens: List<CarouselItem>,
    var toggleLikeClicked : OnRowClick,
    var onCommentClicked : OnRowClick,
    var onMediaClick: OnRowClick,
    val onUserClicked : OnRowClick,
    val reportPost : OnRowClick,
    val editPost : OnRowClick,
    val deletePost : OnRowClick,
    val timelineRatingOnRowClick: OnRowClick,
    val contract: TimelineViewContract

): BaseAdapter<RecyclerView.ViewHolder>() {


    //CARREGA AS DIFERENTES VIEWS DE ACORDO COM A ROW LAYOUT
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only CAROUSEL, RATE_EVENT and BASIC get a case here; any other type, PINNED for example,
        // falls through to the default post holder below.
        when (PostType.fromInt(viewType)) {
            PostType.CAROUSEL -> return CarouselListViewHolder(parent.inflate(R.layout.row_carousel), contract)
            PostType.RATE_EVENT -> return EventRatingViewHolder(parent.inflate(R.layout.row_evaluate_event), timelineRatingOnRowClick, FirebaseAnalytics.getInstance(contract.returnContext()))
            PostType.BASIC -> return PostViewHolder(parent.inflate(R.layout.row_post_default_item),
                toggleLikeClicked, onCommentClicked, onMediaClick,
                onUserClicked, reportPost, editPost, deletePost,
                FirebaseAnalytics.getInstance(contract.returnContext())
            )
            else -> {}
        }
        // Reached for every type without a case above, and it still returns a usable post holder
        // with the default layout.
        logE("adapter else!!")
        return PostViewHolder(
            parent.inflate(R.layout.row_post_default_item),
            toggleLikeClicked, onCommentClicked, onMediaClick,
            onUserClicked, reportPost, editPost, deletePost,
            FirebaseAnalytics.getInstance(contract.returnContext())
        )
    }

    override fun getItemCount(): Int {
        // Header rows sit before the posts, so 3 posts give a count of 5 when the rating card
        // shows and 4 otherwise.
        return if (showRatingButton){
            timeline.posts.count() + 2// Mostrar carrossel e o ratingView
        } else {
            timeline.posts.count() + 1// Mostrar somente o carrossel
        }

    }

    //BIND VIEWS
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= 0) {
            // For header rows this value is negative, but it is only read in the PostViewHolder
            // branch, and header rows never get that holder.
            val calibrate = getAlignedPosition(position)

            // EventRatingViewHolder needs no data, and PostNextTalksViewHolder receives the whole
            // nextTalks list instead of a single post.
            when (holder) {
                is PostViewHolder -> holder.bind(timeline.posts[calibrate])
                is PostNextTalksViewHolder -> holder.bind(timeline.nextTalks)
                is CarouselListViewHolder -> holder.bind(carouselItens.toMutableList())
                is EventRatingViewHolder -> return
            }
        }
    }

    /**
     * Valid only for rows past the headers; with the rating card, row 2 returns posts[0].
     */
    fun getPostAt(position: Int): PostDTO {
        val calibrate = getAlignedPosition(position)
        return timeline.posts[calibrate]
    }

    private fun getAlignedPosition(position: Int) : Int {
        // Subtracts the header count, so row 5 maps to post 3 with the rating card and to post 4
        // without it.
        val shifts = if (showRatingButton) 2 else 1
        return position - shifts
    }

    override fun getItemViewType(position: Int): Int {
        // Stays -1 only for negative positions, because every non-negative row matches one branch.
        var returnValue = -1
        if (showRatingButton){
            when {
                position == 0 -> returnValue = PostType.CAROUSEL.id
                position == 1 -> returnValue = PostType.RATE_EVENT.id
                // Post rows use the post's own postType, so the holder chosen for a row depends on
                // the data.
                position >= 2 -> returnValue = timeline.posts[getAlignedPosition(position)].postType
            }
        } else {
            when {
                position == 0 -> returnValue = PostType.CAROUSEL.id
                position >= 1 -> returnValue = timeline.posts[getAlignedPosition(position)].postType
            }
        }
        return returnValue
    }

    private fun hasPin() = timeline.posts.any { it.postType == PostType.PINNED.id }

    //ATUALIZA UM ITEM ESPECIFICO
    fun updateItemAt(postLocal: PostLocal, position: Int) {
        val calibrate = getAlignedPosition(position)


        // The post is replaced at the same index so later rows keep their positions, and only this
        // row is redrawn.
        timeline.posts.removeAt(calibrate)
        timeline.posts.add(calibrate, PostDTO(postLocal))
        notifyItemChanged(position)
    }

    //INSERE MAIS ITENS NA ADAPTER
    fun addItems(newPosts: TimelineDTO) {
        timeline.posts.addAll(newPosts.posts)
        timeline.nextTalks.addAll(newPosts.nextTalks)

        // itemCount already includes the new posts, so subtracting their number gives the first
        // new row: 2 headers, 10 old and 5 new posts give 17 rows, and insertion starts at 12.
        notifyItemRangeInserted(itemCount - newPosts.posts.size, newPosts.posts.size)

        if (newPosts.nextTalks.isNotEmpty())
            // Refreshes row 1 when any post is pinned and row 0 otherwise.
            notifyItemChanged(if (hasPin()) 1 else 0)
    }

    //LIMPA A LISTA E INSERE NOVOS ITENS NA ADAPTER
    fun resetItems(nextPosts: TimelineDTO) {
        timeline.posts.clear()
        timeline.nextTalks.clear()

        timeline.posts.addAll(nextPosts.posts)
        timeline.nextTalks.addAll(nextPosts.nextTalks)

        // A full refresh is sent because both lists were replaced as a whole.
        notifyDataSetChanged()
    }

    //DEFINE OS ITENS DO CAROUSEL
    fun setCarousel(carouselItems: List<CarouselItem>) {
        carouselItens = carouselItems
        // The carousel is always row 0.
        notifyItemChanged(0)
    }

    //REMOVE UM POST DA LISTA NA POSICAO SELECIONADA
    fun removeAt(position: Int){
        val calibrate = getAlignedPosition(position)
        timeline.posts.removeAt(calibrate)
        notifyItemRemoved(position)
        // Rows after the removed one move up by one, so they are rebound from this position to the
        // new end.
        notifyItemRangeChanged(position, itemCount - position)
    }

    //SALVA UMA CÓPIA DA ATUAL LISTA EM MEMORIA
    fun saveListOnCache(){
        // The cache is keyed by the selected event's id, so each event has its own stored
        // timeline.
        val currentId = getSelectedEventId(contract.returnContext())
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.copyToRealmOrUpdate(TimelineLocal.init(timeline, currentId)) }
        realm.close()
    }

    //CARREGA UMA CÓPIA DA ÚLTIMA LISTA ARMAZENADA EM MEMORIA
    fun getListFromCache() : TimelineDTO?{
        val currentId = getSelectedEventId(contract.returnContext())
        val realm = Realm.getDefaultInstance()
        // Takes the first stored timeline whose eventId matches the event; the result is null when
        // nothing was cached for it.
        val localTimeLine = realm.where(TimelineLocal::class.java)
                .equalTo("eventId", currentId)
                .findFirst()
        localTimeLine?.let {
            // Converts the Realm object back into a TimelineDTO before it is returned.
            return TimelineDTO.init(it)
        }
        return null
    }
}
