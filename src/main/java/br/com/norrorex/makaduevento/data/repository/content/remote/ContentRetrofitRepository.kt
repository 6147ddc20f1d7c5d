/*
 * Declares the Retrofit endpoints for content. Three GETs return lists of categorized
 * ContentTypeDTO for an event, an institution or the current user. A POST and DELETE pair adds or
 * removes a media in a user's library. Every method sends the header M_version: 1 and returns an
 * RxJava Observable, so no request is made until it is subscribed.
 */
package br.com.norrorex.makaduevento.data.repository.content.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentTypeDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ContentRetrofitRepository {

    @Headers("M_version: 1")
    @GET("events/{id}/contents")
    fun getContentEvent(@Path("id") eventId: String): Observable<DefaultWrapperGET<MutableList<ContentTypeDTO>>>

    @Headers("M_version: 1")
    @GET("institutions/{id}/contents")
    fun getContentInstitution(@Path("id") eventId: String): Observable<DefaultWrapperGET<MutableList<ContentTypeDTO>>>

    @Headers("M_version: 1")
    @GET ("content/myContents")
    fun getMyContent(): Observable<DefaultWrapperGET<MutableList<ContentTypeDTO>>>

    @Headers("M_version: 1")
    @POST("users/{id}/contents")
    fun addToLibrary(@Path("id") userId: String, @Body media: HashMap<String, String>): Observable<DefaultWrapperPOST<Boolean?>>

    @Headers("M_version: 1")
    @DELETE("users/{id}/contents/{mediaId}")
    fun removeFromLibrary(@Path("id") userId: String, @Path("mediaId") mediaId: String): Observable<DefaultWrapperPOST<Boolean?>>

}
