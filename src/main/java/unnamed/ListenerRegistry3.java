/*
 * Holds listeners in a copy-on-write set, which ignores duplicates, plus a volatile current
 * Subscription.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry3 {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile Subscription currentSubscription;
}
