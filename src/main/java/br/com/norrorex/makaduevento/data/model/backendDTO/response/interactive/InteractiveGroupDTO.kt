package br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive

import java.util.Date

class InteractiveGroupDTO(
        var id: String = "",
        var name: String = "",
        var place: String = "",
        var startDate: Date = Date(),
        var endDate: Date = Date(),
        var labelDate: String = "",
        var interactive: InteractiveDTO? = null
)
