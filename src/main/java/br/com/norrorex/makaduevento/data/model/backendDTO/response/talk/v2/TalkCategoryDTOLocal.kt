package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class TalkCategoryDTOLocal(
        var eventTalkCategoryLanguageId: String = "",
        var category: String = "",
        var order: Int? = null
) : RealmObject()
