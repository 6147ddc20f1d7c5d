/*
 * Declares the Retrofit chat endpoints under users/. Each one sends the header M_version: 1 and
 * returns an RxJava Observable of a DefaultWrapperGET payload.
 */
package br.com.norrorex.makaduevento.data.repository.chat.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatItemDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.MessageSeenDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ChatRetrofitInterface {

    @GET("users/messages")
    @Headers("M_version: 1")
    fun listChats(): Observable<DefaultWrapperGET<List<ChatItemDTOLocal>>>

    @GET("users/{id}/message")
    @Headers("M_version: 1")
    fun listMessagesChat(@Path("id") userChatId: String): Observable<DefaultWrapperGET<List<ChatMessageDTOLocal>>>

    /**
     * GET, PUT and POST share the users/{id}/message path, and the HTTP method alone selects
     * reading, marking as seen or sending.
     */
    @PUT("users/{id}/message")
    @Headers("M_version: 1")
    fun seeMessages(@Path("id") userChatId: String,
                    @Body messages: List<MessageSeenDTO>): Observable<DefaultWrapperGET<Int>>

    /**
     * The map is sent as the JSON request body, and the wrapped Boolean is the response payload.
     */
    @POST("users/{id}/message")
    @Headers("M_version: 1")
    fun sendMessage(@Path("id") userTargetId: String, @Body body: HashMap<String,String>): Observable<DefaultWrapperGET<Boolean>>

}
