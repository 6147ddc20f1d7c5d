/*
 * Talk rating submission made of an overall comment and a list of question answer items.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

data class TalkRatingAnswerDTO(
        var comment: String,
        var questions: List<TalkRatingQuestionItemDTO>
)
