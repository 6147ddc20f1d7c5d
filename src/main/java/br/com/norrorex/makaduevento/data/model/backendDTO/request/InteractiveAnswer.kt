/*
 * Request body that pairs an answer's free text with an optional chosen option id.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

data class InteractiveAnswer(
        var answerText: String,
        var AnswerOptionId: String?
)
