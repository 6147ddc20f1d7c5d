/*
 * Sends profile requests to the backend and routes their results to consumer classes. Each method
 * subscribes on the io scheduler and observes on the Android main thread, so the consumers run on
 * the UI thread. All consumers created by one instance receive the same ProgressDialog built with
 * it. updateProfile drops its success payload, while upload and loadProfile pass results to
 * consumers that write to Realm.
 */
package br.com.norrorex.makaduevento.data.repository.user.profile.remote

import android.app.ProgressDialog
import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.model.backendDTO.request.UpdateUserDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitServiceInstance
import br.com.norrorex.makaduevento.data.repository.user.login.verifyEmailExistsConsumer.UploadImageConsumerOnError
import br.com.norrorex.makaduevento.data.repository.user.profile.remote.getProfile.GetProfileConsumer
import br.com.norrorex.makaduevento.data.repository.user.profile.remote.uploadImage.UploadImageConsumer
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileViewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserProfileNetwork(val viewGroup: ViewGroup, val context: Context) {
    private val userApi = buildRetrofitServiceInstance(context, UserProfileRetrofitInterface::class.java)
    /**
     * Passed to every consumer this instance creates.
     */
    private val progressDialog = ProgressDialog(context)

    fun updateProfile(user: UpdateUserDTO) {
        // The path id is taken from user.id, and the same DTO is also sent as the request body.
        userApi.updateUser(user.id, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, DefaultConsumerOnError(viewGroup, progressDialog))
    }

    fun upload(file: File) {
        // The file goes out as a single multipart part named "file", typed with the wildcard image
        // media type rather than the file's actual type.
        val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, reqFile)
        userApi.uploadImage(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UploadImageConsumer(context, progressDialog),
                        UploadImageConsumerOnError(viewGroup, progressDialog))
    }

    fun loadProfile(eventId: String, userId: String, viewContract: UserProfileViewContract) {
        // Errors attach to viewContract.getRoot() instead of the viewGroup field,
        // GetProfileConsumer gets lockScreen = true, and eventId is only handed on to it.
        userApi.loadUser(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GetProfileConsumer(eventId, viewContract, progressDialog, true),
                        DefaultConsumerOnError(viewContract.getRoot(), progressDialog, true))
    }
}
