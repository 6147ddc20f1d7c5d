package br.com.norrorex.makaduevento.data.remote.consumer

class DefaultWrapperGET<T>(var response: T)
