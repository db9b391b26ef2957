/*
 * Sends a session event in three steps: fetch a transport factory from the provider on each call,
 * create a JSON-encoded transport with a transform bound to this sender, and schedule the event at
 * default priority.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public final class SessionEventSender {
    public final InstanceProvider transportProvider;

    public SessionEventSender(final InstanceProvider transportProvider) {
        transportProvider.getClass();
        this.transportProvider = transportProvider;
    }

    public final void sendSessionEvent(final SessionEvent sessionEvent) {
        final EventTransportFactory factory = (EventTransportFactory)this.transportProvider.get();
        ((DefaultEventTransportFactory)factory).newTransport("FIREBASE_APPQUALITY_SESSION", new EncodingName("json"), new SessionEventTransform(this)).schedule(new PrioritizedEvent(sessionEvent, Priority.DEFAULT, null), new ArgumentChecks((byte)17));
    }
}
