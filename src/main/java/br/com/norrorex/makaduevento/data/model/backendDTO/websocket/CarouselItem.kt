package br.com.norrorex.makaduevento.data.model.backendDTO.websocket

import br.com.norrorex.makaduevento.data.model.backendDTO.response.content.ContentDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SimpleSpeakerDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkDTO

// type: one of the carroussel*Type constants of ConstantUtils
class CarouselItem(
        var id: String = "",
        var type: Int = 0,
        var thumbnail: String = "",
        var medias: List<ContentDTO> = arrayListOf(),
        var talk: ScheduleTalkDTO = ScheduleTalkDTO(),
        var speaker: SimpleSpeakerDTOLocal = SimpleSpeakerDTOLocal(),
        var externalLink: String = ""
)
