/*
 * Defines what the schedule screen offers its presenter and pager adapters: taking the event's
 * talks, a fragment manager for child pages, its root view group and ending the refresh indicator.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule

import android.support.v4.app.FragmentManager
import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal

interface ScheduleViewContract : BaseActivityViewContract<SchedulePresenterContract> {

    fun setItems_V2(schedule: List<TalkDTOLocal>)

    fun returnFragmentManager(): FragmentManager

    val root: ViewGroup

    fun dismissRefreshing()

}
