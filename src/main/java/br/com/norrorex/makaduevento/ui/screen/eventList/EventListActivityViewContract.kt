/*
 * Declares what the event list screen gives its presenter: showing event lists flagged as cached
 * or not, a root view for the repository, and list setup.
 */
package br.com.norrorex.makaduevento.ui.screen.eventList

import android.view.ViewGroup
import br.com.norrorex.makaduevento.base.BaseActivityViewContract
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal

interface EventListActivityViewContract: BaseActivityViewContract<EventListPresenterContract> {

    fun setAdapterContent(events: List<EventDTOLocal>, fromCache: Boolean)

    fun getRootView(): ViewGroup

    fun setUpRecyclerView()
}
