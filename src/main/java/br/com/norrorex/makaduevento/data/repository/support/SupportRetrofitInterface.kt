/*
 * Declares the /supports endpoint. POST sends a message map and gets a wrapped Boolean, and GET
 * returns the chat messages.
 */
package br.com.norrorex.makaduevento.data.repository.support

import br.com.norrorex.makaduevento.data.model.backendDTO.response.chat.ChatMessageDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface SupportRetrofitInterface {

    /**
     * Every call sends this header with version 1.
     */
    @Headers("M_version: 1")
    @POST("/supports")
    fun sendMessage(@Body body: HashMap<String, String>): Observable<DefaultWrapperGET<Boolean>>

    /**
     * Same path as sendMessage, so only the HTTP verb tells the two apart.
     */
    @Headers("M_version: 1")
    @GET("/supports")
    fun getMessages(): Observable<DefaultWrapperGET<List<ChatMessageDTOLocal>>>

}
