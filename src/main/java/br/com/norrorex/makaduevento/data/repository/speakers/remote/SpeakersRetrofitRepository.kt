/*
 * Declares the two speaker endpoints for Retrofit. Each returns an RxJava Observable of a
 * DefaultWrapperGET whose response holds either a list of speakers or one speaker detail. Both
 * requests send the M_version header with value 1.
 */
package br.com.norrorex.makaduevento.data.repository.speakers.remote

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDetailDTOLocal
import br.com.norrorex.makaduevento.data.remote.consumer.DefaultWrapperGET

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface SpeakersRetrofitRepository {

    /**
     * The event_id argument fills the {event_id} placeholder.
     */
    @GET("events/{event_id}/speakers")
    @Headers("M_version: 1")
    fun loadSpeakers(@Path("event_id") event_id: String): Observable<DefaultWrapperGET<List<SpeakerDTOLocal>>>

    /**
     * Path parameters are, in order, the event id and then the speaker id.
     */
    @GET("events/{id}/speakers/{speaker_id}")
    @Headers("M_version: 1")
    fun loadSpeakerDetail(
        @Path("id") id: String,
        @Path("speaker_id") speaker_id: String
    ): Observable<DefaultWrapperGET<SpeakerDetailDTOLocal>>

}
