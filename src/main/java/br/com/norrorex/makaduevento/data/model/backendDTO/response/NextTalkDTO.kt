/*
 * Holds a talk's id, title, room, favorite flag and start and end dates, and as a data class it
 * gets equality and copy.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response

import java.util.Date

data class NextTalkDTO(
        var id: String,
        var title: String,
        var room: String,
        var favorited: Boolean,
        var startDate: Date,
        var endDate: Date
) {

    /**
     * Both dates default to the time of construction rather than null, and favorited starts false.
     */
    constructor() : this(
            "",
            "",
            "",
            false,
            Date(),
            Date()
    )
}
