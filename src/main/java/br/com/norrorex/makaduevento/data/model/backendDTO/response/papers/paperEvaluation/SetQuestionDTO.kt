/*
 * Describes one question of a set: its text, type id, the QuestionChoiceDTO options offered and an
 * optional answer, which is null when built without arguments.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation

import br.com.norrorex.makaduevento.data.model.backendDTO.request.PaperEvaluationAnswerDTO

class SetQuestionDTO(
    var id: String,
    var question: String,
    var questionTypeId: String,
    var questionChoices: List<QuestionChoiceDTO>,
    var answer: PaperEvaluationAnswerDTO?
) {
    constructor() : this("", "", "", ArrayList<QuestionChoiceDTO>(), null)
}
