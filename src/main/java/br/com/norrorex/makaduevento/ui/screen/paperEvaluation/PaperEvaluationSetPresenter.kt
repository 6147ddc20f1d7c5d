/*
 * Drives the paper evaluation screen. Loading and answering question sets go to the paper network
 * repository, which reports back through the view contract, while the header comes from the paper
 * cached in the default Realm. onStart must run before setHeaderInfo or loadPaperFromCache, since
 * realm is lateinit and set only there, and onFinish closes it.
 */
package br.com.norrorex.makaduevento.ui.screen.paperEvaluation

import br.com.norrorex.makaduevento.data.model.backendDTO.request.PaperEvaluationAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.data.repository.papers.remote.PaperRepositoryNetwork
import br.com.norrorex.makaduevento.utils.query

import io.realm.Realm

class PaperEvaluationSetPresenter(val viewContract: PaperEvaluationSetViewContract): PaperEvaluationSetPresenterContract {

    lateinit var realm: Realm

    override fun loadSet(paperId: String, currentPaperSetId: String) {
        PaperRepositoryNetwork(viewContract.returnContext()).loadEvaluationSet(paperId, currentPaperSetId, viewContract)

    }

    override fun answerSet(paperId: String, currentPaperSetId: String, answers: List<PaperEvaluationAnswerDTO>, isLastSet: Boolean) {
        // Answers go with the current set id, and isLastSet is forwarded unchanged to the
        // repository.
        PaperRepositoryNetwork(viewContract.returnContext()).answerSet(paperId, currentPaperSetId, answers, viewContract, isLastSet)
    }


    override fun loadPaperFromCache(paperId: String): PaperLocal? {
        val searchValues = HashMap<String, String>()
        searchValues.put("id", paperId)
        return realm.query<PaperLocal>(searchValues).findFirst()
    }

    override fun setHeaderInfo(paperId: String?) {
        // A null id, or an id with no cached paper, leaves the header untouched.
        if (paperId != null)
            loadPaperFromCache(paperId)?.let { viewContract.fillScreenFields(it) }
    }

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }
}
