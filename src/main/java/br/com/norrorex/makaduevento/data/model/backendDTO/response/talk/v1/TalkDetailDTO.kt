/*
 * Talk detail: a ScheduleTalkDTO plus its rating, rating questions and contents; data-class
 * equality compares only these three.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentDTO

data class TalkDetailDTO(
    var rating: RatingDTOLocal,
    var questions: List<RatingAnswersDTOLocal>,
    var contents: List<ContentDTO>
) : ScheduleTalkDTO() {
    constructor() : this(RatingDTOLocal(), ArrayList(), ArrayList())
}
