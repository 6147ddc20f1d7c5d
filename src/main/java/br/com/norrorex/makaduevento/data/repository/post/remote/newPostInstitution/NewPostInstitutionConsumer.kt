/*
 * Handles the reply to creating an institution post by sending the user back to the timeline
 * through PostViewContract.
 */
package br.com.norrorex.makaduevento.data.repository.post.remote.newPostInstitution

import android.app.ProgressDialog

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.data.model.backendDTO.response.institutions.PostResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import br.com.norrorex.makaduevento.data.remote.consumer.NorrorexConsumer
import br.com.norrorex.makaduevento.ui.screen.newPost.PostViewContract

class NewPostInstitutionConsumer<T : DefaultWrapperPOST<PostResponseDTO>>(val postViewContract: PostViewContract,
                                                                          progressDialog: ProgressDialog,
                                                                          lockScreen : Boolean = false,
                                                                          resMessage: Int = R.string.str_message_loading_default) : NorrorexConsumer<T>(progressDialog, lockScreen = lockScreen, resMessage = resMessage) {
    /**
     * Reaching onAccept is enough to navigate, because this handler branches on nothing.
     * NewPostEventConsumer, by contrast, chooses between the timeline and a message based on its
     * Boolean response.
     */
    override fun onAccept(t: T) {
        postViewContract.returnToTimeline()
    }
}
