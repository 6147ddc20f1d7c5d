/*
 * Shows one sponsor's details. onCreate reads the sponsor id from the intent and the selected
 * event id. It opens the presenter's Realm through onStart and asks the presenter to load the
 * sponsor, which calls back into updateScreen to fill the banner, texts and link icons. onDestroy
 * releases the presenter's resources. The presenter's onStart has to run before loadSponsor and
 * onFinish, and this order of calls keeps that.
 */
package br.com.norrorex.makaduevento.ui.screen.sponsorDetail

import android.content.Context
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.sponsor.SponsorDTOLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.setLinkOrHide

class SponsorDetailActivity : BaseActivity(), SponsorDetailViewContract {

    override fun getRoot(): ViewGroup {
        return findViewById<CoordinatorLayout>(R.id.cl_sponsor_detail_root)
    }

    override fun activityName(): String  {
        return SponsorDetailActivity::class.java.simpleName
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    /**
     * Set through setPresenter in onCreate; because it is lateinit, onDestroy checks isInitialized
     * before using it.
     */
    lateinit var sponsorDetailPresenter: SponsorDetailPresenterContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sponsor)

        // Get the custom Toolbar and set it to the activity.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_sponsor))
        // Set an empty title on the Toolbar.
        supportActionBar?.apply {
            // Clears the action bar title so no text appears on the custom toolbar.
            title = ""
        }

        setActionBarBackArrow()

        setPresenter(SponsorDetailPresenter(this))

        val sponsorId = intent.getStringExtra("sponsorId")

        // Must come before loadSponsor, because it opens the Realm instance that loadSponsor
        // queries.
        sponsorDetailPresenter.onStart()

        val eventId : String = returnContext().getSelectedEventId()

        sponsorDetailPresenter.loadSponsor(eventId, sponsorId)
    }

    override fun onDestroy() {
        // Guards against onCreate having stopped before setPresenter ran; onFinish would otherwise
        // throw on the uninitialized property.
        if(this::sponsorDetailPresenter.isInitialized){
            sponsorDetailPresenter.onFinish()
        }
        super.onDestroy()
    }

    override fun returnContext(): Context {
        return this
    }

    override fun setPresenter(presenter: SponsorDetailPresenterContract) {
        sponsorDetailPresenter = presenter
    }

    override fun isActivityRunning(): Boolean {
        // Reports false once the activity has been destroyed.
        return ! this.isDestroyed()
    }

    /**
     * Sets every view from the given sponsor, so a repeated call overwrites the previous values.
     */
    override fun updateScreen(sponsor: SponsorDTOLocal) {

        sponsor.bannerDetailPictureUrl.loadImage(findViewById<ImageView>(R.id.iv_sponsor_banner_image),
                returnContext())

        findViewById<TextView>(R.id.tv_presentation_sponsor_detail).text = sponsor.presentation

        findViewById<TextView>(R.id.tv_sponsor_level_detail).text = sponsor.sponsorLevel

        findViewById<TextView>(R.id.tv_sponsor_name_detail).text = sponsor.name

        // Each of the six link icons gets its own link, together with the context, through
        // setLinkOrHide.
        findViewById<ImageView>(R.id.iv_sponsor_facebook_link).setLinkOrHide(sponsor.facebookLink, returnContext())

        findViewById<ImageView>(R.id.iv_sponsor_google_plus_link).setLinkOrHide(sponsor.googlePlusLink, returnContext())

        findViewById<ImageView>(R.id.iv_sponsor_instagram_link).setLinkOrHide(sponsor.instagramLink, returnContext())

        findViewById<ImageView>(R.id.iv_sponsor_twitter_link).setLinkOrHide(sponsor.twitterLink, returnContext())

        findViewById<ImageView>(R.id.iv_sponsor_linkedin_link).setLinkOrHide(sponsor.linkedinLink, returnContext())

        findViewById<ImageView>(R.id.iv_sponsor_generic_link).setLinkOrHide(sponsor.genericLink, returnContext())

    }
}
