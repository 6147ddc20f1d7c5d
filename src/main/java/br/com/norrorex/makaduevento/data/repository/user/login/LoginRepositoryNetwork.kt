/*
 * Runs four anonymous user calls: email check, account creation, login and password reset. Each
 * one runs on the IO scheduler and delivers its result on the Android main thread. All four share
 * one Retrofit interface built by buildRetrofitAnonymousServiceInstance and one ProgressDialog,
 * and each method passes that same dialog to its consumers. viewGroup goes to the error consumers,
 * and context goes to the dialog and the email check consumer. Each method subscribes as soon as
 * it is called and keeps no Disposable, so nothing here can cancel a request once it has started.
 */
package br.com.norrorex.makaduevento.data.repository.user.login

import android.app.ProgressDialog
import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.model.backendDTO.request.LoginDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.request.UserDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultConsumerOnError
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitAnonymousServiceInstance
import br.com.norrorex.makaduevento.data.repository.user.login.createUserConsumer.CreateUserConsumer
import br.com.norrorex.makaduevento.data.repository.user.login.createUserConsumer.CreateUserConsumerOnError
import br.com.norrorex.makaduevento.data.repository.user.login.emailLoginConsumer.EmailLoginConsumerOnError
import br.com.norrorex.makaduevento.data.repository.user.login.remote.emailLoginConsumer.EmailLoginConsumer
import br.com.norrorex.makaduevento.data.repository.user.login.verifyEmailExistsConsumer.VerifyEmailConsumer
import br.com.norrorex.makaduevento.data.repository.user.login.verifyEmailExistsConsumer.VerifyEmailConsumerOnError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginRepositoryNetwork(val viewGroup: ViewGroup, val context: Context){

    private val loginAnonymousAPI: LoginRetrofitInterface = buildRetrofitAnonymousServiceInstance(LoginRetrofitInterface::class.java)

    /**
     * This one dialog is built from context and passed to every consumer below.
     */
    private val progressDialog = ProgressDialog(context)

    /**
     * The two consumers get true as their lockScreen argument and decide what to do with the
     * Boolean result.
     */
    fun verifiyEmailExists(email: String){
        loginAnonymousAPI.verifyEmailExists(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyEmailConsumer(context, progressDialog, true), VerifyEmailConsumerOnError(viewGroup, progressDialog, true))
    }

    fun createUser(userDTO: UserDTO, whiteLabel: WhiteLabelDTO?) {
        loginAnonymousAPI.createUser(userDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CreateUserConsumer(progressDialog, true, whiteLabel = whiteLabel), CreateUserConsumerOnError(viewGroup, progressDialog, true))
    }

    fun loginUser(loginDTO: LoginDTO, whiteLabel: WhiteLabelDTO?) {
        loginAnonymousAPI.login(loginDTO)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmailLoginConsumer(progressDialog, true, whiteLabel = whiteLabel), EmailLoginConsumerOnError(viewGroup, progressDialog, true))
    }

    fun forgetPassword(email: String) {
        // The endpoint takes a body with one "email" key, built as a map instead of a DTO and
        // serialized by the converter that Retrofit is set up with.
        val map = HashMap<String, String>()
        map["email"] = email
        // The empty lambda drops a successful response. Only errors reach DefaultConsumerOnError,
        // which, unlike the other three calls, gets no lockScreen flag.
        loginAnonymousAPI.forgetPassword(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, DefaultConsumerOnError(viewGroup, progressDialog))
    }
}
