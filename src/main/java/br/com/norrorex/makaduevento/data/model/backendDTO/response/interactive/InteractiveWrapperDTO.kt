package br.com.norrorex.makaduevento.data.model.backendDTO.response.interactive

class InteractiveWrapperDTO(var interactive: InteractiveDTO? = null)
