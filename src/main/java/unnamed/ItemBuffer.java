/*
 * Collects ItemEntry records built from a shared ItemSource; each addItem captures the source's
 * holder and filter config as they stand at that moment, together with the given int.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
    public final int capacity;
    public final ArrayList items;
    public final ItemSource source;

    public ItemBuffer(ItemSource itemSource, int i) {
        this.source = itemSource;
        this.capacity = i;
        this.items = new ArrayList();
    }

    public final void addItem(int i) {
        ItemSource itemSource = this.source;
        MultiRoleHolder2 multiRoleHolder2 = itemSource.holder;
        // With no holder set on the source, the call is dropped silently and nothing is added.
        if (multiRoleHolder2 == null) {
            return;
        }
        FilterConfig filterConfig = itemSource.filterConfig;
        this.items.add(new ItemEntry(multiRoleHolder2, i, filterConfig, null));
    }
}
