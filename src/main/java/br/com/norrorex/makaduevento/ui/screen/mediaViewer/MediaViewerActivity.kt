/*
 * Shows one piece of media full screen by putting an image, slide or video fragment into a single
 * container. onCreate starts the presenter, then reads the content id and url from the intent and
 * copies both into a bundle for the chosen fragment. A non-empty url goes straight to the image
 * viewer; otherwise the presenter's stored record for the id picks the fragment. onDestroy calls
 * onFinish on the same presenter, so it must have been started first.
 */
package br.com.norrorex.makaduevento.ui.screen.mediaViewer

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.ui.custom.components.imageViewer.ImageViewFragment
import br.com.norrorex.makaduevento.ui.custom.components.slideViewer.SlideViewerFragment
import br.com.norrorex.makaduevento.ui.custom.components.videoViewer.VideoViewerFragment
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_POSTER
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_SLIDES
import br.com.norrorex.makaduevento.utils.MEDIA_TYPE_VIDEO

class MediaViewerActivity: BaseActivity(), MediaViewerViewContract {
    override fun returnContext(): Context = this

    override fun activityName(): String = MediaViewerActivity::class.java.simpleName

    lateinit var mediaPresenter: MediaViewerPresenterContract

    override fun setPresenter(presenter: MediaViewerPresenterContract) {
        mediaPresenter = presenter
    }

    override fun hasBackButton(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_viewer)

        // onStart has to come before loadContent because the presenter opens its Realm there.
        setPresenter(MediaViewerPresenter())
        mediaPresenter.onStart()

        val idContent = intent.getStringExtra("contentId")
        val urlContent = intent.getStringExtra("contentUrl")

        val bundle = Bundle().apply {
            putString("contentId", idContent)
            putString("contentUrl", urlContent)
        }

        // A url takes priority over the id; a null or empty url falls through to the stored
        // lookup.
        if (urlContent != null && urlContent.isNotEmpty()){
            showImage(bundle)
        }else{
            // Ids dos tipos de mídia: imagem, apresentação e vídeo
            val typeMedia = mediaPresenter.loadContent(idContent).mediaType.id
            // A media type id matching none of the three constants adds no fragment, so the
            // container stays empty.
            when(typeMedia){
                MEDIA_TYPE_POSTER -> {showImage(bundle)}
                MEDIA_TYPE_SLIDES ->{
                    // Slides force landscape orientation before their fragment is added.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    showPresentation(bundle)
                }
                MEDIA_TYPE_VIDEO -> {showVideo(bundle)}
            }
        }
    }

    /**
     * Each show method replaces whatever is in the container, tagging the fragment with its own
     * returnTag; commitAllowingStateLoss lets the commit run even after state is saved, though the
     * change may be lost on restore.
     */
    fun showImage(bundle: Bundle){
        with(ImageViewFragment.getInstance(bundle)){
            supportFragmentManager.beginTransaction().replace(R.id.fl_container_media_viewer, this, returnTag()).commitAllowingStateLoss()
        }
    }

    fun showPresentation(bundle: Bundle){
        with(SlideViewerFragment.getInstance(bundle)){
            supportFragmentManager.beginTransaction().replace(R.id.fl_container_media_viewer, this, returnTag()).commitAllowingStateLoss()
        }
    }

    fun showVideo(bundle: Bundle){
        with(VideoViewerFragment.getInstance(bundle)){
            supportFragmentManager.beginTransaction().replace(R.id.fl_container_media_viewer, this, returnTag()).commitAllowingStateLoss()
        }
    }

    /**
     * The Realm is closed before the superclass teardown runs.
     */
    override fun onDestroy() {
        mediaPresenter.onFinish()
        super.onDestroy()
    }

}
