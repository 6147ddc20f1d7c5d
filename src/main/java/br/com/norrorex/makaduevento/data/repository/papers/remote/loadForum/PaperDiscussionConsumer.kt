/*
 * Mirrors the backend's post list for one discussion into Realm. Each PostDTO becomes a PostLocal
 * row tagged with discussionId. Local rows of that discussion that are missing from the response
 * are deleted, and the rest are upserted in one transaction.
 */
package br.com.norrorex.makaduevento.data.repository.papers.remote.loadForum

import android.app.ProgressDialog
import android.content.Context

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.discussionForum.PostLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer

import io.realm.Realm

class PaperDiscussionConsumer<T: DefaultWrapperGET<List<PostDTO>>>(val discussionId: String, val context: Context,
                                                                   progressDialog: ProgressDialog,
                                                                   lockScreen: Boolean = false,
                                                                   resMessage: Int = R.string.str_message_loading_default)
    : NorrorexConsumer<T>(progressDialog, lockScreen, resMessage) {

    override fun onAccept(t: T) {
        val posts = t.response.map { PostLocal(it, discussionId) }

        val realm = Realm.getDefaultInstance()

        // Example: with posts a, b and c stored and a response of b, c and d, only a is selected
        // for deletion; rows of other discussions never match the first filter.
        val removed = realm.where(PostLocal::class.java).equalTo("discussionId", discussionId)
                .not().`in`("id", posts.map { it.id }.toTypedArray()).findAll()

        // Deleting and upserting in one transaction means readers never see the discussion half
        // replaced; copyToRealmOrUpdate updates b and c by primary key and inserts d.
        realm.executeTransaction {
            removed.deleteAllFromRealm()
            it.copyToRealmOrUpdate(posts)
        }
        realm.close()

    }

}
