package br.com.norrorex.makaduevento.data.model.backendDTO.response.content

import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SimpleSpeakerDTOLocal

class ContentDTO(
        var id: String = "",
        var url: String = "",
        var description: String = "",
        var favorited: Boolean = false,
        var featured: Boolean = false,
        var mediaType: MediaTypeDTOLocal = MediaTypeDTOLocal(),
        var children: List<ContentDTO> = arrayListOf(),
        var speaker: SimpleSpeakerDTOLocal = SimpleSpeakerDTOLocal(),
        var thumbnailUrl: String? = null,
        var videoLength: String = ""
)
