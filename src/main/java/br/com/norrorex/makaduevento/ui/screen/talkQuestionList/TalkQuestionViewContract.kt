/*
 * What the question-list screen exposes to its presenter: a root view group and a callback that
 * receives the loaded talks.
 */
package br.com.norrorex.makaduevento.ui.screen.talkQuestionList

import android.view.ViewGroup

import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v1.ScheduleTalkLocal

interface TalkQuestionViewContract : BaseActivityViewContract<TalkQuestionPresenterContract>{

    val root : ViewGroup

    fun setContent(talks : List<ScheduleTalkLocal>)
}
