package br.com.norrorex.makaduevento.data.model.enum_

enum class SocialNetworkType(val id: Int) {
    NONE(0), FACEBOOK(1), GOOGLE(2)
}
