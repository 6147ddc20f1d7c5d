/*
 * Activity that composes a new post, or edits an existing one, from a text body plus an optional
 * bitmap, handing the actual work to a PostPresenterContract. onCreate wires the presenter and
 * click listeners and reads the intent extras; when both postId and postBody arrive it pre-fills
 * the form and downloads any existing media with Glide. The add-media button offers camera or
 * gallery, checks permissions and delegates launching to the presenter; results return through
 * onActivityResult or onRequestPermissionsResult, and the decoded, rotation-corrected image is
 * kept in mediaBitmap. The send button passes mediaBitmap and the typed text to sendPost or
 * editPost depending on postId, and the screen ends with RESULT_OK via returnToTimeline or
 * RESULT_CANCELED on back.
 */
package br.com.norrorex.makaduevento.ui.screen.newPost

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.utils.fixMediaRotation
import br.com.norrorex.makaduevento.utils.getPathFromContentResolverURI
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.snack

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.activity_post.*

import org.jetbrains.anko.selector

class PostActivity : BaseActivity(), PostViewContract,
    ClickTracked {
    /**
     * The three request codes must stay distinct because both result callbacks branch on them;
     * CAMERA_REQUEST_CODE serves as both the camera activity request code and its permission
     * request code.
     */
    val MEDIA_STORAGE_RESULT = 998
    val CAMERA_REQUEST_CODE = 996
    val MEDIA_PERMISSION_REQUEST_CODE = 999

    /**
     * Read lazily from the intent on first access, which happens only in fillPostBody.
     */
    val postMediaUrl: String? by lazy { intent.getStringExtra("postMediaUrl") }
    lateinit var postPresenter: PostPresenterContract
	override lateinit var firebaseAnalytics: FirebaseAnalytics
    var postBody: String? = null
    var postId: String? = null
    /**
     * Null means no media; written on a worker thread after camera or gallery decoding, or on the
     * main thread after the Glide download, and read when the send button is tapped.
     */
    var mediaBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)
        setSupportActionBar(this.tb_new_post)
        setActionBarBackArrow()
        // The presenter has to be assigned before onStart and before any listener can reach
        // postPresenter.
        setPresenter(PostPresenter(this))
        postPresenter.onStart()

        firebaseAnalytics = FirebaseAnalytics.getInstance(returnContext())

        cwb_add_media.findViewById<TextView>(R.id.tv_default).text = getString(R.string.btn_add_media)
        cwb_add_media.setOnClickListener(this)
        iv_create_post_ask_question.setOnClickListener(this)
        // A postId without a postBody skips pre-filling, yet still makes the send button call
        // editPost, because callOnclick only tests postId.
        postId = intent.getStringExtra("postId")
        postBody = intent.getStringExtra("postBody")

        if (postId != null && postBody != null) {
            fillPostBody()
        }
    }

    override fun returnActivityInstance(): AppCompatActivity {
        return this
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setPresenter(presenter: PostPresenterContract) {
        postPresenter = presenter
    }

    /**
     * Looked up on every access; the cast fails if the layout root is not a CoordinatorLayout.
     */
    override val rootView: ViewGroup
        get() = findViewById<View>(R.id.cl_new_post_root) as CoordinatorLayout

    override fun returnContext(): Context {
        return this
    }

    override fun showErrorOnAttachMediaMessage() {
        snack(rootView, getString(R.string.str_message_error_media_not_attached))
    }

    override fun showNotPostedMessage() {
        snack(rootView, getString(R.string.str_message_error_post_not_sent))
    }

    override fun showPermissionNeededMessage() {
        Snackbar.make(
            rootView,
            getString(R.string.str_message_permission_denied),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun returnToTimeline() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against calling onFinish on a lateinit presenter that was never assigned.
        if (this::postPresenter.isInitialized)
            postPresenter.onFinish()

    }

    /**
     * A camera result other than RESULT_OK matches neither branch and falls through to super, so a
     * cancelled photo leaves mediaBitmap unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The file is opened from the path held in the presenter's photoLocation, which is
            // read again below for rotation correction.
            val photoLocation = postPresenter.photoLocation
            val file = File(photoLocation)
            val uri = Uri.fromFile(file)

            // A non-cancelable dialog blocks the user until the worker thread finishes decoding
            // and dismisses it on the UI thread.
            val dialog = ProgressDialog(returnContext())
            dialog.setMessage(getString(R.string.str_adding_image_to_post))
            dialog.setCancelable(false)
            dialog.show()
            // Decoding runs on a plain thread to keep the main thread free; UI work returns
            // through runOnUiThread.
            object : Thread() {
                override fun run() {
                    val mediaBitmap = postPresenter.attachMedia(contentResolver.openInputStream(uri))
                    this@PostActivity.mediaBitmap = fixMediaRotation(mediaBitmap, postPresenter.photoLocation)

                    runOnUiThread {
                        dialog.dismiss()
                        showMediaAttachedMessage()
                    }
                }
            }.start()
        } else if (requestCode == MEDIA_STORAGE_RESULT) {
            // A gallery result that is not RESULT_OK, or that has no data, is dropped silently.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedImage = data.data

                val dialog = ProgressDialog(returnContext())
                dialog.setMessage(getString(R.string.str_adding_image_to_post))
                dialog.setCancelable(false)
                dialog.show()
                object : Thread() {
                    override fun run() {
                        val mediaBitmap = postPresenter.attachMedia(contentResolver.openInputStream(selectedImage))
                        // Rotation correction needs a file path, so the content URI is resolved
                        // through the content resolver first.
                        this@PostActivity.mediaBitmap = fixMediaRotation(mediaBitmap,
                                getPathFromContentResolverURI(
                                        contentResolver,
                                        selectedImage))
                        runOnUiThread {
                            dialog.dismiss()
                            showMediaAttachedMessage()
                        }
                    }
                }.start()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == MEDIA_PERMISSION_REQUEST_CODE) {
            // For the gallery, the presenter inspects the grant result itself and is given
            // MEDIA_STORAGE_RESULT to use if it opens the chooser.
            postPresenter.handleOnRequestMediaPermissionResult(
                permissions,
                grantResults,
                MEDIA_STORAGE_RESULT
            )
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // The camera opens only when every requested permission is granted; an empty grant
            // array, for example from an interrupted request, shows the permission message.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) postPresenter.openCamera(CAMERA_REQUEST_CODE)
            else showPermissionNeededMessage()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun showEmptyPostMessage() {
        Snackbar.make(
            cl_new_post_root,
            getString(R.string.str_message_picture_and_body_post_empty),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun showMediaAttachedMessage() {
        // Stays visible until the user taps OK, unlike the short error snackbars.
        val mediaMessage = Snackbar.make(
            cl_new_post_root,
            getString(R.string.str_message_media_attached),
            Snackbar.LENGTH_INDEFINITE
        )

        mediaMessage.setAction("OK"
        ) { mediaMessage.dismiss() }
            .show()
    }

    /**
     * The toolbar arrow also ends up here through onSupportNavigateUp, so both report
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Glide's submit().get() blocks, so the download runs on the io scheduler and only the result
     * is delivered to the main thread; a failure just closes the dialog and leaves mediaBitmap as
     * it was.
     */
    override fun fillPostBody() {
        et_post_body_ask_question.setText(postBody)
        if (postMediaUrl != null) {
            val dialog = ProgressDialog(returnContext())
            dialog.setMessage(getString(R.string.str_adding_image_to_post))
            dialog.setCancelable(false)
            dialog.show()

            Observable.fromCallable<Bitmap> {
                val futureTarget = Glide.with(this@PostActivity)
                    .asBitmap()
                    .load(postMediaUrl)
                    .submit()
                return@fromCallable futureTarget.get()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap ->
                    dialog.dismiss()
                    mediaBitmap = bitmap
                }, { dialog.dismiss() })
        }
    }

    override fun fillUserFields(user: UserLocal) {
        // An empty profile picture string skips image loading, leaving the view's default image.
        if (user.profilePicture.length > 0) {
            loadImage(
                user.profilePicture,
                iv_current_user_image_ask_question,
                returnContext()
            )
        }

        tv_user_logged_name_ask_question.text = user.name
    }

    override fun activityName(): String {
        return PostActivity::class.java.simpleName
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    /**
     * Both listeners from onCreate land here and are told apart by view id.
     */
    override fun callOnclick(v: View?) {
        when (v?.id) {
            R.id.cwb_add_media -> {

                // launch bottom options
                val photoOption = "Tirar foto"
                val searchOption = "Buscar da galeria"

                val options = listOf(
                    photoOption,
                    searchOption
                )

                // Index 0 is the photo option; any other index is treated as the gallery.
                selector("Adicionar mídia", options) { _: DialogInterface, i: Int ->
                    when (i) {
                        // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE; requesting both
                        // under CAMERA_REQUEST_CODE routes the answer to the camera branch of
                        // onRequestPermissionsResult.
                        0 -> {
                            // check if we have camera permission
                            if (ContextCompat.checkSelfPermission(returnContext(), Manifest.permission.CAMERA)
                                    == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(returnContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                // open camera
                                postPresenter.openCamera(CAMERA_REQUEST_CODE)
                            } else {
                                // request permission
                                postPresenter.requestPermission(
                                        CAMERA_REQUEST_CODE,
                                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            }
                        }
                        else -> {
                            // Only READ_EXTERNAL_STORAGE is checked here, but a missing grant
                            // triggers a request for both read and write storage access.
                            if (ContextCompat.checkSelfPermission(
                                    returnContext(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                postPresenter.requestPermission(
                                    MEDIA_PERMISSION_REQUEST_CODE,
                                    arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                )
                            } else {
                                postPresenter.openMediaChooser(MEDIA_STORAGE_RESULT)
                            }
                        }
                    }
                }
            }

 	        R.id.iv_create_post_ask_question -> {
		        // postId decides the mode: null sends a new post, otherwise the post is edited
		        // within the event from getSelectedEventId, and the non-null assertion relies on
		        // this same check.
		        if (postId == null) {
			        postPresenter.sendPost(
					        mediaBitmap,
					        et_post_body_ask_question.text.toString()
			        )
		        } else {
                    postPresenter.editPost(mediaBitmap,
                            returnContext().getSelectedEventId(),
                            et_post_body_ask_question.text.toString(),
                            postId!!)
		        }
			}
        }
    }
}
