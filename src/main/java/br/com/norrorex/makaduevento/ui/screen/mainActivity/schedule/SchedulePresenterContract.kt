/*
 * Base presenter contract plus loadItemsV2, which takes a lockScreen flag.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface SchedulePresenterContract : BasePresenterContract {
    fun loadItemsV2(lockScreen: Boolean)
}
