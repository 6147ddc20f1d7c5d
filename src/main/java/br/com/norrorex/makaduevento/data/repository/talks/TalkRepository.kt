package br.com.norrorex.makaduevento.data.repository.talks

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.TalkDetailLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.data.repository.talks.remote.TalkRepositoryNetwork
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleViewContract
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailViewContract

import com.crashlytics.android.Crashlytics

import io.realm.Realm

/** Responsável por acessar os backend das palestras e aplicar regras de negócio */
class TalkRepository(val viewGroup: ViewGroup, val context: Context) {

    /**
     * Read once at construction. like, unlike, loadDiscussion and makeQuestion use it;
     * loadFromNetWorkV2 and loadTalkDetail read the selected event again on each call.
     */
    var eventId: String = context.getSelectedEventId()

    /** chama o backend para sincronizar o banco local com as palestras do servidor */
    fun loadFromNetWorkV2(viewContract: ScheduleViewContract, lockScreen: Boolean) {
        TalkRepositoryNetwork(context.getSelectedEventId(), viewGroup, context).loadFromNetwork_v2(viewContract, lockScreen)
    }

    /** chama o backend para obter informações específicas acerca de uma palestra */
    fun loadTalkDetail(talkId: String, viewContract: TalkDetailViewContract ): TalkDetailLocal? {
        val realm: Realm = Realm.getDefaultInstance()
        // Null when no detail is cached for talkId, so callers must handle a null return.
        val talkDetailDTOLocal = realm.where(TalkDetailLocal::class.java).equalTo("id", talkId).findFirst()

        //busca do banco local e também consulta o servidor, informando se não havia dado local
        TalkRepositoryNetwork(context.getSelectedEventId(), viewGroup, context).loadTalkDetail(talkId, talkDetailDTOLocal == null, viewContract)

        realm.close()
        return talkDetailDTOLocal
    }

    /** Alterna o favorito da palestra no banco local, avisa o backend e retorna o novo estado */
    fun handleLike(talkId: String) : Boolean {
        val realm: Realm = Realm.getDefaultInstance()
        val realmResults = realm.where(TalkDTOLocal::class.java).equalTo("id", talkId).findFirst()
        // Unknown talkId: nothing changes, no request is sent, the miss is logged and false is
        // returned.
        if (realmResults != null) {
            realm.executeTransaction(object: Realm.Transaction {
                override fun execute(realm: Realm) {
                    // The local flag and the backend call flip together inside the write
                    // transaction; the backend call is made before the transaction commits.
                    if (realmResults.favorited) {
                        realmResults.favorited = false
                        unlike(realmResults.id)
                        //backend unlike
                    } else {
                        realmResults.favorited = true
                        //backend like
                        like(realmResults.id)
                    }
                }
            })
            realm.close()
            // Reads the value just toggled, e.g. true after liking a talk that was not favorited.
            return realmResults.favorited
        }
        realm.close()
        Crashlytics.log("Talk nula, ao dar like: $talkId")
        return false
    }

    fun like(talkId: String) {
        TalkRepositoryNetwork(eventId, viewGroup, context).like(talkId)
    }

    fun unlike(talkId: String) {
        TalkRepositoryNetwork(eventId, viewGroup, context).unlike(talkId)
    }

    /** chama o backend para obter informações específicas acerca da conversa de uma palestra */
    fun loadDiscussion(discussionId: String): List<PostLocal> {
        val realm: Realm = Realm.getDefaultInstance()
        // Local posts for discussionId, empty when none are stored; the network load is started on
        // every call.
        val realmResults = realm.where(PostLocal::class.java).equalTo("discussionId", discussionId).findAll().toMutableList()
        TalkRepositoryNetwork(eventId, viewGroup, context).loadDiscussion(discussionId, false)
        realm.close()
        return realmResults
    }

    fun makeQuestion(talkId: String, question: String, talkDetailViewContract: TalkDetailViewContract) {
        TalkRepositoryNetwork(eventId,viewGroup, context).makeQuestion(talkId, question, talkDetailViewContract, true)
    }

}
