// Stand-in for the legacy SignalR Java client (microsoft.aspnet.signalr.client), not served here: only the members the app calls; it never connects.
package microsoft.aspnet.signalr.client;

/**
 * The real enum also has Connecting and Reconnecting.
 */
public enum ConnectionState {
    Connected, Disconnected
}
