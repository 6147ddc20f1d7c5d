/*
 * Shows a user profile as an editable form when its id matches the stored user token, and
 * otherwise as a read-only form with a send-message button. onCreate sets up the presenter, reads
 * the "userId" extra and asks the presenter to load that profile; the view contract's fillFields
 * and setImage put the data on screen. Changing the picture goes from a chooser dialog through a
 * runtime permission request to onActivityResult, which hands the picked or captured image to the
 * presenter for upload. The save menu item, which only the own profile shows, builds a UserLocal
 * from the form fields and passes it to presenterContract.updateUser.
 */
package br.com.norrorex.makaduevento.ui.screen.userProfile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.base.BaseActivity
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.RoleDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.SocialNetworkDTOLocal
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.services.background.LoadImageFromGallery
import br.com.norrorex.makaduevento.services.providers.getSelectedEventId
import br.com.norrorex.makaduevento.services.providers.getUserToken
import br.com.norrorex.makaduevento.ui.custom.interfaces.ClickTracked
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.utils.buildAlertOptions
import br.com.norrorex.makaduevento.utils.hide
import br.com.norrorex.makaduevento.utils.loadImage
import br.com.norrorex.makaduevento.utils.persistImage
import br.com.norrorex.makaduevento.utils.show

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics

import io.realm.RealmList

import kotlinx.android.synthetic.main.activity_user_profile.*

import java.io.File
import java.lang.ref.WeakReference

/**
 * Implements UserProfileViewContract for the presenter and ClickTracked for click routing; every
 * click listener set here is this activity, so all clicks end up in callOnclick.
 */
class UserProfileActivity : BaseActivity(), UserProfileViewContract, ClickTracked {
    override lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var presenterContract: UserProfilePresenterContract
    /**
     * Filled from the "userId" extra; compared with getUserToken() to choose own-profile mode, and
     * sent to the chat screen as "userIdChat".
     */
    var profileId: String = ""
    /**
     * Each request code is used both for the permission request and for the activity it then
     * starts, so onRequestPermissionsResult and onActivityResult can tell gallery from camera; the
     * two codes must stay different.
     */
    val MEDIA_REQUEST_CODE = 999
    val CAMERA_REQUEST_CODE = 998
    /**
     * Name from the last fillFields call; it is passed to the chat screen, so it stays empty if
     * the chat button is tapped before a profile has been filled in.
     */
    var userNameShowed: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)

        setSupportActionBar(toolbar_profile)
        setActionBarBackArrow()

        this.setPresenter(UserProfilePresenter(this, this))
        firebaseAnalytics= FirebaseAnalytics.getInstance(this)
        // Must be set before loadProfileToScreen and setScreenComponents run, since both depend on
        // profileId.
        profileId = intent.getStringExtra("userId")

        presenterContract.loadProfileToScreen(profileId)

        setScreenComponents()
    }

    override fun setScreenComponents(){
        // Only the own profile gets click listeners on the picture and on the edit button; for any
        // other profile the edit button is hidden and tapping the picture does nothing.
        if(profileId == returnContext().getUserToken()) {
            iv_user_profile_picture.setOnClickListener(this)

            iv_edit_profile_picture_button.setOnClickListener(this)
        }else{
            iv_edit_profile_picture_button.hide()
        }

    }

    override fun onStart() {
        super.onStart()
        presenterContract.onStart()
    }

    override fun returnActivityInstance(): Activity = this@UserProfileActivity
    override fun hasBackButton(): Boolean = true
    override fun activityName(): String = UserProfileActivity::class.java.simpleName
    override fun returnContext(): Context = this@UserProfileActivity

    override fun setPresenter(presenter: UserProfilePresenterContract) {
        presenterContract = presenter
    }

    override fun fillFields(loadProfile: UserLocal) {
        userNameShowed = loadProfile.name
        tiet_name_user_profile.setText(loadProfile.name)
        tiet_email_user_profile.setText(loadProfile.email)
        tiet_phone_user_profile.setText(loadProfile.phoneNumber)
        tiet_job_title_user_profile.setText(loadProfile.jobTitle)
        tiet_enterprise_institution_user_profile.setText(loadProfile.enterpriseInstitution)
        tiet_surname_user_profile.setText(loadProfile.surname)
        et_presentation.setText(loadProfile.description)

        // This check uses the loaded profile's id rather than profileId; a foreign profile has all
        // fields disabled and shows the included button, whose inner tv_default view opens the
        // chat.
        if(loadProfile.id != returnContext().getUserToken()){
            tiet_name_user_profile.isEnabled = false
            tiet_email_user_profile.isEnabled = false
            tiet_phone_user_profile.isEnabled = false
            tiet_job_title_user_profile.isEnabled = false
            tiet_enterprise_institution_user_profile.isEnabled = false
            tiet_surname_user_profile.isEnabled = false
            et_presentation.isEnabled = false
            inc_send_message_button.show()
            inc_send_message_button.findViewById<TextView>(R.id.tv_default).setOnClickListener(this)
            inc_send_message_button.findViewById<TextView>(R.id.tv_default).text = getString(R.string.str_send_message)
        }else{
            inc_send_message_button.hide()
        }
    }

    override fun callOnclick(v: View?) {
        when(v?.id){
            // The picture and the edit button open the same gallery-or-camera dialog.
            R.id.iv_user_profile_picture, R.id.iv_edit_profile_picture_button ->
                displayImageSourceOption().show()
            R.id.tv_default -> {
                startActivity(Intent(this@UserProfileActivity.returnContext(), ChatActivity::class.java).apply {
                    putExtra("userNameChat", userNameShowed)
                    putExtra("userIdChat", profileId)
                })
            }
        }
    }

    override fun setImage(profilePicture: String) {
        profilePicture.loadImage(iv_user_profile_picture, this@UserProfileActivity.returnContext())
    }

    override fun displayImageSourceOption(): android.support.v7.app.AlertDialog {
        return this.returnContext().buildAlertOptions(R.string.str_image_source_selector,
                R.array.str_image_array_image_selector,
                DialogInterface.OnClickListener { _, which ->
                    // 0: gallery, 1: camera
                    when (which) {
                        0 -> {
                            // The gallery path checks only the write permission but asks for read
                            // and write together; once write is granted the media chooser opens at
                            // once.
                            if (ContextCompat.checkSelfPermission(this@UserProfileActivity.returnContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                presenterContract.requestPermission(MEDIA_REQUEST_CODE, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            } else
                                presenterContract.openMediaChooser(MEDIA_REQUEST_CODE)
                        }
                        1 -> {
                            // The camera path needs both CAMERA and write storage; if either is
                            // missing, both are requested together under CAMERA_REQUEST_CODE.
                            if((ContextCompat.checkSelfPermission(this@UserProfileActivity.returnContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                ||(ContextCompat.checkSelfPermission(this@UserProfileActivity.returnContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)){
                                presenterContract.requestPermission(CAMERA_REQUEST_CODE, arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            }else{
                                presenterContract.openCamera(CAMERA_REQUEST_CODE)
                            }
                        }
                    }
                })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The save menu is inflated only for the own profile, so onOptionsItemSelected can only
        // see menu_save_user_profile there.
        return if (profileId == returnContext().getUserToken()) {
            menuInflater.inflate(R.menu.user_profile_activity, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty grantResults array, as when the request is interrupted, is ignored entirely;
        // super is not called either.
        if (grantResults.isNotEmpty()) {
            if (requestCode == MEDIA_REQUEST_CODE) {
                presenterContract.handleOnRequestMediaPermissionResult(permissions, grantResults, MEDIA_REQUEST_CODE)
            } else if(requestCode == CAMERA_REQUEST_CODE){
                presenterContract.handleOnCameraPermissionResult(permissions, grantResults, CAMERA_REQUEST_CODE)
            }else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MEDIA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if ((data != null)) {
                    // The image view is passed as a WeakReference. The callback passes its value
                    // to persistImage and uploads the resulting file.
                    LoadImageFromGallery(this@UserProfileActivity,
                            WeakReference(iv_user_profile_picture)
                    ){
                        val image = persistImage(it, this.returnContext())
                        presenterContract.uploadImage(image)
                    }.execute(
                            this@UserProfileActivity.contentResolver.openInputStream(data!!.data))
                }
            }
        } else if (requestCode == CAMERA_REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                // The photo's path is read from presenterContract.photoLocation; the file is shown
                // with Glide first and then uploaded.
                val capturedPhoto = File(presenterContract.photoLocation)
                Glide.with(returnContext()).load(capturedPhoto).into(iv_user_profile_picture)

                presenterContract.uploadImage(capturedPhoto)
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.menu_save_user_profile -> {
                // Order matters: the update is sent, the snackbar is shown on this activity's
                // root, and only then does onBackPressed leave the screen.
                presenterContract.updateUser(buildUserUpdate())
                showSavedInfo()
                onBackPressed()
            }
            android.R.id.home -> onBackPressed()
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

        // Returns true for every item, including the ones passed on to super.
        return true
    }

    override fun showPermissionNeededMessage(){
        Snackbar.make(this@UserProfileActivity.getRoot(), getString(R.string.str_message_permission_denied), Snackbar.LENGTH_SHORT).show()
    }

    override fun showSavedInfo(){
        Snackbar.make(this@UserProfileActivity.getRoot(), getString(R.string.str_message_profile_updated), Snackbar.LENGTH_SHORT).show()
    }

    override fun buildUserUpdate(): UserLocal{
        // The id comes from the user token rather than profileId; this matches because saving is
        // only offered on the own profile.
        val id = returnContext().getUserToken()
        val eventId = returnContext().getSelectedEventId()

        // The stored profile supplies the fields the form cannot edit; if loadProfile returns
        // null, the picture URL falls back to "" and verified to false.
        val loadProfile = presenterContract.loadProfile(id)
        val name = tiet_name_user_profile.text.toString()
        val email = tiet_email_user_profile.text.toString()
        val phone = tiet_phone_user_profile.text.toString()
        val jobTitle = tiet_job_title_user_profile.text.toString()
        val enterprise = tiet_enterprise_institution_user_profile.text.toString()
        val surname = tiet_surname_user_profile.text.toString()
        val description = et_presentation.text.toString()
        val imageURL = loadProfile?.profilePicture ?: ""
        val verified = loadProfile?.verified ?: false

        // Social networks and roles are sent as new empty lists, not copied from the stored
        // profile.
        return UserLocal(id, eventId, name, surname, phone, email, enterprise, jobTitle, description, imageURL, verified, 0, RealmList<SocialNetworkDTOLocal>(), RealmList<RoleDTOLocal>())
    }

    /**
     * The root layout anchors both snackbars, the permission message and the saved message.
     */
    override fun getRoot(): ViewGroup = cl_user_profile_root

}
