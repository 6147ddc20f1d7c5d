package br.com.norrorex.makaduevento.data.model.backendDTO.response.chat

class MessageSeenDTO(val id: String)
