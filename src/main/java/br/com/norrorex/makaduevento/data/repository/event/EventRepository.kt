/*
 * Routes event requests from the event list and accreditation screens either to a network
 * repository or to the Realm cache. Network loads pick their endpoint from the white label's type.
 * loadAndUpdateCache uses both sources: it returns the cache at once while a refresh runs in the
 * background. Each network method builds a fresh EventRepositoryNetwork from this class's view
 * group and context, so calls share no request state.
 */
package br.com.norrorex.makaduevento.data.repository.event

import android.content.Context
import android.view.ViewGroup

import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.repository.event.local.EventRepositoryLocal
import br.com.norrorex.makaduevento.data.repository.event.remote.EventRepositoryNetwork
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivityViewContract
import br.com.norrorex.makaduevento.ui.screen.mainActivity.accreditation.AccreditationViewContract
import br.com.norrorex.makaduevento.utils.getWhiteLabel

class EventRepository(val viewGroup: ViewGroup, val context: Context) : IEventRepository {

    /**
     * Does nothing when getWhiteLabel returns null, when its typeId matches none of the three
     * constants, or when an entity white label has no institution. Results reach viewContract only
     * through the network consumers.
     */
    fun loadFromNetwork(lockScreen: Boolean, viewContract: EventListActivityViewContract) {
        val whiteLabel = getWhiteLabel()
        // Type 2 loads the events of the white label's institution, types 1 and 3 load by white label
        when(whiteLabel?.typeId) {
            TYPE_ENTITY -> {
                if (whiteLabel!!.institution != null) {
                    EventRepositoryNetwork(viewGroup, context).loadFromNetwork(lockScreen, viewContract, whiteLabel.institution!!.id)
                }
            }
            TYPE_EVENT -> {
                EventRepositoryNetwork(viewGroup, context).loadFromNetwork(lockScreen, viewContract)
            }
            TYPE_COMERCIAL -> {
                EventRepositoryNetwork(viewGroup, context).loadFromNetwork(lockScreen, viewContract)
            }
        }
    }

    fun loadFromCache(): List<EventDTOLocal> {
        return EventRepositoryLocal().loadFromCache()
    }

    /**
     * The cached list is returned right away, and the screen is locked only when there is nothing
     * to show: an empty cache gives lockScreen true, while three cached events give false.
     */
    fun loadAndUpdateCache(viewContract: EventListActivityViewContract): List<EventDTOLocal> {
        val response = loadFromCache()
        this.loadFromNetwork(response.isEmpty(), viewContract)
        return response
    }

    fun followEvent(eventId: String) {
        EventRepositoryNetwork(viewGroup, context).followEvent(eventId)
    }

    fun unFollowEvent(eventId: String) {
        EventRepositoryNetwork(viewGroup, context).unFollowEvent(eventId)
    }

    fun hasSubscription(eventId: String, email: String, viewContract: AccreditationViewContract) {
        EventRepositoryNetwork(viewGroup, context).hasSubscription(eventId, email, viewContract)
    }
}
