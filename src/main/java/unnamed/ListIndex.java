/*
 * Declares lookups of time-stamped items by time, index and count.
 */
package unnamed;

import java.util.List;

public interface ListIndex {
    List getItems(long time);
    int findIndex(long time);
    int size();
    long getTimestamp(int index);
}
