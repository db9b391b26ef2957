/*
 * Collection view over the values of a map: kind 0 is backed by a Kotlin MapBuilder and any other
 * kind by a HashMapTable. Reads, clearing and removals go to the backing map, so changes made
 * through the view show up in the map. Adding is never allowed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderView extends MutableCollectionBase {
    public final byte kind;
    public final Object backing;

    public MapBuilderView(Object backing, byte kind) {
        super(0);
        this.kind = kind;
        this.backing = backing;
    }

    /**
     * Both kinds reject additions.
     */
    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Kind 0 null-checks the collection and then throws, while other kinds defer to the base
     * class.
     */
    @Override
    public boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((MapBuilder) this.backing).clear();
                break;
            default:
                ((HashMapTable) this.backing).clear();
                break;
        }
    }

    /**
     * Membership means the value occurs among the backing map's values.
     */
    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return ((MapBuilder) this.backing).containsValue(obj);
            default:
                return ((HashMapTable) this.backing).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((MapBuilder) this.backing).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    /**
     * For the HashMapTable kind, the iterator is built over eight fresh MapChainCursor objects,
     * one for each slot of the chains array.
     */
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapBuilderIterator((MapBuilder) this.backing, (byte) 2);
            default:
                HashMapTable hashMapTable = (HashMapTable) this.backing;
                MapChain[] chains = new MapChain[8];
                for (int i = 0; i < 8; i++) {
                    chains[i] = new MapChainCursor((byte) 2);
                }
                return new SpecializedWrapper(hashMapTable, chains);
        }
    }

    /**
     * For kind 0, c is called first and h then returns an index for obj. A negative index means
     * the value is absent and false is returned; otherwise k removes the entry at that index, so
     * each call removes at most one match.
     */
    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                MapBuilder mapBuilder = (MapBuilder) this.backing;
                mapBuilder.c();
                int h = mapBuilder.h(obj);
                if (h < 0) {
                    return false;
                }
                mapBuilder.k(h);
                return true;
            default:
                return super.remove(obj);
        }
    }

    /**
     * For kind 0, c runs on the builder before the base removal, while other kinds go straight to
     * the base class.
     */
    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                MapBuilder mapBuilder = (MapBuilder) this.backing;
                mapBuilder.c();
                return super.removeAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                ((MapBuilder) this.backing).c();
                return super.retainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    /**
     * Reads the backing map's own count field: i for MapBuilder and size for HashMapTable.
     */
    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((MapBuilder) this.backing).i;
            default:
                return ((HashMapTable) this.backing).size;
        }
    }
}
