package br.com.norrorex.makaduevento.data.repository.comment

import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * With the RxJava adapter the DELETE is sent only when the returned Observable is subscribed, once
 * per subscription.
 */
interface CommentRetrofitInterface {

    /**
     * DELETE to comment service
     *
     * @param commentId Id of the comment to delete
     * @return Response of the service as [DefaultWrapperGET]<Boolean>()
     */
    @DELETE("comments/{id}")
    @Headers("M_version: 1")
    fun deleteComment(@Path("id") commentId: String)
            : Observable<DefaultWrapperGET<Boolean>>
}
