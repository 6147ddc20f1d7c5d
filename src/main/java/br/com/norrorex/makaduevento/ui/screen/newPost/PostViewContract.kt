/*
 * Lists what the post presenter needs from its screen. That covers user prompts, the root view,
 * the hosting activity for starting activities and requesting permissions, filling the user and
 * post fields, and the post outcome callbacks.
 */
package br.com.norrorex.makaduevento.ui.screen.newPost

import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal

interface PostViewContract : BaseActivityViewContract<PostPresenterContract> {

    fun showMediaAttachedMessage()

    fun showErrorOnAttachMediaMessage()

    fun showPermissionNeededMessage()

    fun showEmptyPostMessage()

    val rootView: ViewGroup

    fun returnActivityInstance(): AppCompatActivity

    fun fillUserFields(user: UserLocal)

    fun fillPostBody()

    fun showNotPostedMessage()

    fun returnToTimeline()

}
