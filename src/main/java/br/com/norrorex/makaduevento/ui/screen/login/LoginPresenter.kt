/*
 * Forwards each screen request to a new LoginRepositoryNetwork built from the view's root view and
 * context. It keeps no state of its own besides the view reference. onStart is the only method
 * here that writes back to the view, by setting whiteLabel.
 */
package br.com.norrorex.makaduevento.ui.screen.login

import br.com.norrorex.makaduevento.data.model.backendDTO.request.LoginDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.request.UserDTO
import br.com.norrorex.makaduevento.data.model.backendDTO.response.WhiteLabelDTO
import br.com.norrorex.makaduevento.data.repository.user.login.LoginRepositoryNetwork
import br.com.norrorex.makaduevento.utils.getWhiteLabel

class LoginPresenter(val loginViewContract: LoginActivityViewContract) :
    LoginPresenterContract {

    override fun onStart() {
        loginViewContract.whiteLabel = getWhiteLabel()
    }

    /**
     * A fresh repository is built on every call, so no repository state carries over between
     * requests.
     */
    override fun verifyExistsEmail(email: String) {
        val loginRepository =
            LoginRepositoryNetwork(loginViewContract.rootView, loginViewContract.returnContext())
        loginRepository.verifiyEmailExists(email)
    }

    override fun emailLogin(loginDTO: LoginDTO, whiteLabel: WhiteLabelDTO?) {
        val loginRepository =
            LoginRepositoryNetwork(loginViewContract.rootView, loginViewContract.returnContext())
        loginRepository.loginUser(loginDTO, whiteLabel)
    }

    override fun createAccount(userDTO: UserDTO, whiteLabel: WhiteLabelDTO?) {
        val loginRepository =
            LoginRepositoryNetwork(loginViewContract.rootView, loginViewContract.returnContext())
        loginRepository.createUser(userDTO, whiteLabel)

    }

    override fun forgetPassword(email: String) {
        val loginRepository =
            LoginRepositoryNetwork(loginViewContract.rootView, loginViewContract.returnContext())
        loginRepository.forgetPassword(email)
    }

    /**
     * Empty, because this presenter holds nothing that needs releasing.
     */
    override fun onFinish() {
    }
}
