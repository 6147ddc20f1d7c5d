/*
 * Builds a user update payload that adds an id to the inherited user fields, starting either empty
 * or copied from a locally stored user.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal

open class UpdateUserDTO(
        val id: String) : UserDTO() {

    constructor() : this(
            ""
    )

    /**
     * The stored profilePicture lands in profilePictureUrl, and password is not copied, so it
     * keeps the empty default from UserDTO's no-argument constructor.
     */
    constructor(user: UserLocal) : this(
            id = user.id
    ) {
        this.description = user.description
        this.email = user.email
        this.jobTitle = user.jobTitle
        this.name = user.name
        this.enterpriseInstitution = user.enterpriseInstitution
        this.phoneNumber = user.phoneNumber
        this.surname = user.surname
        this.profilePictureUrl = user.profilePicture

    }
}
