/*
 * Displays one image in a zoomable ZoomageView, taken either from a URL argument or from a stored
 * content record. The fragment creates and starts an ImageViewPresenter in onCreateView. It looks
 * up content through that presenter in onActivityCreated and finishes the presenter in onDestroy.
 */
package br.com.norrorex.makaduevento.ui.custom.components.imageViewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseFragment
import br.com.norrorex.makaduevento.utils.defaultContext
import br.com.norrorex.makaduevento.utils.loadImage

import com.jsibbold.zoomage.ZoomageView

class ImageViewFragment : BaseFragment(), ImageViewContract {

    companion object {
        fun getInstance(bundle: Bundle? = null): ImageViewFragment {
            val fragment = ImageViewFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override fun returnTag(): String {
        return ImageViewFragment::class.java.simpleName
    }

    override fun returnContext(): Context {
        return this.defaultContext()
    }

    override fun setPresenter(presenter: ImageViewPresenterContract) {
        imageViewPresenter = presenter
    }

    lateinit var imageViewPresenter: ImageViewPresenterContract

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When the view is recreated on the same fragment instance, the earlier presenter is
        // finished first, so its Realm is closed before a new one opens.
        if (this::imageViewPresenter.isInitialized) imageViewPresenter.onFinish()
        setPresenter(ImageViewPresenter(this))
        // onStart must run before loadContent, because loadContent queries the Realm that onStart
        // opens.
        imageViewPresenter.onStart()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Realm that the presenter opened during onCreateView.
        imageViewPresenter.onFinish()
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?) {
        rootView = inflater.inflate(R.layout.fragment_image_view, container, false)
    }

    fun requireView(): View = view!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both arguments are optional; if neither is set, or both are empty, no image is loaded.
        val contentId = arguments?.getString("contentId")
        val contentUrl = arguments?.getString("contentUrl")
        // A direct URL wins over a stored content id
        if (!contentUrl.isNullOrEmpty())
            loadImage(
                    contentUrl!!,
                    requireView().findViewById<ZoomageView>(R.id.iv_image_viewer),
                    returnContext()
            )
        else if (!contentId.isNullOrEmpty())
            // For an unknown id the presenter returns a blank ContentLocal, so that object's
            // default url is what gets loaded.
            loadImage(
                    imageViewPresenter.loadContent(contentId!!).url,
                    requireView().findViewById<ZoomageView>(R.id.iv_image_viewer),
                    returnContext()
            )
    }
}
