/*
 * Declares the Retrofit endpoints used for papers, favorites, forum posts and evaluation sets.
 * Retrofit turns each method into an HTTP request whose path segments come from @Path arguments
 * and whose body comes from @Body. Every endpoint sends the header M_version: 1. Each returns an
 * RxJava Observable of a DefaultWrapperGET or DefaultWrapperPOST around the payload, which
 * PaperRepositoryNetwork subscribes to.
 */
package br.com.norrorex.makaduevento.data.repository.papers.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.request.PaperEvaluationAnswerDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperCategoryDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.PaperDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation.SetDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PaperRetrofitInterface {

    /**
     * The response is a list of PaperCategoryDTO for the event, so papers arrive grouped by
     * category.
     */
    @Headers("M_version: 1")
    @GET("events/{id}/papers")
    fun getPapers(@Path("id") eventId: String): Observable<DefaultWrapperGET<ArrayList<PaperCategoryDTO>>>

    /**
     * Like and unlike share the path papers/{id}/favorite. POST sets the favorite and DELETE
     * removes it.
     */
    @Headers("M_version: 1")
    @POST("papers/{id}/favorite")
    fun like(@Path("id") paperId: String): Observable<DefaultWrapperPOST<Boolean>>

    @Headers("M_version: 1")
    @DELETE("papers/{id}/favorite")
    fun unlike(@Path("id") paperId: String): Observable<DefaultWrapperPOST<Boolean>>

    /**
     * The map is serialized as the request body, and the reply is wrapped in DefaultWrapperGET
     * even though the method is POST.
     */
    @Headers("M_version: 1")
    @POST("papers/{id}/posts")
    fun post(@Path("id") paperId: String, @Body body : HashMap<String, String>  ): Observable<DefaultWrapperGET<String>>

    @Headers("M_version: 1")
    @GET("papers/{id}/posts")
    fun getPosts(@Path("id") paperId: String): Observable<DefaultWrapperGET<List<PostDTO>>>

    /**
     * A single paper is addressed under its event, with the event id first and the paper id second
     * in the path.
     */
    @Headers("M_version: 1")
    @GET("events/{id}/papers/{paper_id}")
    fun getPaper(@Path("id") eventId: String, @Path("paper_id") paperId: String): Observable<DefaultWrapperGET<PaperDTO>>

    @Headers("M_version: 1")
    @GET("papers/{id}/sets/{set_id}")
    fun getPaperSet(@Path("id") paperId: String, @Path("set_id") setId: String): Observable<DefaultWrapperGET<SetDTO>>

    /**
     * The answer list is sent as the body, and the response has the same SetDTO type as
     * getPaperSet.
     */
    @Headers("M_version: 1")
    @POST("papers/{id}/sets/{set_id}/rating")
    fun answerPaperSet(@Path("id") paperId: String, @Path("set_id") setId: String, @Body answer: List<PaperEvaluationAnswerDTO>): Observable<DefaultWrapperGET<SetDTO>>
}
