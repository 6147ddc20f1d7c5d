package br.com.norrorex.makaduevento.data.repository.speakers.remote.getTalks

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import io.realm.Realm
import io.realm.RealmResults

// Replaces the stored speakers with the ones the server sent
class GetSpeakersTransaction(
    val oldSpeakers: RealmResults<SpeakerDTOLocal>,
    val t: DefaultWrapperGET<List<SpeakerDTOLocal>>
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        oldSpeakers.deleteAllFromRealm()
        realm.copyToRealmOrUpdate(t.response)
    }
}
