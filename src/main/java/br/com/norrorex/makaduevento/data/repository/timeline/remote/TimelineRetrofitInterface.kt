/*
 * Declares the Retrofit GET endpoints for carousels and timelines. Each one is addressed by an
 * event or institution id in the path and sends the M_version: 1 header. Each returns an RxJava
 * Observable of a DefaultWrapperGET that wraps the payload.
 */
package br.com.norrorex.makaduevento.data.repository.timeline.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.response.TimelineDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.websocket.CarouselItem
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TimelineRetrofitInterface {

    @GET("events/{id}/carousels ")
    @Headers("M_version: 1")
    fun loadCarouselEvent(@Path("id") id: String): Observable<DefaultWrapperGET<List<CarouselItem>>>

    @GET("institutions/{id}/carousels ")
    @Headers("M_version: 1")
    fun loadCarouselEntitity(@Path("id") id: String): Observable<DefaultWrapperGET<List<CarouselItem>>>

    @GET("events/{id}/timeline")
    @Headers("M_version: 1")
    fun loadMoreEvent(@Path("id") id: String, @QueryMap params: HashMap<String, Int>) : Observable<DefaultWrapperGET<TimelineDTO>>

    /**
     * loadMoreEntity takes the same skip and take map as loadMoreEvent. TimelineRepositoryNetwork
     * calls only the event form.
     */
    @GET("institutions/{id}/timeline")
    @Headers("M_version: 1")
    fun loadMoreEntity(@Path("id") id: String, @QueryMap params: HashMap<String, Int>) : Observable<DefaultWrapperGET<TimelineDTO>>
}
