/*
 * Robolectric tests of the accreditation screen opened from the drawer, each run against a fresh
 * BackendServer started in setUp and stopped in tearDown. A subscribed user sees a QR code at
 * once, which scan decodes with ZXing from the ImageView's bitmap. A user without a code enters an
 * email, and the fetched code is both shown and saved to the cached event's accreditationContent.
 * Empty and unknown emails must show errors and leave no code.
 */
package br.com.norrorex.makaduevento

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import backend.BackendServer
import br.com.norrorex.makaduevento.data.model.localStorage.EventDTOLocal
import br.com.norrorex.makaduevento.ui.screen.mainActivity.MainActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccreditationTest {
    private lateinit var server: BackendServer
    @Before fun setUp() { server = Host.start() }
    @After fun tearDown() = server.stop()

    // What a reader scanning the QR code on screen reads
    private fun scan(activity: MainActivity): String {
        val image = activity.findViewById<ImageView>(R.id.iv_qr_code)
        assertEquals(View.VISIBLE, image.visibility)
        val bmp = (image.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride of width, giving the ARGB values
        // RGBLuminanceSource expects. decode throws if no QR code is found, which fails the test.
        val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, pixels)))).text
    }

    private fun ask(activity: MainActivity, email: String) {
        activity.findViewById<EditText>(R.id.tiet_email_accreditation).setText(email)
        activity.findViewById<View>(R.id.inc_btn_alternative_email).performClick()
        Host.settle()
    }

    @Test fun subscribedUserSeesTheQrCodeOfTheEvent() {   // J62
        Host.signIn(server)
        val activity = Host.openFromDrawer("Credenciamento")
        assertEquals("ENPS-0001-ANA-SOUZA", scan(activity))
        // Once the code is shown, the email field is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.til_email_accreditation).visibility)
    }

    @Test fun askingByAnotherEmailFetchesAndShowsTheCode() {   // J63
        Host.signIn(server, Host.BRUNO)
        val activity = Host.openFromDrawer("Credenciamento")
        // This user starts without a code, so the image stays hidden until the email lookup
        // succeeds.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_qr_code).visibility)
        ask(activity, "inscricao.bruno@makadu.example")
        assertEquals("ENPS-0002-BRUNO-LIMA", scan(activity))
        // findFirst()!! requires event E1 in the cache, and its accreditationContent must hold the
        // same code that was scanned.
        assertEquals("ENPS-0002-BRUNO-LIMA", Realm.getDefaultInstance().where(EventDTOLocal::class.java).equalTo("id", Host.E1).findFirst()!!.accreditationContent)
    }

    @Test fun emptyOrUnknownEmailShowsAnErrorAndNoCode() {
        Host.signIn(server, Host.BRUNO)
        val activity = Host.openFromDrawer("Credenciamento")
        ask(activity, "")
        assertTrue(Host.texts(activity).contains("Campo obrigatório"))
        ask(activity, "outro@makadu.example")
        assertTrue(Host.texts(activity).contains("E-mail não encontrado no credenciamento"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_qr_code).visibility)
        // Neither failure may store a code, so the cached event's accreditationContent stays
        // empty.
        assertFalse(Realm.getDefaultInstance().where(EventDTOLocal::class.java).equalTo("id", Host.E1).findFirst()!!.accreditationContent.isNotEmpty())
    }
}
