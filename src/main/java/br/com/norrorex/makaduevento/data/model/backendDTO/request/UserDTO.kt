/*
 * Holds the user fields sent to the backend, and each secondary constructor fills any field it
 * does not take with an empty string.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

open class UserDTO(
        var email : String,
        var name : String,
        var password : String,
        var surname: String,
        var phoneNumber: String,
        var jobTitle: String,
        var profilePictureUrl: String,
        var enterpriseInstitution: String,
        var description: String
) {
    /**
     * Takes only email, name and password, so the six profile fields start as empty strings.
     */
    constructor(email: String, name: String, password: String) : this(
            email,
            name,
            password,
            surname = "",
            phoneNumber = "",
            jobTitle = "",
            profilePictureUrl = "",
            enterpriseInstitution = "",
            description = ""
    )
    /**
     * Sets every field to an empty string; UpdateUserDTO goes through this constructor and then
     * assigns the fields it copies.
     */
    constructor() : this(
            email = "",
            name = "",
            password = "",
            surname = "",
            phoneNumber = "",
            jobTitle = "",
            profilePictureUrl = "",
            enterpriseInstitution = "",
            description = ""
    )
}
