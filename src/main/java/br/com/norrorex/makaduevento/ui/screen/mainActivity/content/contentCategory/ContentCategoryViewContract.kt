/*
 * Declares what the presenter asks of the content category view: showing a list of cached content,
 * setting sub-tabs, supplying a root ViewGroup for library calls, and showing featured content by
 * id.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentCategory

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal

interface ContentCategoryViewContract : BaseActivityViewContract<ContentCategoryPresenterContract> {
    fun setScreenData(cache: List<ContentLocal>)
    fun setSubTabs(category: String, categoryId: String)
    fun getRootView() : ViewGroup
    fun inflateFeaturedContentFragment(contentId: String, contentRoot: Boolean)
}
