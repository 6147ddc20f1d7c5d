package br.com.norrorex.makaduevento.data.model.backendDTO.response.chat

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

// One conversation: the other user (id) and the messages from them not read yet
@RealmClass
open class ChatItemDTOLocal(
        @PrimaryKey
        var id: String = "",
        var eventId: String = "",
        var name: String = "",
        var profilePictureUrl: String = "",
        var qntyUnreadMessages: Int = 0
) : RealmObject()
