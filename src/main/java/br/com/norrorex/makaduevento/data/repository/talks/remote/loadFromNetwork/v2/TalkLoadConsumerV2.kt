/*
 * Refreshes one event's schedule. Each returned TalkDTOLocal is stamped with eventId, and in one
 * transaction the talks are upserted and the event's stored talks absent from the response are
 * deleted. Then the view's refresh indicator is dismissed and the list is shown.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote.loadFromNetwork.v2

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleViewContract

import io.realm.Realm

class TalkLoadConsumerV2<T: DefaultWrapperGET<List<TalkDTOLocal>>>(
  val eventId: String,
  progressDialog: ProgressDialog,
  val viewContract: ScheduleViewContract,
  lockScreen: Boolean = false, resMessage:Int = R.string.str_message_loading_default):
NorrorexConsumer<T>(progressDialog, lockScreen, resMessage)
{
  override fun onAccept(t: T){
    // Stamping must come before the upsert so that stored talks match the eventId filter of the
    // delete query on later loads; talks of other events are never deleted.
    t.response.forEach { it.eventId = eventId }

    val ids = t.response.map {it.id}
    val realm = Realm.getDefaultInstance()

    val resultTalks = realm.where(TalkDTOLocal::class.java)
      .equalTo("eventId", eventId)
      .not()
      .`in`("id", ids.toTypedArray())

    realm.executeTransaction(object:Realm.Transaction{
      override fun execute(realm: Realm){
        realm.insertOrUpdate(t.response)
        resultTalks.findAll().deleteAllFromRealm()
      }
    })

    realm.close()
    // The screen is updated only after the Realm write has finished and the instance is closed.
    viewContract.dismissRefreshing()
    viewContract.setItems_V2(t.response)
  }
}
