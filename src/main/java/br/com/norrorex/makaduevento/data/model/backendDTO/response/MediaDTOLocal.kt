/*
 * Keeps a media item's description and URL as a Realm object keyed by id.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MediaDTOLocal(
        var description: String,
        var url: String,
        @PrimaryKey
        var id: String
) : RealmObject() {

    /**
     * Gives Realm the no-argument constructor it needs, with all three fields set to empty
     * strings.
     */
    constructor() : this(
            description = "",
            url = "",
            id = ""
            )

}
