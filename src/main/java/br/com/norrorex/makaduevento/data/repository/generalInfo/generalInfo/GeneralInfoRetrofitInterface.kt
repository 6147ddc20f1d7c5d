/*
 * Declares the Retrofit endpoints for general info, one for events and one for institutions. Both
 * send the header M_version: 1 and return an Observable of a GET wrapper around a list of
 * GeneralInfoDTOLocal.
 */
package br.com.norrorex.makaduevento.data.repository.generalInfo.generalInfo

import br.com.norrorex.makaduevento.data.model.localStorage.GeneralInfoDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface GeneralInfoRetrofitInterface {

    @GET("events/{id}/general_infos/{general_info_id}")
    @Headers("M_version: 1")
    fun generalInfoEvent(@Path("id") id: String, @Path("general_info_id") generalInfoId: String):
                Observable<DefaultWrapperGET<ArrayList<GeneralInfoDTOLocal>>>

    /**
     * The second path variable is named institutions_info_id, but it receives the same general
     * info type value as the event endpoint.
     */
    @GET("institutions/{id}/general_infos/{institutions_info_id}")
    @Headers("M_version: 1")
    fun generalInfoInstitution(@Path("id") id: String, @Path("institutions_info_id") generalInfoId: String):
            Observable<DefaultWrapperGET<ArrayList<GeneralInfoDTOLocal>>>

}
