/*
 * Declares the Retrofit endpoints for posts: creating posts on events and institutions, editing,
 * commenting, liking and unliking posts and comments, reading a post, reporting and deleting. Each
 * method returns an RxJava Observable wrapping the server response in DefaultWrapperPOST or
 * DefaultWrapperGET, and PostRepositoryNetwork schedules and subscribes them. Every endpoint sends
 * the header M_version: 1.
 */
package br.com.norrorex.makaduevento.data.repository.post.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.CommentDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.comment.PostFullDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.institutions.PostResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperPOST

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface PostRetrofitInterface {

    /**
     * Multipart upload to an institution: the image part and a part named json are sent together,
     * with {id} filled from the id argument. The overload below drops the image part, and the
     * repository picks it when the image is null.
     */
    @POST("institutions/{id}/posts")
    @Headers("M_version: 1")
    @Multipart
    fun postToInstitution(
        @Path("id") id: String,
        @Part image: MultipartBody.Part,
        @Part("json", encoding = "x-www-form-urlencoded") text: RequestBody
    ) : Observable<DefaultWrapperPOST<PostResponseDTO>>

    @POST("institutions/{id}/posts")
    @Headers("M_version: 1")
    @Multipart
    fun postToInstitution(
        @Path("id") id: String,
        @Part("json", encoding = "x-www-form-urlencoded") text: RequestBody
    ) : Observable<DefaultWrapperPOST<PostResponseDTO>>

    /**
     * Event posts use the same two-overload pattern, but the payload inside the wrapper is read as
     * a Boolean.
     */
    @POST("events/{id}/posts")
    @Headers("M_version: 1")
    @Multipart
    fun post(
        @Path("id") id: String,
        @Part image: MultipartBody.Part,
        @Part("json", encoding = "x-www-form-urlencoded") text: RequestBody
    ) : Observable<DefaultWrapperPOST<Boolean>>

    @POST("events/{id}/posts")
    @Headers("M_version: 1")
    @Multipart
    fun post(
        @Path("id") id: String,
        @Part("json", encoding = "x-www-form-urlencoded") text: RequestBody
    ) : Observable<DefaultWrapperPOST<Boolean>>

    /**
     * Edit uses PUT on posts/{postId}; the image-bearing and image-free overloads mirror the
     * create calls.
     */
    @Headers("M_version: 1")
    @Multipart
    @PUT("posts/{postId}")
    fun editPost(
        @Path("postId") postId: String,
        @Part image: MultipartBody.Part,
        @Part("json", encoding = "x-www-form-urlencoded") requestBody: RequestBody
    ): Observable<DefaultWrapperPOST<Boolean>>

    @Headers("M_version: 1")
    @Multipart
    @PUT("posts/{postId}")
    fun editPost(@Path("postId") postId: String,
                 @Part("json", encoding = "x-www-form-urlencoded") requestBody: RequestBody
    ): Observable<DefaultWrapperPOST<Boolean>>

    /**
     * The map is sent as the request body, serialized by the converter the Retrofit instance was
     * built with; the repository puts a single text entry in it.
     */
    @POST("posts/{id}/comments")
    @Headers("M_version: 1")
    fun comment(
        @Path("id") id: String,
        @Body comment: HashMap<String, String>
    ): Observable<DefaultWrapperPOST<String>>

    /**
     * Returns the post's comments as a list inside the GET wrapper.
     */
    @GET("posts/{id}/comments")
    @Headers("M_version: 1")
    fun getComments(
        @Path("id") id: String
    ): Observable<DefaultWrapperGET<List<CommentDTOLocal>>>

    /**
     * Like and unlike share the same path and differ only in verb: POST adds the like, DELETE
     * removes it. The wrapped results are nullable, and the repository's empty handlers ignore
     * them.
     */
    @POST("posts/{id}/likes")
    @Headers("M_version: 1")
    fun likePost(
        @Path("id") id: String
    ): Observable<DefaultWrapperGET<String?>>

    @DELETE("posts/{id}/likes")
    @Headers("M_version: 1")
    fun unlikePost(
        @Path("id") id: String
    ): Observable<DefaultWrapperGET<Boolean?>>

    /**
     * Comment likes nest the comment id under the post id, each filled from its own path argument.
     */
    @POST("posts/{post_id}/comments/{comment_id}/likes")
    @Headers("M_version: 1")
    fun likeComment(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String
    ): Observable<DefaultWrapperGET<String?>>

    @DELETE("posts/{post_id}/comments/{comment_id}/likes")
    @Headers("M_version: 1")
    fun unlikeComment(
        @Path("post_id") postId: String,
        @Path("comment_id") commentId: String
    ): Observable<DefaultWrapperGET<Boolean?>>

    @GET("posts/{id}")
    @Headers("M_version: 1")
    fun getPost(
        @Path("id") postId: String
    ): Observable<DefaultWrapperGET<PostFullDTO>>

    /**
     * Report body is a string map; the repository sends description and postReportOptionId.
     */
    @POST("posts/{id}/report")
    @Headers("M_version: 1")
    fun reportPost(
        @Path("id") id: String,
        @Body hash: HashMap<String, String>
    ): Observable<DefaultWrapperPOST<String>>

    /**
     * Deleting a post uses the bare post path, and the result inside the wrapper is read as a
     * Boolean.
     */
    @DELETE("posts/{id}")
    @Headers("M_version: 1")
    fun deletePost(
        @Path("id") postId: String
    ): Observable<DefaultWrapperGET<Boolean>>
}
