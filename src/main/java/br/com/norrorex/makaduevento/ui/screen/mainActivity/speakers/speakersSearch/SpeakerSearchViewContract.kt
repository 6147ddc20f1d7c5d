/*
 * Activity view contract typed to SpeakerSearchPresenterContract, adding no members.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.speakersSearch

import br.com.norrorex.makaduevento.base.BaseActivityViewContract

interface SpeakerSearchViewContract : BaseActivityViewContract<SpeakerSearchPresenterContract>
