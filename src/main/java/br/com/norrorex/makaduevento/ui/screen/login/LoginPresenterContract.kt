/*
 * Declares what the login screen can ask of its presenter: an email existence check, sign-in,
 * account creation and password recovery, with the sign-in and creation calls taking optional
 * white-label data.
 */
package br.com.norrorex.makaduevento.ui.screen.login

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.request.LoginDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.request.UserDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO

interface LoginPresenterContract : BasePresenterContract{
    fun verifyExistsEmail(email: String)
    fun emailLogin(loginDTO: LoginDTO, whiteLabel: WhiteLabelDTO?)
    fun createAccount(userDTO: UserDTO, whiteLabel: WhiteLabelDTO?)
    fun forgetPassword(email: String)
}
