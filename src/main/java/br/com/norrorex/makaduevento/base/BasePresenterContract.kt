package br.com.norrorex.makaduevento.base

interface BasePresenterContract {
    fun onStart()
    fun onFinish()
}
