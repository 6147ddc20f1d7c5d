/*
 * Posts a SocialLoginDTO to the backend's social-login endpoint through an anonymous Retrofit
 * service. The answer is routed to the success and error consumers. The request runs on the IO
 * scheduler and its result is observed on the Android main thread, so both consumers can show
 * dialogs and start activities. Both consumers share one ProgressDialog created here.
 */
package br.com.norrorex.makaduevento.data.repository.user.socialLogin

import android.app.ProgressDialog
import android.content.Context
import android.view.ViewGroup
import br.com.norrorex.makaduevento.data.model.backendDTO.request.SocialLoginDTO
import br.com.norrorex.makaduevento.data.remote.consumer.buildRetrofitAnonymousServiceInstance
import br.com.norrorex.makaduevento.data.repository.user.socialLogin.socialLoginConsumer.SocialLoginConsumerOnError
import br.com.norrorex.makaduevento.data.repository.user.socialLogin.socialLoginConsumer.SocialLoginConsumerOnSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SocialLoginNetwork(val viewGroup: ViewGroup, val context: Context) {

    private val socialLoginAnonymousAPI = buildRetrofitAnonymousServiceInstance(SocialLoginRetrofitInterface::class.java)

    /**
     * This dialog is built from the given context, and SocialLoginConsumerOnSuccess later reads
     * that same context back from it to start the next screen.
     */
    private val progressDialog = ProgressDialog(context)

    fun socialLogin(socialLoginDTO: SocialLoginDTO) {
        socialLoginAnonymousAPI.socialLogin(socialLoginDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SocialLoginConsumerOnSuccess(progressDialog, true),
                        SocialLoginConsumerOnError(viewGroup, progressDialog, true))

    }

}
