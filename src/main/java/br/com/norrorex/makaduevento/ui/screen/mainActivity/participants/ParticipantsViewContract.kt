/*
 * Declares what a participants screen offers its presenter: its root view group, the participant
 * items to display, and a messages notification count.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.participants

import android.view.ViewGroup
import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal

interface ParticipantsViewContract : BaseActivityViewContract<ParticipantsPresenterContract> {
    fun getRoot(): ViewGroup
    
    fun setItems(items: List<UserLocal>)

    fun setMessagesNotificationCount(count: Int)
}
