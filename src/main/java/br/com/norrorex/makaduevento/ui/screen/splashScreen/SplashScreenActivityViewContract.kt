package br.com.norrorex.makaduevento.ui.screen.splashScreen

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract

/**
 * View side of the splash screen, paired with SplashScreenPresenterContract through setPresenter.
 */
interface SplashScreenActivityViewContract : BaseActivityViewContract<SplashScreenPresenterContract> {

    /**
     * This method callback wil be launched after splashScreenPresenter.getWhiteLabel has run.
     */
    fun onWhiteLabelLoaded()

    /**
     * Method that return the root layout of SplashScreen
     */
    fun getRoot(): ViewGroup
}
