/*
 * Realm-persisted record of an upcoming talk: its id, title, room, favourite flag, and start and
 * end dates.
 */
package br.com.norrorex.makaduevento.data.model.localStorage

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class NextTalkLocal(
        var id: String = "",
        var title: String = "",
        var room : String = "",
        var favorited : Boolean = false,
        var startDate : Date = Date(),
        var endDate : Date = Date()
) : RealmObject()
