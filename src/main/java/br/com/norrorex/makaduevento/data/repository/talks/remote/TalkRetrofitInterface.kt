/*
 * Declares the Retrofit endpoints for talks, each returning an RxJava Observable of a GET or POST
 * wrapper type. Every method carries a fixed M_version header through @Headers, and {id} and other
 * placeholders are filled from the matching @Path arguments. @Body parameters are serialized by
 * whichever converter the Retrofit instance was built with. The same URL can return two shapes
 * that differ only by that header, as talks and talks_v2 show.
 */
package br.com.norrorex.makaduevento.data.repository.talks.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.request.TalkRatingAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.RatingDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleCategoryDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.TalkDetailDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit generates the implementation at runtime from these annotations, and the repository
 * passes this interface's class to buildRetrofitServiceInstance.
 */
interface TalkRetrofitInterface {

    @Headers("M_version: 1")
    @GET("events/{id}/talks")
    fun talks(@Path(value = "id") id: String): Observable<DefaultWrapperGET<List<ScheduleCategoryDTO>>>

    /**
     * Has the same URL as talks, but the M_version value is 2 and the body is parsed as a list of
     * TalkDTOLocal instead of category DTOs.
     */
    @Headers("M_version: 2")
    @GET("events/{id}/talks")
    fun talks_v2(@Path(value = "id") id: String): Observable<DefaultWrapperGET<List<TalkDTOLocal>>>

    @Headers("M_version: 1")
    @GET("talks/{id}")
    fun talk(@Path(value = "id") id: String): Observable<DefaultWrapperGET<TalkDetailDTO>>


    @Headers("M_version: 1")
    @POST("talks/{id}/favorite")
    fun like(@Path("id") id: String): Observable<DefaultWrapperPOST<Boolean>>

    /**
     * Uses HTTP DELETE on the unfavorite path rather than on favorite, so like and unlike hit
     * different URLs.
     */
    @Headers("M_version: 1")
    @DELETE("talks/{id}/unfavorite")
    fun unlike(@Path(value = "id") id: String): Observable<DefaultWrapperPOST<Boolean>>

    @Headers("M_version: 1")
    @POST("talks/{id}/ratings")
    fun rating(@Path(value = "id") id: String, @Body rating: RatingDTOLocal): Observable<DefaultWrapperPOST<Boolean>>

    /**
     * The map becomes the request body, and the repository fills it with a single "text" entry.
     */
    @Headers("M_version: 1")
    @POST("talks/{id}/posts")
    fun postTalkQuestion(
        @Path(value = "id") id: String,
        @Body post: HashMap<String, String>
    ): Observable<DefaultWrapperPOST<String>>


    @Headers("M_version: 1")
    @POST("talks/{id}/ratings/answers")
    fun ratingTalkQuestion(
        @Path(value = "id") id: String,
        @Body answerDTO: TalkRatingAnswerDTO
    ): Observable<DefaultWrapperPOST<Boolean>>

    @Headers("M_version: 1")
    @GET("talks/{id}/posts")
    fun posts(@Path(value = "id") id: String): Observable<DefaultWrapperGET<List<PostDTO>>>

    @Headers("M_version: 1")
    @POST("talks/{id}/comments")
    fun comment(
        @Path(value = "id") id: String,
        @Body comment: HashMap<String, String>
    ): Observable<DefaultWrapperPOST<Boolean>>

    /**
     * Has two placeholders matched by name: {id} takes eventId and {value} takes date.
     */
    @Headers("M_version: 1")
    @GET("events/{id}/talks/time/{value}")
    fun talksHappening(
        @Path(value = "id") eventId: String,
        @Path(value = "value") date: String
    ): Observable<DefaultWrapperGET<List<ScheduleTalkDTO>>>
}
