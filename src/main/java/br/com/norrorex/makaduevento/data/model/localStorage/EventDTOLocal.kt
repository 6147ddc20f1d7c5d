package br.com.norrorex.makaduevento.data.model.localStorage

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class EventDTOLocal(
        @PrimaryKey
        var id: String = "",
        var title: String = "",
        var bannerUrl: String = "",
        var password: String = "",
        var startDate: Date = Date(),
        var subscribeUrl: String = "",
        var timelineInteractionType: Int = 0,
        var accreditationContent: String = "",
        var followedEvent: Boolean = false
) : RealmObject()
