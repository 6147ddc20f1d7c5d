/*
 * Declares the view contract for the content search screen, which adds only access to its root
 * ViewGroup.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.content.contentSearch

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract

interface ContentSearchViewContract : BaseActivityViewContract<ContentSearchPresenterContract> {
    fun getRoot(): ViewGroup
}
