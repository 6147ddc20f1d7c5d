// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client), not served here: only the members the app calls; it never connects.
package microsoft.aspnet.signalr.client.hubs;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ClientTransport;

public class HubConnection {
    public HubConnection(String url, boolean useDefaultUrl) {}

    /**
     * Always Disconnected; the real connection reports its current state.
     */
    public ConnectionState getState() {
        return ConnectionState.Disconnected;
    }

    public Logger getLogger() {
        return null;
    }

    public HubProxy createHubProxy(String hubName) {
        return new HubProxy();
    }

    public SignalRFuture<Void> start(ClientTransport transport) {
        return new SignalRFuture<>();
    }

    public void stop() {}
}
