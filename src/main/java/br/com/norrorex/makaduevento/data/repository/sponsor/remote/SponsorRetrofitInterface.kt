/*
 * Declares the sponsor endpoints for Retrofit: lists of sponsors for an event or an institution,
 * and one sponsor by id. Each returns an RxJava Observable of a DefaultWrapperGET and sends the
 * M_version header with value 1.
 */
package br.com.norrorex.makaduevento.data.repository.sponsor.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface SponsorRetrofitInterface {

    @GET("events/{id}/sponsors")
    @Headers("M_version: 1")
    fun getSponsorsEvent(@Path("id") id: String): Observable<DefaultWrapperGET<List<SponsorDTOLocal>>>

    /**
     * Same response type as the event list, so callers can share one consumer.
     */
    @GET("institutions/{id}/sponsors")
    @Headers("M_version: 1")
    fun getSponsorsInstitution(@Path("id") id: String): Observable<DefaultWrapperGET<List<SponsorDTOLocal>>>

    /**
     * Returns a single sponsor, not a list, wrapped the same way.
     */
    @GET("sponsors/{sponsor_id}")
    @Headers("M_version: 1")
    fun getSponsorDetail(@Path("sponsor_id") sponsorId: String): Observable<DefaultWrapperGET<SponsorDTOLocal>>

}
