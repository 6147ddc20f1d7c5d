package br.com.norrorex.makaduevento.data.repository.speakers.remote.talkDetail

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import io.realm.Realm

class SpeakerDetailUpdateTransaction(val speaker: SpeakerDTOLocal) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(speaker)
    }
}
