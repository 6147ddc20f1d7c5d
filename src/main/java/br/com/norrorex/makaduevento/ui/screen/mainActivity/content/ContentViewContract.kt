/*
 * Lists what the presenter and pager adapter need from the content screen: receiving category
 * lists, clearing refresh, a fragment manager for the pager, and a root view group.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content

import android.support.v4.app.FragmentManager
import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

interface ContentViewContract: BaseActivityViewContract<ContentPresenterContract> {

    fun clearSwipeRefresh()
    fun setCategoryItems(contentCategories: List<ContentLocal>)
    fun returnFragmentManager(): FragmentManager

    val root: ViewGroup
}
