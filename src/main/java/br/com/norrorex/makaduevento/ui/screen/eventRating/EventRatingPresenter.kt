/*
 * Loads and submits the rating questions for an event. Cached questions are read from Realm and
 * shown at once, and the network fetch always follows, locking the screen only when nothing was
 * cached. realm is opened in onStart and closed in onFinish, so loadQuestions and
 * getQuestionsFromCache work only between those two calls.
 */
package br.com.norrorex.makaduevento.ui.screen.eventRating

import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal
import br.com.norrorex.makaduevento.data.repository.eventRating.EventRatingNetworkRepository

import io.realm.Realm

class EventRatingPresenter(val eventRatingViewContract: EventRatingViewContract) :
        EventRatingPresenterContract {

    lateinit var realm: Realm

    override fun loadQuestions(eventId: String) {
        val cachedQuestions = getQuestionsFromCache(eventId)

        val isCached = cachedQuestions.isNotEmpty()
        if (isCached) {
            eventRatingViewContract.setItems(cachedQuestions)
        }

        EventRatingNetworkRepository(context = eventRatingViewContract.returnContext())
                .getEventRating(eventId,
                        lockScreen = !isCached,
                        viewContract = eventRatingViewContract)
    }

    override fun sendAnswer(eventId: String, answers: List<EventRatingQuestionDTOLocal>) {
        EventRatingNetworkRepository(context = eventRatingViewContract.returnContext())
                .sendRating(eventId, answers, eventRatingViewContract)
    }

    fun getQuestionsFromCache(eventId: String): List<EventRatingQuestionDTOLocal> {
        with(realm.where(EventRatingQuestionDTOLocal::class.java)) {
            // Returns Realm's live results filtered on the eventId field; they belong to this
            // Realm instance and become unusable once onFinish closes it.
            return equalTo("eventId", eventId).findAll()
        }
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        with(realm) {
            removeAllChangeListeners()
            close()
        }
    }
}
