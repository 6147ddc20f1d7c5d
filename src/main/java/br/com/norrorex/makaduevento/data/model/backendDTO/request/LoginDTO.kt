/*
 * Email and password login request, with a no-argument constructor that sets both to empty
 * strings.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.request

data class LoginDTO(val email: String, val password: String) {


    constructor() : this("","")
}
