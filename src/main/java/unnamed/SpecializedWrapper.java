/*
 * Adds no behavior; construction passes table and chains straight to PersistentHashMapIterator.
 */
package unnamed;

public final class SpecializedWrapper extends PersistentHashMapIterator {
    public SpecializedWrapper(HashMapTable table, MapChain[] chains) {
        super(table, chains);
    }
}
