/*
 * Handles a loaded talk detail. The TalkDetailDTO becomes a TalkDetailLocal tied to the selected
 * event id, and that object fills the detail screen through its view contract, including speakers,
 * discussion forum and rating questions. A featured slides fragment may also be opened, and then
 * the talk and its content are upserted in Realm.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote.loadTalkDetail

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.TalkDetailDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.TalkDetailLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailViewContract
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_SLIDES

import io.realm.Realm

class TalkDetailConsumer<T: DefaultWrapperGET<TalkDetailDTO>>(
        val viewContract: TalkDetailViewContract,
        progressDialog: ProgressDialog,
        lockScreen: Boolean = false, resMessage:Int = R.string.str_message_loading_default)
    :NorrorexConsumer<T>(progressDialog, lockScreen, resMessage)
{
    override fun onAccept(t: T){
        val talkDetail = TalkDetailLocal(t.response, viewContract.returnContext().getSelectedEventId())
        val realm = Realm.getDefaultInstance()

        // populate screen
        viewContract.setContentItens(talkDetail)
        viewContract.setUpSpeakersRecyclerView(talkDetail.speakers)
        viewContract.inflateDiscussionForumFragment(talkDetail.id)
        viewContract.setRatingQuestions(talkDetail.answersRating)
        viewContract.fillFields(talkDetail)

        // first featured content of the given media type
        val content = talkDetail.content.firstOrNull { it.featured && it.mediaType.id == MEDIA_TYPE_SLIDES }
        if(content != null){
            viewContract.inflateFeaturedContentFragment(content.id, content.children.isEmpty())
        }

        realm.executeTransaction(object:Realm.Transaction{
            override fun execute(realm: Realm){
                realm.insertOrUpdate(talkDetail)
                // The content list is written on its own only when it has items; an empty list
                // skips this second upsert.
                if(!talkDetail.content.isEmpty()){
                    realm.insertOrUpdate(talkDetail.content)
                }
            }
        })
        realm.close()
    }
}
