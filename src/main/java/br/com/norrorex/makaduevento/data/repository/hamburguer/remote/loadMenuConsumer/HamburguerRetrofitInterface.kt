/*
 * Declares the two Retrofit GET calls for the hamburguer menu, one by event id and one by
 * institution id. Each sends an M_version header of 1 and emits a DefaultWrapperGET holding a list
 * of HamburguerItemDTO.
 */
package br.com.norrorex.makaduevento.data.repository.hamburguer.remote.loadMenuConsumer

import br.com.norrorex.makaduevento.data.model.backendDTO.response.HamburguerItemDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface HamburguerRetrofitInterface {

    @Headers("M_version: 1")
    @GET("hamburguers/byEvent/{eventId}")
    fun loadMenuEvent(
        @Path("eventId") eventId : String
    ) : Observable<DefaultWrapperGET<ArrayList<HamburguerItemDTO>>>

    @Headers("M_version: 1")
    @GET("institutions/{id}/hamburguerItens")
    fun loadMenuInstitution(
        @Path("id") institutionId : String
    ) : Observable<DefaultWrapperGET<ArrayList<HamburguerItemDTO>>>

}
