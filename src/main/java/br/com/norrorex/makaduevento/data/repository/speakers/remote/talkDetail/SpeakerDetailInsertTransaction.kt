package br.com.norrorex.makaduevento.data.repository.speakers.remote.talkDetail

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDetailDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import io.realm.Realm

class SpeakerDetailInsertTransaction(val t: DefaultWrapperGET<SpeakerDetailDTOLocal>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(t.response)
    }
}
