/*
 * Pairs an ImageMemoryCache held as the session with its SessionDetails in final fields.
 */
package unnamed;

public final class SessionEntry {

    public final ImageMemoryCache session;
    public final SessionDetails info;

    public SessionEntry(final ImageMemoryCache session, final SessionDetails info) {
        super();
        this.session = session;
        this.info = info;
    }
}
