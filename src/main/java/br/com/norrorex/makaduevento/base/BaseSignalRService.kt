/*
 * Abstract bound service that holds a SignalR hub connection and proxy. Android lifecycle
 * callbacks forward to overridable hooks (create, startCommand, bind, destroy), so subclasses add
 * behaviour without overriding the lifecycle methods. Clients bind, get the instance through
 * LocalBinder.getService, then call connectToEvent to receive hub events through a callback.
 * onDestroy stops any connection before the destroy hook runs.
 */
package br.com.norrorex.makaduevento.base

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.google.gson.JsonElement
import microsoft.aspnet.signalr.client.Action
import microsoft.aspnet.signalr.client.Platform
import microsoft.aspnet.signalr.client.ConnectionState
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent
import microsoft.aspnet.signalr.client.hubs.HubConnection
import microsoft.aspnet.signalr.client.hubs.HubProxy
import microsoft.aspnet.signalr.client.hubs.Subscription
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport
import java.util.concurrent.ExecutionException

abstract class BaseSignalRService() : Service() {
    open fun create() {

    }

    open fun startCommand(intent: Intent?, flags: Int, startId: Int) {

    }

    open fun bind() {

    }

    override fun destroy() {

    }

    var mHubConnection: HubConnection? = null
    var mHubProxy: HubProxy? = null

    /**
     * One binder is shared by every bind request, and it returns this service instance.
     */
    val mBinder: IBinder = LocalBinder()

    override fun onCreate() {
        create()
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startCommand(intent, flags, startId)
        return super.onStartCommand(intent, flags, startId)
    }

    inner class LocalBinder : Binder() {
        // Return this service instance so clients can call public methods
        fun getService(): BaseSignalRService = this@BaseSignalRService
    }

    override fun onBind(intent: Intent): IBinder {
        bind()
        return mBinder
    }

    override fun onDestroy() {
        // The connection is stopped before the subclass hook runs, so destroy always sees it
        // stopped. The call is skipped when no connection was ever created.
        mHubConnection?.stop()
        destroy()
        super.onDestroy()
    }

    private fun initConnection() {
        // A new connection is built only when none exists or the existing one is not in the
        // Connected state.
        if (mHubConnection?.state != ConnectionState.Connected) {
            Platform.loadPlatformComponent(AndroidPlatformComponent())
            mHubConnection = HubConnection("http://eventapi.example/signalr", true)
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun connectToEvent(hubName: String, eventName: String, callback: (eventArguments: Array<JsonElement>) -> Unit) {
        // Nothing happens unless the connection is already Connected; in any other state the
        // callback is never registered.
        if (mHubConnection?.state == ConnectionState.Connected) {
            mHubProxy = mHubConnection?.createHubProxy(hubName)

            val clientTransport = ServerSentEventsTransport(mHubConnection?.logger)

            var results = mHubConnection?.start(clientTransport)
            // This blocks the calling thread until start completes. A failed or interrupted start
            // surfaces as the declared exceptions.
            results?.get()

            var subscription: Subscription? = mHubProxy?.subscribe(eventName)


            // Each received event's argument array is passed unchanged to callback.
            subscription?.addReceivedHandler(Action<Array<JsonElement>> { callback(it) })
        }
    }
}
