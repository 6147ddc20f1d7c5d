/*
 * Tests the profile screen opened by user id. Ana's own profile is editable and has no message
 * button, while another user's profile is read-only with a button that opens a chat. It checks
 * that a save reaches the backend, and that a gallery photo is uploaded and its URL is stored both
 * in the backend and in the local Realm user. It also checks the permission-denied message and the
 * connection error on a failed save. Each test gets a fresh backend and a signed-in Ana from
 * setUp.
 */
package br.com.norrorex.makaduevento

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.str
import br.com.norrorex.makaduevento.data.model.backendDTO.response.user.UserLocal
import br.com.norrorex.makaduevento.ui.screen.chat.ChatActivity
import br.com.norrorex.makaduevento.ui.screen.userProfile.UserProfileActivity
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    // As the drawer (own), the timeline or the participants start it
    private fun open(userId: String): UserProfileActivity = Robolectric.buildActivity(UserProfileActivity::class.java,
        Intent(app, UserProfileActivity::class.java).putExtra("userId", userId)).setup().get().also { Host.settle() }

    private fun field(activity: Activity, id: Int) = activity.findViewById<EditText>(id)

    @Test fun ownProfileIsShownEditable() {   // J74
        val profile = open(Host.ANA)
        assertEquals("Ana", field(profile, R.id.tiet_name_user_profile).text.toString())
        assertEquals("Pesquisadora", field(profile, R.id.tiet_job_title_user_profile).text.toString())
        assertTrue(field(profile, R.id.tiet_name_user_profile).isEnabled)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.inc_send_message_button).visibility)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.iv_edit_profile_picture_button).visibility)
    }

    @Test fun anotherProfileIsReadOnlyWithSendMessage() {   // J74
        val profile = open(Host.BRUNO)
        assertEquals("Lima", field(profile, R.id.tiet_surname_user_profile).text.toString())
        assertFalse(field(profile, R.id.tiet_name_user_profile).isEnabled)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.iv_edit_profile_picture_button).visibility)
        // For another user, the save action is absent from the toolbar menu, not just disabled.
        assertNull(profile.findViewById<Toolbar>(R.id.toolbar_profile).menu.findItem(R.id.menu_save_user_profile))
        val send = profile.findViewById<TextView>(R.id.tv_default)
        assertEquals("Enviar mensagem", send.text.toString())
        send.performClick()
        val intent = shadowOf(profile).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        assertEquals(Host.BRUNO, intent.getStringExtra("userIdChat"))
        assertEquals("Bruno", intent.getStringExtra("userNameChat"))
    }

    @Test fun ownProfileIsEditedAndSaved() {   // J75
        val profile = open(Host.ANA)
        field(profile, R.id.tiet_job_title_user_profile).setText("Professora")
        field(profile, R.id.et_presentation).setText("Psicóloga social.")
        // Fires the toolbar's save item as a tap on it would.
        profile.findViewById<Toolbar>(R.id.toolbar_profile).menu.performIdentifierAction(R.id.menu_save_user_profile, 0)
        Host.settle()
        assertTrue(profile.isFinishing)
        val ana = server.store.users.first { it.str("id") == Host.ANA }
        // The edited fields are stored, and the untouched name keeps its value.
        assertEquals(listOf("Professora", "Psicóloga social.", "Ana"), listOf(ana.str("jobTitle"), ana.str("description"), ana.str("name")))
        // After the save, the stored password field must equal exactly this value.
        assertEquals("55A9B5BC8898BB1A04B4EB93B1DF63172818412192BB929C42C3DBDB703897BA", ana.str("password"))
    }

    @Test fun photoFromTheGalleryIsUploaded() {   // J76
        // A 40×30 RGB PNG encoded in memory, used as the picked photo.
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/8")
        // The storage permissions are granted before the screen opens, so picking a photo starts
        // the gallery directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = open(Host.ANA)
        // A read of this URI through the content resolver now returns the PNG bytes.
        shadowOf(profile.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo))
        profile.findViewById<View>(R.id.iv_edit_profile_picture_button).performClick()
        (ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).listView.performItemClick(null, 0, 0)   // gallery
        val pick = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        // Waits up to 10000 ms, settling in 10 ms steps, until the backend has received a file,
        // then settles once more.
        val end = System.currentTimeMillis() + 10000
        while (server.store.files.isEmpty() && System.currentTimeMillis() < end) Host.settle(10)
        Host.settle()
        val url = server.store.users.first { it.str("id") == Host.ANA }.str("profilePictureUrl")
        // The stored file's name is the last path segment of the new picture URL, and its bytes
        // must not be empty.
        assertTrue(server.store.files.getValue(url.substringAfterLast("/")).isNotEmpty())
        // The local Realm copy of Ana must hold the same URL the backend stored.
        assertEquals(url, Realm.getDefaultInstance().where(UserLocal::class.java).equalTo("id", Host.ANA).findFirst()!!.profilePicture)
    }

    @Test fun galleryOrCameraWithThePermissionDeniedShowsTheMessage() {
        listOf(0, 1).forEach { source ->   // gallery, camera
            val profile = open(Host.ANA)
            profile.findViewById<View>(R.id.iv_edit_profile_picture_button).performClick()
            (ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).listView.performItemClick(null, source, 0)
            // Without a grant, choosing either source only requests permissions, and the request
            // shows up as a started activity with the same request code.
            val asked = shadowOf(profile).lastRequestedPermission
            assertEquals(asked.requestCode, shadowOf(profile).nextStartedActivityForResult.requestCode)   // the system's permission dialog
            // Reports two denied results for the requested permissions.
            profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
            Host.settle()
            // After the denial, nothing further is started, neither a picker nor a camera.
            assertNull(shadowOf(profile).nextStartedActivityForResult)
            assertTrue(Host.texts(profile).contains("Permissão negada"))
        }
    }

    @Test fun aSaveThatDoesNotReachTheBackendSaysSo() {   // J75 error path
        val profile = open(Host.ANA)
        // The backend goes down after the profile has loaded, so only the save request fails.
        server.stop()
        profile.findViewById<Toolbar>(R.id.toolbar_profile).menu.performIdentifierAction(R.id.menu_save_user_profile, 0)
        Host.settle()
        assertTrue(Host.texts(profile).contains(app.getString(R.string.str_message_connection_error_default)))
    }
}
