/*
 * Declares what the schedule search presenter offers beyond the base lifecycle: the cached talks
 * that belong to a given event id.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.search

import br.com.norrorex.makaduevento.base.BasePresenterContract
import br.com.norrorex.makaduevento.data.model.backendDTO.response.talk.v2.TalkDTOLocal

interface ScheduleSearchPresenterContract: BasePresenterContract {

    fun loadAllFromCache(eventId: String): MutableList<TalkDTOLocal>
}
