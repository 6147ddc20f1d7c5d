/*
 * Checks that a push message given to PushHandler posts exactly one notification with the message
 * as its text, on a channel that exists. Tapping that notification must open the splash screen.
 * Robolectric builds the service and the test calls it directly, so no message travels over a
 * network.
 */
package br.com.norrorex.makaduevento

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import br.com.norrorex.makaduevento.services.background.PushHandler
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushHandlerTest {

    @Test fun aPushShowsANotificationThatOpensTheApp() {
        // The Firebase service hands the received message to the app's handler
        Robolectric.setupService(PushHandler::class.java).onMessageReceived(RemoteMessage("A plenária começa em 10 minutos"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails if the handler posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("A plenária começa em 10 minutos", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Android 8+ posts only notifications of a channel the app has made
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        // The pending intent is unwrapped through its shadow to get the intent it would launch.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, opened.component!!.className)
    }
}
