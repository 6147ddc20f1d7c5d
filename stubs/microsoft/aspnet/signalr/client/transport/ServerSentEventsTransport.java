// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client), not served here: only the members the app calls; it never connects.
package microsoft.aspnet.signalr.client.transport;

import microsoft.aspnet.signalr.client.Logger;

public class ServerSentEventsTransport implements ClientTransport {
    public ServerSentEventsTransport(Logger logger) {}
}
