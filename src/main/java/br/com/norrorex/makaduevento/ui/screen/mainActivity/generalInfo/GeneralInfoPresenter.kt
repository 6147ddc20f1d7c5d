/*
 * Keeps one Realm for the screen's lifetime, opened in onStart and closed in onFinish. It uses
 * that Realm both to load items through GeneralInfoRepository and to persist each row's expanded
 * state. Both operations push their results back through the view's adapter.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo

import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.data.repository.generalInfo.GeneralInfoRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId

import io.realm.Realm

class GeneralInfoPresenter(val generalInfoViewContract: GeneralInfoViewContract) : GeneralInfoPresenterContract {

    lateinit var realm: Realm

    override fun onStart() {
        realm = Realm.getDefaultInstance()
    }

    override fun onFinish() {
        realm.close()
    }

    override fun toggleItem(index: Int) {
        val items = this@GeneralInfoPresenter.generalInfoViewContract.getAdapter().items
        // An empty list ignores the tap. A non-empty list still needs index to be within range.
        if (items.isNotEmpty()) {
            val item = items[index]
            // The expanded flag is a Realm-managed field, so it is changed inside a write
            // transaction. Only that one row is then redrawn.
            realm.executeTransaction {
                item.expanded = !item.expanded
            }
            this@GeneralInfoPresenter.generalInfoViewContract.getAdapter().notifyItemChanged(index)
        }
    }

    override fun loadGeneralInfo(generalInfoType: String) {

        val eventId = getSelectedEventId(generalInfoViewContract.returnContext())

        val repository = GeneralInfoRepository(this@GeneralInfoPresenter.generalInfoViewContract.getRootView(), generalInfoViewContract.returnContext(), eventId)
        // The repository receives the open Realm, the type and the view itself, and the adapter is
        // then filled with what it returns.
        val generalInfos: List<GeneralInfoDTOLocal> = repository.loadGeneralInfo(realm, generalInfoType, this@GeneralInfoPresenter.generalInfoViewContract)
        this@GeneralInfoPresenter.generalInfoViewContract.getAdapter().setItens(generalInfos)
    }
}
