/*
 * Retrofit declaration of the participants endpoint: GET events/{id}/participants, with the id
 * placed in the path and an M_version header of 1. It emits the wrapped user list as an
 * Observable.
 */
package br.com.norrorex.makaduevento.data.repository.participants.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserResponseDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ParticipantsRetrofitInterface {

    @Headers("M_version: 1")
    @GET("events/{id}/participants")
    fun getParticipants(
        @Path("id") id: String
    )
            : Observable<DefaultWrapperGET<List<UserResponseDTO>>>
}
