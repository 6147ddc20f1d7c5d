// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client), not served here: only the members the app calls; it never connects.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonElement;
import microsoft.aspnet.signalr.client.Action;

public class Subscription {
    /**
     * The handler is dropped and never called, unlike the real client.
     */
    public void addReceivedHandler(Action<JsonElement[]> handler) {}
}
