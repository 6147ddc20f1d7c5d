/*
 * Shows one speaker's detail screen. The activity sets up its toolbar, creates a
 * SpeakerDetailPresenter and calls its onStart to open the Realm, then asks it to load the speaker
 * whose id arrived in the launching intent. The presenter hands back a SpeakerDetailDTOLocal
 * through updateScreenInfo. That method fills the picture, name and linkified bio, moves the event
 * chosen by the white label type to the front, and passes the events to setItens. setItens turns
 * each event into an expandable group of talks, where a row click opens TalkDetailActivity or
 * toggles a like through the presenter, and onDestroy lets the presenter close what onStart
 * opened.
 */
package br.com.norrorex.makaduevento.ui.screen.speakerDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_COMERCIAL
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_ENTITY
import br.com.norrorex.makaduevento.data.model.backendDTO.response.TYPE_EVENT
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.ScheduleTalkLocalParcelable
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerDetailDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerEvent
import br.com.norrorex.makaduevento.data.model.backendDTO.response.speakers.SpeakerEventParcelable
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.OnExpandableRowClick
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapterEspandable.EventGroup
import br.com.norrorex.makaduevento.ui.screen.mainActivity.schedule.category.SubCategory.TalkListAdapterEspandable.TalkListAdapterEspandable
import br.com.norrorex.makaduevento.ui.screen.talkDetail.TalkDetailActivity
import br.com.norrorex.makaduevento.utils.getWhiteLabel
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.notShow
import br.com.norrorex.makaduevento.utils.show
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_speaker_detail.*

class SpeakerDetailActivity : BaseActivity(), SpeakerDetailViewContract {

    // Top-level layout that the presenter reads as viewContract.root and passes to each
    // TalkRepository it builds.
    override val root: ViewGroup
        get() = findViewById<CoordinatorLayout>(R.id.cl_speaker_detail)

    // Set once in onCreate through setPresenter, and every later call into the presenter goes
    // through this field.
    lateinit var speakerPresenter: SpeakerDetailPresenterContract

    // Replaced by a new adapter on each setItens call rather than updated in place.
    lateinit var talkListAdapter: TalkListAdapterEspandable

    override fun setPresenter(presenter: SpeakerDetailPresenterContract) {
        speakerPresenter = presenter
    }

    override fun setUpAdapter() {
    }

    override fun hasBackButton() = true

    override fun activityName() = SpeakerDetailActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speaker_detail)
        val mToolbar = findViewById<Toolbar>(R.id.toolbar_speaker_detail)
        setSupportActionBar(mToolbar)
        supportActionBar?.title = ""
        setActionBarBackArrow()

        setUpAdapter()
        // The presenter must exist and its onStart must have opened the Realm before
        // loadSpeakerDetail runs, because the speaker lookup queries that Realm.
        setPresenter(SpeakerDetailPresenter(this))
        speakerPresenter.onStart()
        val speakerId = intent.getStringExtra("speakerId")
        val nameSpeaker = findViewById<EditText>(R.id.tv_speaker_name_speaker_details)
        // Clearing the key listener stops the name EditText from taking typed input while it still
        // shows its text.
        nameSpeaker.keyListener = null
        speakerPresenter.loadSpeakerDetail(speakerId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Realm that onStart opened during onCreate.
        speakerPresenter.onFinish()
    }

    override fun setItens(events: List<SpeakerEvent>){
        // Builds one EventGroup per speaker event in list order, titled by the event and holding
        // the talks taken from its parcelable wrapper.
        var listEventGroup: ArrayList<EventGroup> = ArrayList()
        events.forEach {
            val speakerEventParcelable = SpeakerEventParcelable(it)
            listEventGroup.add(EventGroup(it.title, speakerEventParcelable.talks))
        }

        // A fresh adapter replaces any previous one, so a second call with a reordered list
        // redraws the whole list.
        talkListAdapter = TalkListAdapterEspandable(
                listEventGroup,
                this.returnContext(),
                handleTalkDetails(),
                handleLikeTalk(),
                this
        )


        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(returnContext())
        rv_talk_list_speaker_detail.layoutManager = mLayoutManager
        rv_talk_list_speaker_detail.adapter = talkListAdapter

    }


    // Row handler that opens TalkDetailActivity and passes the talk's id under the "talkId" extra.
    override fun handleTalkDetails() : OnExpandableRowClick{
        return object : OnExpandableRowClick {
            override fun onPositionClicked(talk: ScheduleTalkLocalParcelable) {
                val talkDetailsIntent = Intent(returnContext(), TalkDetailActivity::class.java)
                talkDetailsIntent.putExtra("talkId", talk.id)
                startActivity(talkDetailsIntent)
            }
        }
    }

    override fun handleLikeTalk() : OnExpandableRowClick{
        return object : OnExpandableRowClick {
            override fun onPositionClicked(talk: ScheduleTalkLocalParcelable) {
                // The flag on the row object flips before the presenter call, so a talk with
                // favorited true becomes false locally and then unlikeTalk(id) is sent.
                if (talk.favorited) {
                    talk.favorited = false
                    speakerPresenter.unlikeTalk(talk.id)
                } else {
                    talk.favorited = true
                    speakerPresenter.likeTalk(talk.id)
                }
            }
        }
    }


    override fun returnContext(): Context = this

    override fun updateScreenInfo(speaker: SpeakerDetailDTOLocal)  {

        val urlImage = speaker.profilePictureUrl
        val speakerImagePicture : CircleImageView  = findViewById<CircleImageView>(R.id.civ_speaker_picture_speaker_detail)
        urlImage.loadImage(speakerImagePicture, returnContext())

        val nameSpeaker = findViewById<EditText>(R.id.tv_speaker_name_speaker_details)
        nameSpeaker.setText(speaker.name)

        val presentationSpeaker = findViewById<TextView>(R.id.tv_presentation_speaker_detail)
        presentationSpeaker.text = speaker.about
        // Links are added only after the text is set, because Linkify scans the view's current
        // text; tv_presentation_speaker_detail is the same view as presentationSpeaker.
        Linkify.addLinks(tv_presentation_speaker_detail, Linkify.ALL);

        val tvTalkListDetail = findViewById<TextView>(R.id.tv_talk_list_speaker_detail)
        // The talk header and list are made visible here so that the TYPE_COMERCIAL branch below
        // can hide them again.
        tvTalkListDetail.show()

        val talkListDetail = findViewById<RecyclerView>(R.id.rv_talk_list_speaker_detail)
        talkListDetail.show()


        val whiteLabelProperties = getWhiteLabel()

        // The white label type decides which event is shown first
        var selectedEvent: String = ""
        // Without white label properties, or with a type that no branch matches, selectedEvent
        // keeps its initial value.
        if (whiteLabelProperties != null) {
                when(whiteLabelProperties.typeId) {
                    TYPE_EVENT -> {
                        selectedEvent = returnContext().getSelectedEventId()
                    }
                    TYPE_ENTITY->{
                        // Entity labels prefer a stored selected event id and fall back to the
                        // institution's id when none is stored, and institution must be non-null
                        // here or !! throws.
                        selectedEvent =if(returnContext().getSelectedEventId()!=""){
                            returnContext().getSelectedEventId()
                        } else{
                            whiteLabelProperties.institution!!.id
                        }
                    }
                    TYPE_COMERCIAL->{
                        selectedEvent=returnContext().getSelectedEventId()
                        // Commercial labels hide the talk section, although setItens below still
                        // fills the list.
                        tvTalkListDetail.notShow()
                        talkListDetail.notShow()
                    }
                }
        }
             // findLast picks the last event whose id equals selectedEvent.
             var mainEventWhiteLabel = speaker.events.findLast {
                        it.id == selectedEvent
                    }

                    // Move the selected event to the top of the list
                    if(mainEventWhiteLabel!=null){
                        // Moving the match to index 0 changes speaker.events in place, so events
                        // [A, B, C] with B selected become [B, A, C].
                        speaker.events.remove(mainEventWhiteLabel)
                        speaker.events.add(0,mainEventWhiteLabel)
                    }

                setItens(speaker.events)
    }

}
