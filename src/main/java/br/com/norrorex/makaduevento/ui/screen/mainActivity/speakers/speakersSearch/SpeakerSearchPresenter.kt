/*
 * Reads cached speakers from the default Realm. onStart opens the instance, and onFinish closes
 * it, so loadCache only works between those two calls. loadCache finds the speakers whose eventId
 * equals the given id and copies them into a mutable list.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakersSearch

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.utils.query

import io.realm.Realm

class SpeakerSearchPresenter(val viewContract: SpeakerSearchViewContract) : SpeakerSearchPresenterContract {
    lateinit var realm: Realm
    override fun loadCache(eventId: String): MutableList<SpeakerDTOLocal> {
        with(realm) {
            val dataMap = HashMap<String, String>()
            dataMap["eventId"] = eventId

            // each map entry becomes an equality filter on the query
            return query<SpeakerDTOLocal>(dataMap).findAll().toMutableList()
        }

    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }

}
