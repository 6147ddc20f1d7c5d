package br.com.norrorex.makaduevento.data.model.localStorage

import br.com.norrorex.makaduevento.data.model.backendDTO.response.HamburguerItemDTO
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class HamburguerLocal(
        @PrimaryKey
        var id: String = "",
        var eventId: String = "",
        var label: String = "",
        var notificationCount: Int = 0,
        var order: Int = 0
) : RealmObject() {

    constructor(item: HamburguerItemDTO, eventId: String) : this(item.id, eventId, item.label, item.notificationCount, item.order)
}
