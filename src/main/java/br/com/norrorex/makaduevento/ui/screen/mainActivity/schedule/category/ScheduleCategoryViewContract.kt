/*
 * Lets the category presenter reach a child fragment manager and rebuild the day tabs for a given
 * category.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category

import android.support.v4.app.FragmentManager

import br.com.norrorex.makaduevento.base.BaseActivityViewContract

interface ScheduleCategoryViewContract : BaseActivityViewContract<ScheduleCategoryPresenterContract> {

    fun returnFragmentManager(): FragmentManager

    fun setSubTabsV2(currentCategory: String?)
}
