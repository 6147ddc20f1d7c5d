package br.com.norrorex.makaduevento.data.model.backendDTO.response.content

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class MediaTypeDTOLocal(
        var id: String = "",
        var name: String = ""
) : RealmObject()
