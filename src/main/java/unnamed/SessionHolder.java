/*
 * Wraps one SessionClient, fixed at construction, for code that needs the client.
 */
package unnamed;

public final class SessionHolder {

    public final SessionClient client;

    public SessionHolder(SessionClient client) {
        this.client = client;
    }

}
