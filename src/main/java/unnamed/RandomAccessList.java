/*
 * Adds the RandomAccess marker to a ReversedListView built over the given list.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends ReversedListView implements RandomAccess {
    public RandomAccessList(List list) {
        super(list);
    }
}
