/*
 * Declares the Retrofit endpoints for events, each returning an RxJava Observable of a response
 * wrapper. Every method sends an M_version header: the white-label list asks for version 2 and the
 * rest ask for version 1.
 */
package br.com.norrorex.makaduevento.data.repository.event.remote

import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface EventRetrofitInterface {

    @Headers("M_version: 2")
    @GET("events/byWhiteLabel")
    fun loadEventsByEvent(): Observable<DefaultWrapperGET<ArrayList<EventDTOLocal>>>
    @Headers("M_version: 1")
    @GET("institutions/{institutionId}/events")
    fun loadEventsByInstitutions(@Path("institutionId") institutionId: String): Observable<DefaultWrapperGET<ArrayList<EventDTOLocal>>>
    /**
     * Path values are inserted into the URL, so an id of "abc" requests events/follow/abc. Follow
     * uses POST and unfollow uses DELETE, and both answer with a Boolean in a POST wrapper.
     */
    @Headers("M_version: 1")
    @POST("events/follow/{id}")
    fun followEvent(@Path("id") id: String): Observable<DefaultWrapperPOST<Boolean>>
    @Headers("M_version: 1")
    @DELETE("events/unfollow/{id}")
    fun unFollowEvent(@Path("id") id: String): Observable<DefaultWrapperPOST<Boolean>>
    @Headers("M_version: 1")
    @GET("events/{id}/hasSubscription/{email}")
    fun hasSubscription(@Path("id") id: String, @Path("email") email: String): Observable<DefaultWrapperGET<String>>
}
