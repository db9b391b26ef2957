/*
 * Holds an immutable copy of the given list, sorted by ITEM_ORDER, so the order the caller passes
 * in does not matter. The static block also builds an empty instance and calls Constants2.register
 * with 0 and 1.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaylistFormats {
    public static final com.google.common.collect.y ITEM_ORDER = com.google.common.collect.y.c().d(new SortKeySelector((byte) 3));
    public final ImmutableList items;

    public PlaylistFormats(List sortedItems) {
        // Guava's sortedCopyOf throws on null elements and copies the list, so later changes to
        // the list passed in do not show up here.
        this.items = ImmutableList.sortedCopyOf(ITEM_ORDER, sortedItems);
    }
    static {
        new PlaylistFormats(ImmutableList.of());
        Constants2.register(0);
        Constants2.register(1);
    }
}
