/*
 * Unpersisted schedule talk that ScheduleTalkLocal copies field by field and TalkDetailDTO
 * extends.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDTOLocal

import java.util.Date

open class ScheduleTalkDTO(
    var id: String,
    var favorited: Boolean,
    var title: String,
    var description: String,
    var room: String,
    var category: String,
    var featuredColor: String,
    var startDate: Date,
    var endDate: Date,
    var speakers: List<SpeakerDTOLocal>
) {
    /**
     * The no-arg form gives empty strings, not favorited, both dates set to construction time and
     * no speakers; TalkDetailDTO calls it as its superclass constructor.
     */
    constructor() : this("", false, "", "", "", "", "", Date(), Date(), ArrayList())
}
