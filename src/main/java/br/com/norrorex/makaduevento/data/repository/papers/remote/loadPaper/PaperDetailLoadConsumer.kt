/*
 * Handles a loaded paper by wrapping the PaperDTO in a PaperLocal tied to eventId. The detail
 * screen fills its fields and sets the evaluation-related visibilities from that paper, and then
 * the paper is saved to Realm.
 */
package br.com.norrorex.makaduevento.data.repository.papers.remote.loadPaper

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.paperDetail.PaperDetailViewContract

import io.realm.Realm

class PaperDetailLoadConsumer<T: DefaultWrapperGET<PaperDTO>>(val eventId: String, val viewContract: PaperDetailViewContract,
                                                      progressDialog: ProgressDialog,
                                                      lockScreen: Boolean = false,
                                                      resMessage: Int = R.string.str_message_loading_default)
    : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T ) {
        val realm = Realm.getDefaultInstance()

        val paper = PaperLocal(t.response, this.eventId)

        // The screen reads the unmanaged PaperLocal before it is written, so what it shows does
        // not depend on the Realm instance closed below.
        viewContract.fillScreenFields(paper)
        viewContract.handleAverageEvaluationVisibility(paper)
        viewContract.handleEvaluationButtonVisibility(paper)

        // The upsert by primary key replaces any stored copy of this paper.
        realm.executeTransaction {
            it.copyToRealmOrUpdate(paper)
        }

        realm.close()
    }
}
