/*
 * Stores a paper as a Realm record for local storage, filled from a backend PaperDTO through the
 * secondary constructor. That constructor copies the scalar fields and swaps a null author,
 * institution or presenter for an empty default object. It then fills the two Realm lists after
 * the primary constructor has run.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.papers

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentLocal
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that Realm
 * needs to create instances; the class is open because Realm subclasses its model classes.
 */
@RealmClass
open class PaperLocal(
        @PrimaryKey
        var id: String = "",
        var eventId: String = "",
        var title: String = "",
        var abstract: String = "",
        var uniqueId: String = "",
        var presentationDateStart: Date? = Date(),
        var presentationDateEnd: Date? = Date(),
        var category: String = "",
        var presentationPlace: String = "",
        var podiumOrder: Int = 0,
        var favorited: Boolean = false,
        var evaluator: Boolean = false,
        var evaluated: Boolean = false,
        var paperValuation: Double = 0.0,
        var showPaperEvaluation: Boolean = false,
        var firstSetId: String = "",
        var author: AuthorDTOLocal = AuthorDTOLocal(),
        var libraries: RealmList<ContentLocal> = RealmList(),
        var authors: RealmList<AuthorDTOLocal> = RealmList(),
        var institution: InstitutionDTOLocal = InstitutionDTOLocal(),
        var presenter: PresenterDTOLocal = PresenterDTOLocal(),
        var event: EventDTOLocal = EventDTOLocal()
) : RealmObject() {

    /**
     * eventId comes from the caller rather than the DTO, and it is also passed to every converted
     * content item so they carry the same event id.
     */
    constructor(paperDTO: PaperDTO, eventId: String) : this(
            id = paperDTO.id,
            eventId = eventId,
            title = paperDTO.title,
            abstract = paperDTO.abstract,
            uniqueId = paperDTO.uniqueId,
            presentationDateStart = paperDTO.presentationDateStart,
            presentationDateEnd = paperDTO.presentationDateEnd,
            category = paperDTO.category,
            presentationPlace = paperDTO.presentationPlace,
            podiumOrder = paperDTO.podiumOrder,
            favorited = paperDTO.favorited,
            evaluator = paperDTO.evaluator,
            evaluated = paperDTO.evaluated,
            paperValuation = paperDTO.paperValuation,
            showPaperEvaluation = paperDTO.showPaperEvaluation,
            firstSetId = paperDTO.firstSetId,
            author = paperDTO.author ?: AuthorDTOLocal(),
            institution = paperDTO.institution ?: InstitutionDTOLocal(),
            presenter = paperDTO.presenter ?: PresenterDTOLocal(),
            event = paperDTO.event) {
        // Each DTO content becomes a ContentLocal tagged with eventId; a paper with no contents
        // ends up with an empty list.
        this.libraries.clear()
        this.libraries.addAll(paperDTO.contents.map {
            ContentLocal(it, eventId)
        })
        this.authors.clear()
        // Authors are added without conversion; when the DTO list is null the list stays empty.
        paperDTO.authors?.let { this.authors.addAll(it) }
    }
}
