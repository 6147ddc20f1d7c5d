/*
 * Handles a successful content response. It keeps only the Geral categories, flagging entries that
 * also appear under Favoritos, and turns their medias into ContentLocal rows tagged with eventId.
 * It then syncs Realm so that the stored rows for that id match the response: absent ids are
 * deleted and current ones are inserted or updated in one transaction. Finally it gives the list
 * to the view and clears the swipe refresh.
 */
package br.com.norrorex.makaduevento.data.repository.content.remote.getEventContent

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentTypeDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.ContentViewContract

import io.realm.Realm

import java.util.HashMap

class GetEventContentConsumer<T: DefaultWrapperGET<MutableList<ContentTypeDTO>>> (
        val viewContract: ContentViewContract,
        progressDialog: ProgressDialog,
        val eventId: String,
        lockScreen:Boolean = false,
        resMessage: Int = R.string.str_message_loading_default
)
    :
        NorrorexConsumer<T>(progressDialog, lockScreen, resMessage){

    override fun onAccept(t: T) {

        val realm = Realm.getDefaultInstance()

        // markFavorites mutates the DTOs inside t, so the favorited flags are set before
        // conversion.
        val marked = markFavorites(t)
        val query = HashMap<String, String>()
        query["eventId"] = eventId

        // Geral medias a and b with Favoritos b yield ContentLocal rows for a and b only, with b
        // flagged beforehand.
        val localContentList = marked.flatMap { it.medias }.map{ ContentLocal(it, eventId) }

        // Stored contents of this event that are no longer in the response
        val selectedItems = realm.where(ContentLocal::class.java)
                .apply {
                    // The map holds only eventId, so the query narrows to this id's rows. The
                    // not() below negates the in, selecting those whose id is missing from the
                    // response. An empty response matches every row of the id.
                    query.entries.forEach {
                        this.equalTo(it.key, it.value)
                    }
                }
                .not()
                .`in`("id", localContentList.map { it.id }.toTypedArray())
                .findAll()


        // Deleting and upserting in one transaction commits the new set at once.
        // copyToRealmOrUpdate matches by primary key, so kept ids are overwritten rather than
        // duplicated.
        realm.executeTransaction {
            selectedItems.deleteAllFromRealm()
            it.copyToRealmOrUpdate(localContentList)
        }
        viewContract.setCategoryItems(localContentList.toMutableList())
        viewContract.clearSwipeRefresh()

        // selectedItems belongs to this Realm instance, so the close must follow the transaction.
        realm.close()

    }

    // Flags the general contents that also appear in the favorites category
    private fun markFavorites(t: T): List<ContentTypeDTO> {
        // A flat list of media ids from all Favoritos categories.
        val favorites = t.response.filter { it.mediaType == "Favoritos" }.map { it.medias }.flatMap { it.map { it.id } }
        val generalContent = t.response.filter { it.mediaType == "Geral" }
        val contentList = generalContent.flatMap { it.medias }
        contentList.filter {
            it.id in favorites
        }.forEach { it.favorited = true }

        // Categories of any other mediaType, Favoritos included, are dropped here.
        return generalContent
    }

}
