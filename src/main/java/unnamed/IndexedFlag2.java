/*
 * Pairs a fixed int index with one mutable boolean flag.
 */
package unnamed;

public final class IndexedFlag2 implements FlagNode {
    public final int index;
    public boolean flag;

    public IndexedFlag2(int index) {
        this.index = index;
    }
}
