/*
 * Declares the four backend endpoints behind InteractiveNetworkRepository, each sending the
 * "M_version: 1" header and returning an RxJava Observable. GET calls wrap their payload in
 * DefaultWrapperGET, while the answer POST returns DefaultWrapperPOST<Boolean>.
 */
package br.com.norrorex.makaduevento.data.repository.interactive

import br.com.norrorex.makaduevento.data.model.backendDTO.request.InteractiveAnswer
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveGroupDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive.InteractiveWrapperDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface InteractiveRetrofitInterface {

    @GET("events/{id}/interactiveGroups")
    @Headers("M_version: 1")
    fun getInteractiveGroups(@Path("id") eventId: String): Observable<DefaultWrapperGET<List<InteractiveGroupDTO>>>

    /**
     * Both path segments come from the arguments, so the text form of currentDate decides the
     * requested URL.
     */
    @GET("interactiveGroups/{id}/interactives/current/{value}")
    @Headers("M_version: 1")
    fun getInteractive(
        @Path("id") interactiveId: String,
        @Path("value") currentDate: String
    ): Observable<DefaultWrapperGET<InteractiveWrapperDTO>>

    /**
     * The answer object is sent as the request body, serialized by the converter of the Retrofit
     * instance.
     */
    @POST("interactives/{id}/answer")
    @Headers("M_version: 1")
    fun answerInteractive(
        @Path("id") interactiveId: String,
        @Body answer: InteractiveAnswer
    ): Observable<DefaultWrapperPOST<Boolean>>


    /**
     * Same response type as getInteractiveGroups, which lets GetInteractivesConsumer handle both.
     */
    @GET("carousels/{id}/interactiveGroups")
    @Headers("M_version: 1")
    fun getInteractiveGroupsCarousel(@Path("id") id: String): Observable<DefaultWrapperGET<List<InteractiveGroupDTO>>>
}
