/*
 * Declares the rating endpoints, a GET and a POST on the same path events/{id}/rating. They send
 * different M_version header values, 2 for reading questions and 1 for posting answers.
 */
package br.com.norrorex.makaduevento.data.repository.eventRating

import br.com.norrorex.makaduevento.data.model.backendDTO.response.eventRating.EventRatingQuestionDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface EventRatingRetrofitInterface {

    @GET("events/{id}/rating")
    @Headers("M_version: 2")
    fun getRating(@Path("id") eventId: String): Observable<DefaultWrapperGET<List<EventRatingQuestionDTOLocal>>>

    @POST("events/{id}/rating")
    @Headers("M_version: 1")
    fun sendRating(@Path("id") eventId: String, @Body answer: List<@JvmSuppressWildcards EventRatingQuestionDTOLocal>): Observable<DefaultWrapperPOST<Boolean>>
}
