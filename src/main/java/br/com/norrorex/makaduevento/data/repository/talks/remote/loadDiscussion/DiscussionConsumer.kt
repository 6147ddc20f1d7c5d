/*
 * Syncs one discussion's posts in Realm with the backend's list. Each PostDTO becomes a PostLocal
 * tagged with discussionId. In one transaction the tagged posts are upserted by id, and stored
 * posts of that discussion whose ids are missing from the response are deleted.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote.loadDiscussion

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer

import io.realm.Realm

class DiscussionConsumer<T: DefaultWrapperGET<List<PostDTO>>>(
        val discussionId: String,
        val context: Context,
        progressDialog: ProgressDialog,
        lockScreen: Boolean = false, resMessage:Int = R.string.str_message_loading_default):
    NorrorexConsumer<T>(progressDialog, lockScreen, resMessage)
{
    override fun onAccept(t: T) {
        val response = t.response.map { PostLocal(it, discussionId) }

        val realm = Realm.getDefaultInstance()
        // Example: Realm holds posts a, b and c for this discussion and the response returns a and
        // d. Then a is updated, d is inserted, and b and c match the delete query. Posts of other
        // discussions never match it.
        val ids = response.map { it.id }

        // posts no longer returned by the backend
        val toDelete = realm.where(PostLocal::class.java)
                .equalTo("discussionId", discussionId)
                .not()
                .`in`("id", ids.toTypedArray())

        realm.executeTransaction(object:Realm.Transaction{
            override fun execute(realm: Realm){
                realm.insertOrUpdate(response)
                toDelete.findAll().deleteAllFromRealm()
            }
        })
        realm.close()
    }
}
