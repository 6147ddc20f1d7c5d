package br.com.norrorex.makaduevento.data.repository.event

interface IEventRepository
