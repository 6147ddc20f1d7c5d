/*
 * Declares the four anonymous user endpoints as Retrofit calls that return RxJava Observables.
 * Each one sends the header M_version: 1.
 */
package br.com.norrorex.makaduevento.data.repository.user.login

import br.com.norrorex.makaduevento.data.model.backendDTO.request.LoginDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.request.UserDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginRetrofitInterface {

    @Headers("M_version: 1")
    @POST("users")
    fun createUser(@Body user: UserDTO) : Observable<DefaultWrapperPOST<UserResponseDTO>>

    /**
     * The request body is a plain map, so any keys the caller puts in it are sent as they are.
     */
    @POST("users/forgotpassword")
    @Headers("M_version: 1")
    fun forgetPassword(@Body hash: HashMap<String, String>) : Observable<DefaultWrapperGET<Boolean>>

    @Headers("M_version: 1")
    @POST("users/login")
    fun login(@Body login: LoginDTO): Observable<DefaultWrapperPOST<UserResponseDTO>>

    /**
     * A GET whose result is typed as DefaultWrapperPOST. The email is URL-encoded into the path,
     * and the trailing slash stays part of the URL.
     */
    @Headers("M_version: 1")
    @GET("users/exists/{email}/")
    fun verifyEmailExists(@Path ("email") email: String): Observable<DefaultWrapperPOST<Boolean>>
}
