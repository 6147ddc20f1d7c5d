/*
 * Robolectric tests of the new-post screen: sending text, attaching a gallery photo with or
 * without a file path, a cancelled camera, and an empty post. open builds the screen as the
 * timeline starts it, and send types the body and taps the send icon. newPosts narrows
 * server.store.posts to those created during the test for Host.E1 by Host.ANA. The gallery flow
 * fakes the content resolver by registering the photo's bytes and a one-row cursor for a content
 * URI. It then drives the pick dialog and hands the result back before sending.
 */
package br.com.norrorex.makaduevento

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.objs
import backend.str
import br.com.norrorex.makaduevento.ui.screen.newPost.PostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class NewPostTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start(); Host.signIn(server) }
    @After fun tearDown() = server.stop()

    // As the timeline's new-post box starts it
    private fun open() = Robolectric.buildActivity(PostActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PostActivity::class.java)).setup().get()

    /**
     * Settles after the tap so the post reaches the backend before the store is read.
     */
    private fun send(activity: PostActivity, text: String) {
        activity.findViewById<EditText>(R.id.et_post_body_ask_question).setText(text)
        activity.findViewById<View>(R.id.iv_create_post_ask_question).performClick()
        Host.settle()
    }

    // Posts the backend got in this test (the seeded ones have ids b0000000-…)
    private fun newPosts() = server.store.posts.filter { !it.str("id").startsWith("b0000000-") && it.str("discussionId") == Host.E1 && it.str("userId") == Host.ANA }

    @Test fun sendATextPost() {   // J77
        val activity = open()
        send(activity, "Alguém tem o link da transmissão?")
        assertTrue(activity.isFinishing)
        // The screen sets RESULT_OK as it finishes after a successful send.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val post = newPosts().single()
        assertEquals("Alguém tem o link da transmissão?", post.str("text"))
        // A text-only post carries an empty medias array.
        assertTrue(post.objs("medias").isEmpty())
    }

    // Picks a photo in the gallery, whose row for it gives the file's path (or none, as galleries that share no file do)
    private fun sendWithAGalleryPhoto(hasPath: Boolean) {
        // Encodes a blank 40 by 30 RGB image as PNG in memory, so the bytes are a real image.
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The same bytes go to a temp file whose path the fake cursor reports when hasPath is
        // true, and deleteOnExit removes it when the JVM ends.
        val file = File.createTempFile("foto", ".png").apply { writeBytes(photo); deleteOnExit() }
        val uri = Uri.parse("content://com.google.android.apps.photos.contentprovider/media/7")   // as a gallery app hands it back
        // The read permission is granted before the screen opens, so the pick flow runs with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = open()
        // Any read of the URI through the resolver gets the photo's bytes.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo))
        shadowOf(activity.contentResolver).setCursor(uri, object : BaseCursor() {   // the gallery's row for the photo
            override fun moveToFirst() = true
            // Only DATA maps to column 0, and any other column is reported missing with -1.
            override fun getColumnIndex(column: String) = if (column == MediaStore.Images.Media.DATA) 0 else -1
            // A null path stands for a gallery row that shares no file.
            override fun getString(column: Int) = if (hasPath) file.path else null
            override fun close() {}
        })
        activity.findViewById<View>(R.id.cwb_add_media).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)   // "Buscar da galeria"
        // The pick is started for a result, so it is read from nextStartedActivityForResult and
        // must be ACTION_PICK.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // Hands the URI back as the pick's result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        // Polls for up to 10 seconds of wall time, settling in steps of 10, until the
        // attached-media label appears. If the label never shows, the loop ends and the asserts
        // below fail.
        val end = System.currentTimeMillis() + 10000
        while (!Host.texts(activity).contains("Mídia anexada") && System.currentTimeMillis() < end) Host.settle(10)
        send(activity, "Foto do credenciamento")
        assertTrue(activity.isFinishing)
        val media = newPosts().single().objs("medias").single()
        // The file name is the last segment of the media URL. getValue throws if the server stored
        // no file under that name, and isNotEmpty checks that bytes arrived.
        assertTrue(server.store.files.getValue(media.str("url").substringAfterLast("/")).isNotEmpty())
    }

    @Test fun sendAPostWithAPhotoFromTheGallery() = sendWithAGalleryPhoto(hasPath = true)   // J77

    @Test fun aGalleryPhotoWithoutAFilePathIsSentToo() = sendWithAGalleryPhoto(hasPath = false)   // J77

    // (Robolectric's external files dir is not under FileProvider's root, so the camera can't be started here: its result is handed in)
    @Test fun aCancelledCameraAttachesNothing() {   // J77
        val activity = open()
        // CAMERA_REQUEST_CODE is read from the activity, so the result is routed as if it came
        // from the screen's own camera request.
        shadowOf(activity).callOnActivityResult(activity.CAMERA_REQUEST_CODE, Activity.RESULT_CANCELED, null)   // closed without a photo
        Host.settle(500)
        // The ?: false counts no dialog at all as not showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)   // no "adding the image" dialog left
        send(activity, "Sem foto")
        assertTrue(newPosts().single().objs("medias").isEmpty())
    }

    /**
     * The screen stays open with the hint text, and nothing reaches the backend.
     */
    @Test fun anEmptyPostIsNotSentAndGetsTheMessage() {   // J77
        val activity = open()
        send(activity, "")
        assertFalse(activity.isFinishing)
        assertTrue(Host.texts(activity).contains("Escreva um texto ou adicione uma imagem"))
        assertTrue(newPosts().isEmpty())
    }
}
