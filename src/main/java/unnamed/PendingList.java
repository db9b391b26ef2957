/*
 * Pairs a new empty ArrayList with the ItemSource passed in.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingList {
    public final ArrayList items;
    public final ItemSource source;

    public PendingList(ItemSource source) {
        this.items = new ArrayList();
        this.source = source;
    }
}
