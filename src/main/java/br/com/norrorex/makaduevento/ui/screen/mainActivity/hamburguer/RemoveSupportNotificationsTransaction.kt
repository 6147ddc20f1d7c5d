package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer

import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import io.realm.Realm

class RemoveSupportNotificationsTransaction(val item: HamburguerLocal) : Realm.Transaction {

    override fun execute(realm: Realm) {
        item.notificationCount = 0
    }
}
