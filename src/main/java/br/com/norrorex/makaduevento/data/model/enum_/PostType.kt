package br.com.norrorex.makaduevento.data.model.enum_

// Post types sent by the server (BASIC, PINNED) and the timeline's own rows (CAROUSEL, RATE_EVENT)
enum class PostType(val id: Int) {
    BASIC(1), PINNED(2), CAROUSEL(3), RATE_EVENT(4);

    companion object {
        fun fromInt(id: Int): PostType? = values().firstOrNull { it.id == id }
    }
}
