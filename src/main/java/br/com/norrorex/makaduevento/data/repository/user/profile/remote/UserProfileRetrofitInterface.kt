/*
 * Declares the Retrofit endpoints for loading, updating and uploading a user's profile. Each
 * returns an RxJava Observable that emits the wrapped response, and Retrofit generates the
 * implementation.
 */
package br.com.norrorex.makaduevento.data.repository.user.profile.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.request.UpdateUserDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserProfileRetrofitInterface {
    /**
     * Every endpoint sends the M_version: 1 header; the GET is wrapped in DefaultWrapperGET and
     * the writes in DefaultWrapperPOST.
     */
    @Headers("M_version: 1")
    @GET("users/{id}")
    fun loadUser(@Path("id") id: String): Observable<DefaultWrapperGET<UserResponseDTO>>

    @Headers("M_version: 1")
    @POST("users/profilePicture")
    @Multipart
    fun uploadImage(@Part file: MultipartBody.Part): Observable<DefaultWrapperPOST<String>>

    @Headers("M_version: 1")
    @PUT("users/{id}")
    fun updateUser(@Path("id") id: String, @Body body: UpdateUserDTO): Observable<DefaultWrapperPOST<String>>
}
