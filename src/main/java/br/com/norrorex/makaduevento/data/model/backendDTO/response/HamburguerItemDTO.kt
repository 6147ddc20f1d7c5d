/*
 * Holds a label, id, notification count and order, and its no-argument form sets empty strings and
 * zeros.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response

class HamburguerItemDTO(
        var label: String,
        var id: String,
        var notificationCount: Int,
        var order: Int
) {

    constructor() : this(
            "",
            "",
            0,
            0
    )

}
