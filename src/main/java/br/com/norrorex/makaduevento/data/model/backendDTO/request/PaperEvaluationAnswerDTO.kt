/*
 * Answer to one rating question, made of commentary, a numeric rating, the question id and an
 * optional choice id; the no-argument form leaves the choice id null.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

class PaperEvaluationAnswerDTO(
        var commentary: String,
        var rating: Double,
        var ratingSetQuestionId: String,
        var ratingSetQuestionChoiceId: String?
) {
    constructor() : this("", 0.0, "", null)
}
