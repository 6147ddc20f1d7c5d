/*
 * Fetches the talks running now for the selected event from the network. It also owns a Realm
 * instance that onStart opens and onFinish closes.
 */
package br.com.norrorex.makaduevento.ui.screen.talkQuestionList

import br.com.norrorex.makaduevento.data.repository.talks.remote.TalkRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId

import io.realm.Realm

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class TalkQuestionPresenter(val viewContract : TalkQuestionViewContract) : TalkQuestionPresenterContract {

    lateinit var realm : Realm

    override fun loadHappeningNowTalks() {
        // The current UTC time, moved back three hours, is sent as a 14-digit yyyyMMddHHmmss
        // string; for example, 14:30:00 UTC ends in 113000.
        DateTime(DateTimeZone.UTC).minusHours(3).run {
            TalkRepositoryNetwork(
                    getSelectedEventId(viewContract.returnContext()),
                    viewContract.root,
                    viewContract.returnContext()
            ).getHappeningNow(this.toString("yyyyMMddHHmmss"), true, viewContract)
        }
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.removeAllChangeListeners()
        realm.close()
    }
}
