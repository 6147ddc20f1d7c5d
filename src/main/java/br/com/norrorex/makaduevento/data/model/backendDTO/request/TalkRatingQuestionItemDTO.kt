/*
 * Pairs a question id with the integer rating given for it.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

data class TalkRatingQuestionItemDTO (
        var questionId: String,
        var rating: Int
)
