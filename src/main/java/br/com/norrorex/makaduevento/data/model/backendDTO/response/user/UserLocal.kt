/*
 * Keeps a user locally as a Realm object keyed by id and tied to one event through eventId, with
 * social networks and roles in Realm lists; the second constructor turns a backend UserResponseDTO
 * into this record.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response.user

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class UserLocal(
    @PrimaryKey
    var id: String,
    var eventId: String,
    var name: String,
    var surname: String,
    var phoneNumber: String,
    var email: String,
    var enterpriseInstitution: String,
    var jobTitle: String,
    var description: String,
    var profilePicture: String,
    var verified: Boolean,
    var qntyUnreadMessages: Int,
    var socialNetwork: RealmList<SocialNetworkDTOLocal>,
    var roles: RealmList<RoleDTOLocal>
): RealmObject() {

    /**
     * No-argument constructor for Realm, filled with placeholder strings, false, zero and empty
     * lists.
     */
    constructor(): this("", "", "", "",
        "", "", "",
        "", "", "",
        false, 0,
        RealmList(), RealmList())

    // Builds the local copy of a backend user, bound to the given event
    constructor(user: UserResponseDTO, eventId: String): this(
        user.id, eventId, user.name, user.surname,
        user.phoneNumber, user.email, user.enterpriseInstitution,
        user.jobTitle, user.description, user.profilePictureUrl,
        user.verified, user.qntyUnreadMessages, RealmList(), RealmList()) {
        // Lists start empty in the primary call, then receive the DTO's entries in order.
        this.socialNetwork.addAll(user.socialNetwork)
        this.roles.addAll(user.roles)
    }

}
