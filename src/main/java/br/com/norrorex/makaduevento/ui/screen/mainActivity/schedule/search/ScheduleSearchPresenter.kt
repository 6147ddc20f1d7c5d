/*
 * Reads the talks cached in Realm for one event. onStart opens the default Realm and onFinish
 * closes it. loadAllFromCache only works between those two calls, and before onStart the lateinit
 * field throws.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search

import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal

import io.realm.Realm

class ScheduleSearchPresenter (val viewContract: ScheduleSearchViewContract) : ScheduleSearchPresenterContract {
    lateinit var realm: Realm

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }

    override fun loadAllFromCache(eventId: String): MutableList<TalkDTOLocal> {
        val result = realm.where(TalkDTOLocal::class.java)
            .equalTo("eventId", eventId).findAll()

        return result.toMutableList()
    }
}
