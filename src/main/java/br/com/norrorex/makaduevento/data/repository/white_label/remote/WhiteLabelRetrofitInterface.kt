/*
 * Declares the Retrofit call that reads a white label by id. Every request sends the M_version
 * header, and the body is parsed into the GET wrapper around WhiteLabelDTO.
 */
package br.com.norrorex.makaduevento.data.repository.white_label.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface WhiteLabelRetrofitInterface{

    @GET("whitelabels/{id}")
    @Headers("M_version: 1")
    fun getWhiteLabel(@Path("id") whiteLabelId: String): Observable<DefaultWrapperGET<WhiteLabelDTO>>


}
