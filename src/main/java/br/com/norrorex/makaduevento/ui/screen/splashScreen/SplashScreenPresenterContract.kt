package br.com.norrorex.makaduevento.ui.screen.splashScreen

import br.com.norrorex.makaduevento.base.BasePresenterContract

/**
 * Splash logic: login check, white label loading and routing; foward depends on the white label
 * already being cached.
 */
interface SplashScreenPresenterContract : BasePresenterContract {

    /**
     * Returns whether the user is logged in
     */
    fun isUserLogged() : Boolean


    /**
     * Returns whether the user has selected an event
     */
    fun hasBeenSelectingEvent() : Boolean


    /**
     * This method will redirect to the first screen in the app
     */
    fun foward()

    /**
     * Method that will load the WhiteLabel
     */
    fun getWhiteLabel(view: SplashScreenActivityViewContract)

}
