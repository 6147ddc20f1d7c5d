/*
 * Loads the speakers of one event from the local Realm store and gives them to the view at once.
 * It also hands them to SpeakersRepository with a flag that says whether the local store had none.
 * onStart must run first: it opens the Realm and creates the progress dialog, and onFinish closes
 * the Realm.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.data.repository.speakers.SpeakersRepository
import br.com.norrorex.makaduevento.utils.query

import io.realm.Realm

class SpeakersPresenter(override val viewContract: SpeakersViewContract, val context: Context)
    : SpeakersPresenterContract {
    lateinit var realm: Realm
    lateinit var progress: ProgressDialog

    override fun onStart() {
        realm = Realm.getDefaultInstance()

        progress = ProgressDialog(context)
        // The dialog cannot be dismissed by the user, and its message reads "Loading".
        progress.setCancelable(false)
        progress.setMessage("Loading")
    }

    override fun onFinish() {
        // Guarded so that calling onFinish before onStart does not throw on the lateinit field.
        if (this::realm.isInitialized) {
            realm.removeAllChangeListeners()
            realm.close()
        }
    }

    override fun loadSpeakers(eventId: String) {
        val searchMap = HashMap<String, String>()
        searchMap["eventId"] = eventId

        if (this::realm.isInitialized) {
            // Local speakers whose "eventId" matches the given id.
            val speakers = realm.query<SpeakerDTOLocal>(searchMap).findAll().toMutableList()

            // With no cached speakers, for example 0 rows for a new event, the dialog is shown,
            // the repository is told the list was empty, and the view first gets an empty list.
            if (speakers.isEmpty())
                progress.show()

            SpeakersRepository().getSpeakers(eventId, speakers.isEmpty(), viewContract, progress)

            viewContract.setItens(speakers)
        }
    }
}
