package br.com.norrorex.makaduevento.data.model.backendDTO.response.content

class ContentTypeDTO(
        var mediaType: String = "",
        var medias: List<ContentDTO> = arrayListOf()
)
