/*
 * Groups SetQuestionDTO entries into one set; the no-argument constructor starts with false flags
 * and an empty list.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.papers.paperEvaluation

class SetDTO(
    var id: String,
    var isLast: Boolean,
    var keepGoing: Boolean,
    var questions: List<SetQuestionDTO>
) {
    constructor() : this("", false, false, ArrayList<SetQuestionDTO>())
}
