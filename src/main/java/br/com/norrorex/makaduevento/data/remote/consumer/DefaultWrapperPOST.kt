package br.com.norrorex.makaduevento.data.remote.consumer

class DefaultWrapperPOST<T>(var response: T)
