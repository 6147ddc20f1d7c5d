/*
 * Pairs a search view, which lends out its Realm and shows lists, with a presenter that loads
 * lists by event id.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.participants

import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import io.realm.Realm

interface ParticipantsSearchContract {

    interface View {
        var realm: Realm
        fun showList(list: List<UserLocal>)
    }

    interface Presenter {
        fun loadCache(eventId: String)
    }

}
