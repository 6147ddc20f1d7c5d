package br.com.norrorex.makaduevento.data.model.backendDTO.response.comment

import br.com.norrorex.makaduevento.data.model.backendDTO.response.PostDTO

// GET posts/{id} answers with the same post shape as the timeline
typealias PostFullDTO = PostDTO
