/*
 * Loads the cached participants of one event from the view's Realm and passes them to the view as
 * a plain list.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.participants

import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal

class ParticipantsSearchPresenter(private val view: ParticipantsSearchContract.View) :
    ParticipantsSearchContract.Presenter {

    override fun loadCache(eventId: String) {
        val conditions = hashMapOf<String, String?>(
                "eventId" to eventId
        )

        // Each map entry adds one equalTo filter to the query, so with only eventId present this
        // keeps the rows whose eventId equals the given id.
        val answerList = conditions.toList().fold(view.realm.where(UserLocal::class.java)) {
            results, condition -> results.equalTo(condition.first, condition.second)
        }.findAll()

        view.showList(answerList.toMutableList())
    }

}
