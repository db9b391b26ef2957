/*
 * Holds one list reference. It is volatile so that a write is seen by other threads.
 */
package unnamed;

import java.util.List;

public final class ItemsHolder
{
    public volatile List cachedItems;
}
