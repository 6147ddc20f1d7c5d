/*
 * Receives Firebase push messages and turns each one into a local notification that reopens the
 * splash screen. Only the message body is used; the title is always the app name. On Android O and
 * later the "push" channel is created before posting. Every notification uses id 0, so a new push
 * replaces the one still showing.
 */
package br.com.norrorex.makaduevento.services.background

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat

import br.com.norrorex.makaduevento.R
import br.com.norrorex.makaduevento.ui.screen.splashScreen.SplashScreenActivity
import br.com.norrorex.makaduevento.utils.logD

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushHandler : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        logD("Message Received")

        // A message without a notification part still posts: its null body becomes empty text.
        if(message != null){
            val notification = message.notification
            sendNotification(notification?.body)
        }else {
            super.onMessageReceived(message)
        }
    }

    fun sendNotification(messageBody: String?) {
        val intent = Intent(this, SplashScreenActivity::class.java)
        // CLEAR_TOP removes activities above an existing splash instance rather than stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT)

        val notificationBuilder = NotificationCompat.Builder(this, "push")
                .setContentText(messageBody ?: "")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setVibrate(longArrayOf(500, 1500, 750, 1500, 500))
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channel creation repeats on each message, which is allowed. Its id must match the
        // builder's "push".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.createNotificationChannel(NotificationChannel("push", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * These overrides only defer to the base service.
     */
    override fun onMessageSent(msgId: String?) {
        super.onMessageSent(msgId)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
        super.onSendError(msgId, exception)
    }
}
