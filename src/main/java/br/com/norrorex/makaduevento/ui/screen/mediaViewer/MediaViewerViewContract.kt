/*
 * Activity view contract typed to MediaViewerPresenterContract, adding no members.
 */
package br.com.norrorex.makaduevento.ui.screen.mediaViewer

import br.com.norrorex.makaduevento.base.BaseActivityViewContract

interface MediaViewerViewContract : BaseActivityViewContract<MediaViewerPresenterContract>
