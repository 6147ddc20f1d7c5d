package br.com.norrorex.makaduevento.data.model.backendDTO.response.chat

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class ChatMessageDTOLocal(
        @PrimaryKey
        var id: String = "",
        var messageBody: String = "",
        var messageDate: Date = Date(),
        var sentByMe: Boolean = false,
        var userSenderId: String = "",
        var userReceiverId: String = ""
) : RealmObject()
