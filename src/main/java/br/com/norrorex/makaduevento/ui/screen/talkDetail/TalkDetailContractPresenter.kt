/*
 * Declares what the talk detail screen can ask of its presenter: loading a talk and its forum,
 * rating, liking, asking questions, and adding content to or removing it from the library.
 * viewContract is the view every call reports back to.
 */
package br.com.norrorex.makaduevento.ui.screen.talkDetail

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingAnswersDTOLocal

interface TalkDetailContractPresenter : BasePresenterContract {

    val viewContract: TalkDetailViewContract

    fun toggleLikeTalk(talkId: String)

    fun evaluateTalk(talkId: String, rating: Int)

    fun toggleSpeakersVisibility(isVisible: Boolean)

    fun evaluateTalkQuestion(talkId: String, rating: List<RatingAnswersDTOLocal>, comment: String)

    fun loadTalk(talkId: String)

    fun loadImageNewQuestion()

    fun makeAQuestion(talkId: String, question: String)

    fun loadTalkForum(talkId: String)

    fun removeContentFromLibray(media: ContentLocal?)

    fun addMediaToLibrary(media: ContentLocal?)
}
