package br.com.norrorex.makaduevento.data.model.backendDTO.response.institutions

class PostResponseDTO
