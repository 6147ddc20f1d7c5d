/*
 * Declares the Retrofit call for social login. It POSTs the DTO as the request body to
 * users/socialLogin with a fixed M_version header, and it emits the wrapped UserResponseDTO.
 */
package br.com.norrorex.makaduevento.data.repository.user.socialLogin

import br.com.norrorex.makaduevento.data.model.backendDTO.request.SocialLoginDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SocialLoginRetrofitInterface {

    @Headers("M_version: 1")
    @POST("users/socialLogin")
    fun socialLogin(@Body socialLoginDTO: SocialLoginDTO): Observable<DefaultWrapperPOST<UserResponseDTO>>

}
