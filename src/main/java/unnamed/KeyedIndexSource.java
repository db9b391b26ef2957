/*
 * Contract for an indexed source exposing items, longs, a key, a timestamp, readiness and an
 * adjustable range.
 */
package unnamed;

public interface KeyedIndexSource {
    long getTimestamp();

    int getIndex();

    int getLimit();

    int getEnd();

    int getSize();

    boolean isReady();

    boolean isEmpty();

    void reset();

    Object getKey();

    Object getItem(int index);

    long getLongAt(int index);

    void setRange(int startIndex, int start, int i2, int i3);

    int getStart();
}
