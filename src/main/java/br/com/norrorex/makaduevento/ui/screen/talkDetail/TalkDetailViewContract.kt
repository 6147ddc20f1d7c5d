/*
 * Lists what the talk detail presenter calls on its screen: filling fields and lists, inflating
 * the featured content and forum fragments, and showing rating, like and favorite results. The
 * presenter passes root and returnContext into every repository it builds. It writes
 * featuredContent when loadTalk finds a featured slides item.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingAnswersDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.TalkDetailLocal
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnRowClick
import br.com.norrorex.makaduevento.ui.custom.interfaces.QuestionSender

interface TalkDetailViewContract : BaseActivityViewContract<TalkDetailContractPresenter>, QuestionSender {

    val root: ViewGroup

    var featuredContent: ContentLocal?

    fun setUpContentAdapter()
    fun setRatingQuestions(data: List<RatingAnswersDTOLocal>)
    fun setContentItens(talk: TalkDetailLocal)
    fun setUpRatingTalkQuestions()
    fun fillFields(talk: TalkDetailLocal)
    fun fillNewQuestionImage(imageUrl: String)
    fun onContentItemClicked(): OnRowClick
    fun onSpeakerItemClicked(): OnRowClick
    /**
     * contentRoot is true when the featured item has no children.
     */
    fun inflateFeaturedContentFragment(contentId: String, contentRoot: Boolean)
    fun onRatingSent()
    fun onRatingNotSent()
    fun updateScreen(talkDetail: TalkDetailLocal)
    fun toggleSpeakersActivity(isVisible: Boolean)
    /**
     * Receives the state returned by the talk repository's handleLike.
     */
    fun handleTalkFavorited(favorited: Boolean)
    fun setUpSpeakersRecyclerView(speakers: List<SpeakerDTOLocal>)
    fun inflateDiscussionForumFragment(talkId: String)
    fun handleFeaturedContentFavoriteness(favorited: Boolean)
}
