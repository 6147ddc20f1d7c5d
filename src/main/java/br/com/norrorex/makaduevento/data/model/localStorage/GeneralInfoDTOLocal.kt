package br.com.norrorex.makaduevento.data.model.localStorage

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class GeneralInfoDTOLocal(
        @PrimaryKey
        var id: String = "",
        var eventId: String = "",
        var generalInfoTypeId: String = "",
        var order: Int = 0,
        var title: String = "",
        var description: String = "",
        var formatDescriptionAsHtml: Boolean = false,
        var imageUrl: String = "",
        var expanded: Boolean = false
) : RealmObject()
