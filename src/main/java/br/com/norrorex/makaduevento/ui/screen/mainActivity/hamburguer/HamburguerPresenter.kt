package br.com.norrorex.makaduevento.ui.screen.mainActivity.hamburguer

import android.content.Intent
import android.os.Bundle

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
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
import br.com.norrorex.makaduevento.utils.supportUserId
import br.com.norrorex.makaduevento.utils.getHamburguer
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.toast
import br.com.norrorex.makaduevento.utils.logout

import io.realm.Realm

class HamburguerPresenter(val view: HamburguerViewContract) : HamburguerPresenterContract {

    override var realm: Realm = Realm.getDefaultInstance()

    override fun onStart() {
        view.setAdapterContent(loadMenu())
        val user = UserProfileRepository(view.getRoot(), view.returnContext()).getUser()
        if (user != null) view.setUserHamburguerInformation(user)
    }

    override fun onFinish() {
        realm.removeAllChangeListeners()
        realm.close()
    }

    override fun openProfile() {
        val intent = Intent(view.returnContext(), UserProfileActivity::class.java)
        intent.putExtra("userId", getUserToken(view.returnContext()))
        view.returnContext().startActivity(intent)
    }

    override fun loadMenu(): List<HamburguerLocal> {
        subscribeOnLocalStorage()
        return HamburguerRepository(view).loadAndUpdateCache(view.returnContext())
    }

    override fun refreshMenu() {
        view.setAdapterContent(
            HamburguerRepository(view)
                .loadAndUpdateCache(view.returnContext())
        )
    }

    override fun removeSupportNotifications(hamburguerItem: HamburguerLocal) {
        realm.executeTransaction {
            hamburguerItem.notificationCount = 0
        }
    }

    override fun setEventSelectedName() {
        val whiteLabel = getWhiteLabel()
        when (whiteLabel?.typeId) {
            1 -> {
                realm.where(EventDTOLocal::class.java)
                    .equalTo("id", getSelectedEventId(view.returnContext()))
                    .findFirst()?.let { event ->
                        view.handleEventData(event)
                    }
            }
            2 -> {
                whiteLabel?.title?.let { title ->
                    view.setInstitutionName(title)
                }
            }
            3 -> {
                realm.where(EventDTOLocal::class.java)
                    .equalTo("id", getSelectedEventId(view.returnContext()))
                    .findFirst()?.let { event ->
                        view.handleEventData(event)
                    }
            }
        }
    }

    override fun subscribeOnLocalStorage() {
        realm.removeAllChangeListeners()
        realm.getHamburguer(getSelectedEventId(view.returnContext()))?.findAll()
            ?.addChangeListener { results ->
                view.setAdapterContent(results.toMutableList())
            }
    }

    override fun getFragmentBy(hamburguerId: String): BaseFragment? {

        return when (hamburguerId) {

            //Content
            "869f24b9-413f-4f98-9fcb-1c68aa7fd32e" -> {
                ContentFragment.getInstance()
            }

            //Schedule
            "b6a66e0c-5e83-4d09-a79f-3a0bab8573a1" -> {
                ScheduleFragment.getInstance()
            }

            // Logout
            "cba48594-6931-4a75-93d5-db53f8a3d2ec" -> {
                view.returnContext().logout()
                null
            }

            //Participants
            "2f13765d-f774-4a0e-98db-a4dd9a67db63" -> {
                ParticipantsFragment.getInstance()
            }

            //Accreditation
            "41500fdf-811d-4005-9c24-055db3a365fb" -> {
                AccreditationFragment.getInstance()
            }

            //Support chat
            "f575d2a2-b47a-4ddf-9c1c-5ec3879a87f6" -> {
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
            "d1c9f94c-8c6f-4ace-9a79-f926f41fee3c" -> {
                if (
                    getWhiteLabel()?.typeId == 1
                ) {
                    view.returnContext().toast(view.returnContext().getString(R.string.hamb_no_entity))
                } else {
                    updateSelectedEvent(view.returnContext(), "")
                    val mainIntent = Intent(view.returnContext(), MainActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    view.returnContext().startActivity(mainIntent)
                }
                null
            }

            //Events
            "3d7c4fdd-b55c-40e0-a2db-77ef663ac779" -> {
                val intent = Intent(view.returnContext(), EventListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                view.returnContext().startActivity(intent)
                null
            }

            //Event General Information
            "3650deb5-a1e1-4d76-a7ed-cd76d238e67d" -> {
                val bundle = Bundle()
                bundle.putString(
                    "generalInfoType",
                    "21a8d7bf-697f-459c-ab9d-2424a13aedbe"
                )
                GeneralInfoFragment.getInstance(bundle)
            }

            //Speakers
            "fc8dccfa-13eb-4d27-8c96-9eaf2546005a" -> {
                SpeakersFragment.getInstance()
            }

            //Event General Information
            "09b2110b-78dc-4be5-82f9-da57f1847540" -> {
                val bundle = Bundle()
                bundle.putString(
                    "generalInfoType",
                    "684f2716-09c2-4086-8274-33cd1a620309"
                )
                GeneralInfoFragment.getInstance(bundle)
            }

            //Papers
            "454e98e9-3646-492e-95fd-733d26ab010e" -> {
                PaperFragment.getInstance()
            }

            //Event General Information
            "15cd14d3-ad00-49c8-8677-a7a6b683a916" -> {
                val bundle = Bundle()
                bundle.putString(
                    "generalInfoType",
                    "e1c65555-5f70-411a-85dd-ca885ca0ab0f"
                )
                GeneralInfoFragment.getInstance(bundle)
            }

            //Event General Information
            "eabb3b0b-4e22-4305-97aa-f9362e56afac" -> {
                val bundle = Bundle()
                bundle.putString(
                    "generalInfoType",
                    "5f4ca956-73bc-44c4-a3a5-f5ceecdc3f0b"
                )
                GeneralInfoFragment.getInstance(bundle)
            }

            //Timeline
            "54f6b34a-b7ad-4a7c-a92a-aba53138fbe6" -> {
                TimelineFragment.getInstance()
            }

            //Sponsors
            "6dbe62d3-8f59-4dd6-b680-a706b4b0dd73" -> {
                SponsorFragment.getInstance()
            }
            else -> {
                null
            }
        }
    }
}
