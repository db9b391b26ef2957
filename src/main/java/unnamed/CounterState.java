/*
 * Mutable holder pairing an int index with a MutableValueList.
 */
package unnamed;

public final class CounterState {

    public int index;
    public MutableValueList list;
}
