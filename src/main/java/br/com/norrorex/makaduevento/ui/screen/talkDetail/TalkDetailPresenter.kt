/*
 * Handles the talk detail screen's actions by building a new repository for each call and pushing
 * results to viewContract. loadTalk drives the first fill of the screen. It fetches the talk and
 * fills the fields, then picks a featured slides item, then sets up speakers, content, rating
 * questions and the forum in that order. The Realm instance is opened in onStart and closed in
 * onFinish, and only the two library methods use it, so they must run between those calls.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail

import br.com.norrorex.makaduevento.data.model.backendDTO.request.TalkRatingAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.request.TalkRatingQuestionItemDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingAnswersDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingDTOLocal
import br.com.norrorex.makaduevento.data.repository.content.remote.ContentRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.talks.TalkRepository
import br.com.norrorex.makaduevento.data.repository.talks.remote.TalkRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.user.profile.UserProfileRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_SLIDES

import io.realm.Realm

class TalkDetailPresenter(override val viewContract: TalkDetailViewContract) : TalkDetailContractPresenter {

    /**
     * Assigned in onStart; calling either library method before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var realm: Realm
    /**
     * Read once when the presenter is built, so both rating calls keep using the event that was
     * selected at that moment.
     */
    val eventId: String = viewContract.returnContext().getSelectedEventId()

    override fun evaluateTalk(talkId: String, rating: Int) {
        val data = RatingDTOLocal(rating, "")
        TalkRepositoryNetwork(eventId, viewContract.root, viewContract.returnContext()).rateTalk(talkId, data)
    }

    /**
     * Flattens each local answer into a request item that keeps its question id and rating. The
     * view contract is passed on so the repository can report back to the screen.
     */
    override fun evaluateTalkQuestion(talkId: String, rating: List<RatingAnswersDTOLocal>, comment: String) {
        val talkRatingAnswersDTO = TalkRatingAnswerDTO(
            comment,
            rating.map { TalkRatingQuestionItemDTO(it.questionId, it.rating) }.toMutableList()
        )
        TalkRepositoryNetwork(eventId, viewContract.root, viewContract.returnContext()).rateTalkQuestion(talkId, talkRatingAnswersDTO, viewContract)
    }

    override fun toggleLikeTalk(talkId: String) {
        // The value returned by handleLike is handed straight to the view as the talk's new
        // favorited state.
        TalkRepository(viewContract.root, viewContract.returnContext()).handleLike(talkId).let {
            viewContract.handleTalkFavorited(it)
        }
    }

    /**
     * If loadTalkDetail returns null, nothing on the screen is filled and the forum is not
     * inflated.
     */
    override fun loadTalk(talkId: String) {
        TalkRepository(viewContract.root, viewContract.returnContext())
            .loadTalkDetail(talkId, viewContract)?.let {
                viewContract.fillFields(it)

                // first featured content of this media type
                it.content
                    .firstOrNull { item -> item.featured && item.mediaType.id == MEDIA_TYPE_SLIDES }?.let { featuredItem ->
                        viewContract.featuredContent = featuredItem
                        // Only the first item that is both featured and of slides type is used.
                        // The second argument is true when that item has no children.
                        viewContract.inflateFeaturedContentFragment(featuredItem.id, featuredItem.children.isEmpty())
                        viewContract.handleFeaturedContentFavoriteness(featuredItem.favorited)
                    }
                viewContract.setUpSpeakersRecyclerView(it.speakers.toMutableList())
                viewContract.setContentItens(it)

                viewContract.setRatingQuestions(it.answersRating)
                // The forum gets the id of the loaded talk, not the talkId argument.
                loadTalkForum(it.id)
            }
    }

    override fun loadImageNewQuestion() {
        // Nothing is shown when getUser returns null.
        UserProfileRepository(viewContract.root, viewContract.returnContext()).getUser()?.let {
            viewContract.fillNewQuestionImage(it.profilePicture)
        }
    }

    override fun toggleSpeakersVisibility(isVisible: Boolean) {
        viewContract.toggleSpeakersActivity(isVisible)
    }

    override fun makeAQuestion(talkId: String, question: String) {
        TalkRepository(viewContract.root, viewContract.returnContext()).makeQuestion(talkId, question, viewContract)
    }

    override fun loadTalkForum(talkId: String) {
        viewContract.inflateDiscussionForumFragment(talkId)
    }

    /**
     * A null media is ignored. Otherwise the network request is issued, and right after it the
     * local favorited flag is set inside a write transaction on the presenter's Realm.
     */
    override fun addMediaToLibrary(media: ContentLocal?) {
        media?.let {
            getUserToken(viewContract.returnContext()).let { userToken ->
                ContentRepositoryNetwork(viewContract.root, viewContract.returnContext()).addContentToLibrary(userToken, media.id)
                realm.executeTransaction { media.favorited = true }
            }
        }
    }

    /**
     * Mirrors addMediaToLibrary but clears the favorited flag instead of setting it.
     */
    override fun removeContentFromLibray(media: ContentLocal?) {
        media?.let {
            getUserToken(viewContract.returnContext()).let { userToken ->
                ContentRepositoryNetwork(viewContract.root, viewContract.returnContext()).removeContentFromLibrary(userToken, media.id)
                realm.executeTransaction { media.favorited = false }
            }
        }
    }

    /**
     * Closes the instance opened in onStart, so the library methods must not run after this.
     */
    override fun onFinish() {
        realm.close()
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }
}
