/*
 * Loads a speaker for the detail view and forwards talk likes. onStart opens the default Realm,
 * and loadSpeakerDetail reads the stored speaker from it and shows it on the view right away,
 * using an empty SpeakerDetailDTOLocal when none is stored. It also asks SpeakersRepository for
 * that speaker under the selected event and passes the view along. onFinish removes the Realm's
 * change listeners and closes it.
 */
package br.com.norrorex.makaduevento.ui.screen.speakerDetail

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDetailDTOLocal
import br.com.norrorex.makaduevento.data.repository.speakers.SpeakersRepository
import br.com.norrorex.makaduevento.data.repository.talks.TalkRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.utils.query
import io.realm.Realm

class SpeakerDetailPresenter(viewContract: SpeakerDetailViewContract) : SpeakerDetailPresenterContract{



    override fun loadSpeakerDetail(speakerId: String)  {
        val listaKeyValue: HashMap<String, String> = hashMapOf()
        listaKeyValue.put("id", speakerId)
        // findFirst returns null when no stored speaker has this id, and the empty object below
        // takes its place.
        var speakerDetails: SpeakerDetailDTOLocal?  = realm.query<SpeakerDetailDTOLocal>(listaKeyValue).findFirst()
        if(speakerDetails==null){
            speakerDetails=SpeakerDetailDTOLocal()
        }
        // The repository receives the selected event id and the view contract, and the screen is
        // filled from the local copy whatever this call does.
        SpeakersRepository().speakerDetail(viewContract.returnContext().getSelectedEventId(), speakerId, viewContract)

        viewContract.updateScreenInfo(speakerDetails)

    }

    /**
     * Each like or unlike builds a new TalkRepository from the view's root and context.
     */
    override fun unlikeTalk(id: String) {
        TalkRepository(
                viewContract.root,
                viewContract.returnContext())
                .unlike(id)
    }

    override fun likeTalk(id: String) {
        TalkRepository(
                viewContract.root,
                viewContract.returnContext()
        ).like(id)
    }

    /**
     * Set only by onStart, and both loadSpeakerDetail and onFinish need it to have been set.
     */
    lateinit var realm : Realm

    override val viewContract: SpeakerDetailViewContract = viewContract

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.removeAllChangeListeners()
        realm.close()
    }
}
