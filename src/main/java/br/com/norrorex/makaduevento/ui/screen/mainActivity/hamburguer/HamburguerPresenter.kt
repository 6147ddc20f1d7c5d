/*
 * Drives the side navigation menu for the main screen. onStart fills the menu from
 * HamburguerRepository, registers a Realm change listener that pushes later changes to the view,
 * and shows the stored user. It also shows a heading for the selected event or institution, and
 * turns a chosen menu id into a fragment or an immediate action. The single Realm instance is
 * opened with the presenter and is used by every query, write and listener. onFinish must come
 * last, because it closes that instance.
 */
package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer

import android.content.Intent
import android.os.Bundle

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.data.model.localStorage.HamburguerLocal
import br.com.norrorex.makaduevento.data.repository.hamburguer.HamburguerRepository
import br.com.norrorex.makaduevento.data.repository.user.profile.UserProfileRepository
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.services.providers.updateSelectedEvent
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.eventList.EventListActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import br.com.norrorex.makaduevento.ui.screen.mainActivity.accreditation.AccreditationFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.content.ContentFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.generalInfo.GeneralInfoFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.papers.PaperFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.participants.ParticipantsFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.ScheduleFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.speakers.SpeakersFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.sponsors.SponsorFragment
import br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline.TimelineFragment
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import br.com.norrorex.makaduevento.utils.GENERAL_INFO_DEFAULT
import br.com.norrorex.makaduevento.utils.GENERAL_INFO_FAQ
import br.com.norrorex.makaduevento.utils.GENERAL_INFO_MAP
import br.com.norrorex.makaduevento.utils.GENERAL_INFO_REGULATION
import br.com.norrorex.makaduevento.utils.HAMB_ACCREDITATION
import br.com.norrorex.makaduevento.utils.HAMB_ALTER_EVENT
import br.com.norrorex.makaduevento.utils.HAMB_CONTENT
import br.com.norrorex.makaduevento.utils.HAMB_ENTITY
import br.com.norrorex.makaduevento.utils.HAMB_EVENT_MAP
import br.com.norrorex.makaduevento.utils.HAMB_FAQ
import br.com.norrorex.makaduevento.utils.HAMB_GENERAL_INFO
import br.com.norrorex.makaduevento.utils.HAMB_LOGOUT
import br.com.norrorex.makaduevento.utils.HAMB_PAPERS
import br.com.norrorex.makaduevento.utils.HAMB_PARTICIPANTS
import br.com.norrorex.makaduevento.utils.HAMB_REGULATION
import br.com.norrorex.makaduevento.utils.HAMB_SCHEDULE
import br.com.norrorex.makaduevento.utils.HAMB_SPEAKERS
import br.com.norrorex.makaduevento.utils.HAMB_SPONSORS
import br.com.norrorex.makaduevento.utils.HAMB_SUPPORT
import br.com.norrorex.makaduevento.utils.HAMB_TIMELINE
import br.com.norrorex.makaduevento.utils.supportUserId
import br.com.norrorex.makaduevento.utils.getHamburguer
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.toast
import br.com.norrorex.makaduevento.utils.logout

import io.realm.Realm

/**
 * Each call reads the selected event id, user token and white-label settings fresh from their
 * providers; the presenter keeps no copies of them.
 */
class HamburguerPresenter(val view: HamburguerViewContract) : HamburguerPresenterContract {

    /**
     * Opened when the presenter is built and closed in onFinish; a closed Realm throws on later
     * use, so the presenter must not be reused after onFinish.
     */
    override var realm: Realm = Realm.getDefaultInstance()

    /**
     * The user is read through UserProfileRepository; when it returns null the header is left as
     * it is.
     */
    override fun onStart() {
        view.setAdapterContent(loadMenu())
        val user = UserProfileRepository(view.getRoot(), view.returnContext()).getUser()
        if (user != null) view.setUserHamburguerInformation(user)
    }

    override fun onFinish() {
        // Listeners are detached before close so that no callback can reach the view of a finished
        // screen.
        realm.removeAllChangeListeners()
        realm.close()
    }

    override fun openProfile() {
        val intent = Intent(view.returnContext(), UserProfileActivity::class.java)
        // The extra key is "userId", but its value is the stored user token.
        intent.putExtra("userId", getUserToken(view.returnContext()))
        view.returnContext().startActivity(intent)
    }

    /**
     * The listener is registered before the repository loads and updates its cache, so later
     * changes to the stored items reach the view as well as this returned list.
     */
    override fun loadMenu(): List<HamburguerLocal> {
        subscribeOnLocalStorage()
        return HamburguerRepository(view).loadAndUpdateCache(view.returnContext())
    }

    /**
     * This does not re-subscribe; later updates rely on the listener set up by loadMenu.
     */
    override fun refreshMenu() {
        view.setAdapterContent(
            HamburguerRepository(view)
                .loadAndUpdateCache(view.returnContext())
        )
    }

    override fun removeSupportNotifications(hamburguerItem: HamburguerLocal) {
        // A managed Realm object may be changed only inside a write transaction; the commit also
        // fires the menu listener, so the badge count refreshes on screen.
        realm.executeTransaction {
            hamburguerItem.notificationCount = 0
        }
    }

    /**
     * TYPE_EVENT and TYPE_COMERCIAL both look up the stored event by the selected id, while
     * TYPE_ENTITY shows the white-label title.
     */
    override fun setEventSelectedName() {
        val whiteLabel = getWhiteLabel()
        // Nothing is shown when the white label is null, its type matches no branch, or no stored
        // event has the selected id.
        when (whiteLabel?.typeId) {
            TYPE_EVENT -> {
                realm.where(EventDTOLocal::class.java)
                    .equalTo("id", getSelectedEventId(view.returnContext()))
                    .findFirst()?.let { event ->
                        view.handleEventData(event)
                    }
            }
            TYPE_ENTITY -> {
                whiteLabel?.title?.let { title ->
                    view.setInstitutionName(title)
                }
            }
            TYPE_COMERCIAL -> {
                realm.where(EventDTOLocal::class.java)
                    .equalTo("id", getSelectedEventId(view.returnContext()))
                    .findFirst()?.let { event ->
                        view.handleEventData(event)
                    }
            }
        }
    }

    override fun subscribeOnLocalStorage() {
        // This clears every listener on the shared realm, not only the menu one, so repeated calls
        // never stack duplicate menu listeners.
        realm.removeAllChangeListeners()
        // When getHamburguer returns null, no listener is registered and the menu only changes
        // through refreshMenu.
        realm.getHamburguer(getSelectedEventId(view.returnContext()))?.findAll()
            ?.addChangeListener { results ->
                view.setAdapterContent(results.toMutableList())
            }
    }

    /**
     * A null result means nothing to embed: either the id is unknown or the item has already run
     * an action such as logout, support chat, or restarting an activity.
     */
    override fun getFragmentBy(hamburguerId: String): BaseFragment? {

        return when (hamburguerId) {

            //Content
            HAMB_CONTENT -> {
                ContentFragment.getInstance()
            }

            //Schedule
            HAMB_SCHEDULE -> {
                ScheduleFragment.getInstance()
            }

            // Logout
            HAMB_LOGOUT -> {
                // Logout returns null so the caller keeps its current fragment while the logout
                // takes effect.
                view.returnContext().logout()
                null
            }

            //Participants
            HAMB_PARTICIPANTS -> {
                ParticipantsFragment.getInstance()
            }

            //Accreditation
            HAMB_ACCREDITATION -> {
                AccreditationFragment.getInstance()
            }

            //Support chat
            HAMB_SUPPORT -> {
                // The chat opens against the fixed supportUserId, with a display name taken from
                // string resources.
                val intent = Intent(view.returnContext(), ChatActivity::class.java)
                intent.putExtra(
                    "userNameChat",
                    view.returnContext().getString(R.string.str_name_user_support)
                )
                intent.putExtra(
                    "userIdChat",
                    supportUserId
                )
                view.returnContext().startActivity(intent)
                null
            }

            //Home
            HAMB_ENTITY -> {
                // Event-only white labels have no institution home to return to, so the user only
                // sees a toast.
                if (
                    getWhiteLabel()?.typeId == TYPE_EVENT
                ) {
                    view.returnContext().toast(view.returnContext().getString(R.string.hamb_no_entity))
                } else {
                    // Stores an empty selected event id before MainActivity is restarted in a
                    // fresh task. NEW_TASK with CLEAR_TASK discards the current back stack.
                    updateSelectedEvent(view.returnContext(), "")
                    val mainIntent = Intent(view.returnContext(), MainActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    view.returnContext().startActivity(mainIntent)
                }
                null
            }

            //Events
            HAMB_ALTER_EVENT -> {
                val intent = Intent(view.returnContext(), EventListActivity::class.java)
                // The back stack is cleared, so pressing back from the event list cannot return to
                // the previous event's screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                view.returnContext().startActivity(intent)
                null
            }

            //Event General Information
            HAMB_GENERAL_INFO -> {
                // These four cases all open GeneralInfoFragment and differ only in the
                // "generalInfoType" string passed in its bundle.
                val bundle = Bundle()
                bundle.putString(
                    "generalInfoType",
                    GENERAL_INFO_DEFAULT
                )
                GeneralInfoFragment.getInstance(bundle)
            }

            //Speakers
            HAMB_SPEAKERS -> {
                SpeakersFragment.getInstance()
            }

            //Event General Information
            HAMB_FAQ -> {
                val bundle = Bundle()
                bundle.putString(
                    "generalInfoType",
                    GENERAL_INFO_FAQ
                )
                GeneralInfoFragment.getInstance(bundle)
            }

            //Papers
            HAMB_PAPERS -> {
                PaperFragment.getInstance()
            }

            //Event General Information
            HAMB_EVENT_MAP -> {
                val bundle = Bundle()
                bundle.putString(
                    "generalInfoType",
                    GENERAL_INFO_MAP
                )
                GeneralInfoFragment.getInstance(bundle)
            }

            //Event General Information
            HAMB_REGULATION -> {
                val bundle = Bundle()
                bundle.putString(
                    "generalInfoType",
                    GENERAL_INFO_REGULATION
                )
                GeneralInfoFragment.getInstance(bundle)
            }

            //Timeline
            HAMB_TIMELINE -> {
                TimelineFragment.getInstance()
            }

            //Sponsors
            HAMB_SPONSORS -> {
                SponsorFragment.getInstance()
            }
            else -> {
                null
            }
        }
    }
}
