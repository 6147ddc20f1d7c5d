/*
 * Presenter contract for participants, adding nothing to BasePresenterContract.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.participants

import br.com.norrorex.makaduevento.base.BasePresenterContract

interface ParticipantsPresenterContract : BasePresenterContract
