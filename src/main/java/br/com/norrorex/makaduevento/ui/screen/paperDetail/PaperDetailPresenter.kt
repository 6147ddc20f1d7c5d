/*
 * Drives the paper detail screen. It reads papers from the default Realm cache and hands loading,
 * liking and forum posts to the paper repository. Library changes go to the content network
 * repository, and results reach the screen through the view contract. onStart must run before any
 * method that touches realm, and onFinish closes that instance.
 */
package br.com.norrorex.makaduevento.ui.screen.paperDetail

import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperLocal
import br.com.norrorex.makaduevento.data.repository.content.remote.ContentRepositoryNetwork
import br.com.norrorex.makaduevento.data.repository.papers.PaperRepository
import br.com.norrorex.makaduevento.data.repository.user.profile.UserProfileRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.utils.query

import io.realm.Realm

class PaperDetailPresenter (val viewContract: PaperDetailViewContract): PaperDetailPresenterContract {

    /**
     * Set only in onStart. Because it is lateinit, reading it earlier throws, so loadPaper,
     * loadPaperFromCache and updatePaper depend on that call order.
     */
    lateinit var realm: Realm

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        // Listeners are detached first, then the instance is closed, and the realm field must not
        // be used after this.
        realm.removeAllChangeListeners()
        realm.close()
    }

    override fun loadPaper(paperId: String) {
        // The second argument tells the repository whether the paper is already cached, for
        // example false on a first visit when the lookup returns null.
        PaperRepository().loadPaper(paperId,
                (loadPaperFromCache(paperId) != null),
                viewContract.returnContext().getSelectedEventId(), viewContract)
    }

    override fun likePaper(paperId: String) {
        PaperRepository().like(paperId, viewContract.returnContext())
    }

    override fun unlikePaper(paperId: String) {
        PaperRepository().unlike(paperId, viewContract.returnContext())
    }

    override fun loadPaperFromCache(paperId: String): PaperLocal? {
        val searchValues = HashMap<String, String>()
        searchValues.put("id", paperId)
        // Matches the single entry id to paperId and returns the first hit, or null when the paper
        // is not cached.
        return realm.query<PaperLocal>(searchValues).findFirst()
    }

    override fun addMediaToLibrary(mediaId: String) {
        val token = viewContract.returnContext().getUserToken()
        ContentRepositoryNetwork(viewContract.root, viewContract.returnContext()).addContentToLibrary(token, mediaId)
    }

    override fun removeContentFromLibray(mediaId: String) {
        val token = viewContract.returnContext().getUserToken()
        ContentRepositoryNetwork(viewContract.root, viewContract.returnContext()).removeContentFromLibrary(token, mediaId)
    }

    override fun updatePaper(paperLocal: PaperLocal) {
        // Flips favorited inside a write transaction and sends the matching request. A paper with
        // favorited true becomes false and triggers unlike; otherwise it becomes true and triggers
        // like.
        realm.executeTransaction {
            if (paperLocal.favorited){
                paperLocal.favorited = false
                unlikePaper(paperLocal.id)
            } else {
                paperLocal.favorited = true
                likePaper(paperLocal.id)
            }
        }
    }

    override fun loadUserImage() {
        val user = UserProfileRepository(viewContract.root, viewContract.returnContext()).getUser()
        // With no stored user, the post image is left unchanged.
        if (user != null){
            viewContract.fillPostImage(user.profilePicture)
        }
    }

    override fun postToForum(paperId: String, text: String, paperDetailViewContract: PaperDetailViewContract) {
        // Posts with the contract passed as an argument, not the presenter's own viewContract.
        PaperRepository().postToForum(paperId, text, paperDetailViewContract)
    }

}
