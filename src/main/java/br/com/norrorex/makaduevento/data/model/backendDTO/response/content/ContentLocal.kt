package br.com.norrorex.makaduevento.data.model.backendDTO.response.content

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SimpleSpeakerDTOLocal
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ContentLocal(
        @PrimaryKey
        var id: String = "",
        var eventId: String = "",
        var url: String = "",
        var description: String = "",
        var favorited: Boolean = false,
        var featured: Boolean = false,
        var mediaType: MediaTypeDTOLocal = MediaTypeDTOLocal(),
        var children: RealmList<ContentLocal> = RealmList(),
        var speaker: SimpleSpeakerDTOLocal = SimpleSpeakerDTOLocal(),
        var thumbnailUrl: String = "",
        var videoLength: String = ""
) : RealmObject() {

    constructor(content: ContentDTO, eventId: String) : this(
            id = content.id,
            eventId = eventId,
            url = content.url,
            description = content.description,
            favorited = content.favorited,
            featured = content.featured,
            mediaType = content.mediaType,
            speaker = content.speaker,
            thumbnailUrl = content.thumbnailUrl ?: "",
            videoLength = content.videoLength) {
        this.children.addAll(content.children.map { ContentLocal(it, "") })   // pages belong to their content, not to the event's list
    }
}
