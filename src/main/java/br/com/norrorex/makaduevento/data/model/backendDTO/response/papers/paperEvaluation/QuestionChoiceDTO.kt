/*
 * Holds one choice of a question, flagging whether it is selected and right.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation

class QuestionChoiceDTO(
    var id: String,
    var selected: Boolean,
    var description: String,
    var isRight: Boolean
) {
    constructor() : this("", false, "", false)
}
