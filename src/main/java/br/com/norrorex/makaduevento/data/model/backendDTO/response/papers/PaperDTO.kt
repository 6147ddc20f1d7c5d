/*
 * Carries one paper's data: its text, presentation schedule and place, podium order, favorite and
 * evaluation flags, and its linked authors, institution, presenter, contents and event. The author
 * and institution links use the Realm-backed local classes, and only the evaluation fields and
 * firstSetId can change after construction.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.papers

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentDTO
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import java.util.Date

class PaperDTO(
    val id: String,
    val title: String,
    val abstract: String,
    val uniqueId: String,
    val presentationDateStart: Date?,
    val presentationDateEnd: Date?,
    val category: String,
    val presentationPlace: String,
    val podiumOrder: Int,
    val favorited: Boolean,
    val evaluator: Boolean,
    var evaluated: Boolean,
    var paperValuation: Double,
    var showPaperEvaluation: Boolean,
    var firstSetId: String,
    val author: AuthorDTOLocal?,
    val contents: MutableList<ContentDTO>,
    val authors: MutableList<AuthorDTOLocal>?,
    val institution: InstitutionDTOLocal?,
    val presenter: PresenterDTOLocal?,
    val event: EventDTOLocal
) {
    /**
     * With no arguments, strings become empty and numbers and flags become zero or false. Both
     * presentation dates become the current time, and every nullable link gets a new empty object,
     * so none of them start null.
     */
    constructor() : this("", "", "", "", Date(), Date(), "", "", 0, false, false, false, 0.0, false, "", AuthorDTOLocal(), arrayListOf(), arrayListOf(), InstitutionDTOLocal(), PresenterDTOLocal(), EventDTOLocal())
}
