/*
 * Wraps the paper network calls and the local forum cache behind methods that the screens call.
 * Each method builds a new PaperRepositoryNetwork from a context it takes from the view contract
 * or from its caller, and hands the work to it. Results reach the screens through the consumers
 * that the network class subscribes, not through return values. The one exception is loadForum,
 * which also returns posts read from Realm.
 */
package br.com.norrorex.makaduevento.data.repository.papers

import android.content.Context

import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.repository.papers.remote.PaperRepositoryNetwork
import br.com.norrorex.makaduevento.ui.custom.components.discussionForum.DiscussionForumViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.PaperViewContract
import br.com.norrorex.makaduevento.ui.screen.paperDetail.PaperDetailViewContract

import io.realm.Realm

class PaperRepository {

    fun getPapersFromNetwork(eventId: String, paperViewContract: PaperViewContract
                             , lockScreen: Boolean) {

        val paperRepositoryNetwork = PaperRepositoryNetwork(paperViewContract.returnContext())
        paperRepositoryNetwork.getPapers(eventId, paperViewContract, lockScreen)
    }

    fun like(paperId: String, context: Context){
        val paperRepositoryNetwork = PaperRepositoryNetwork(context)
        paperRepositoryNetwork.like(paperId)
    }

    fun unlike(paperId: String, context: Context){
        val paperRepositoryNetwork = PaperRepositoryNetwork(context)
        paperRepositoryNetwork.unlike(paperId)
    }

    /**
     * Returns the posts already stored in Realm at once, then starts a network refresh that runs
     * asynchronously. The refreshed posts go to PaperDiscussionConsumer, so they are not part of
     * this return value.
     */
    fun loadForum(paperId: String, viewContract: DiscussionForumViewContract): List<PostLocal>{
        val paperRepositoryNetwork = PaperRepositoryNetwork(viewContract.returnContext())
        // Every default Realm instance opened here must be closed, which happens after the query
        // and the request start.
        val realm = Realm.getDefaultInstance()
        // Posts are matched by comparing their discussionId to the paper id, so a paper with no
        // cached posts yields an empty list.
        val postsToReturn = realm
                .where(PostLocal::class.java)
                .equalTo("discussionId", paperId)
                .findAll()
                .toMutableList()
        // The request is subscribed on the io scheduler, so this call returns before any response
        // arrives.
        paperRepositoryNetwork.loadForum(paperId, viewContract)
        realm.close()
        return postsToReturn
    }

    fun postToForum(paperId: String, text: String, paperDetailViewContract: PaperDetailViewContract){
        val paperRepository = PaperRepositoryNetwork(paperDetailViewContract.returnContext())
        // Forum posting always passes lockScreen as true, whatever the screen does elsewhere.
        paperRepository.postToForum(paperId, text, paperDetailViewContract, true)
    }

    fun loadPaper(paperId: String, lockScreen: Boolean, eventId: String, viewContract: PaperDetailViewContract){
        val paperRepository = PaperRepositoryNetwork(viewContract.returnContext())
        paperRepository.loadPaper(paperId, lockScreen, eventId, viewContract)
    }
}
