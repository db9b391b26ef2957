/*
 * Mutable entry of a SmallSortedMap. Entries are ordered by key, and equality and hashing follow
 * the Map.Entry rules, so an entry equals any Map.Entry with an equal key and value. setValue
 * first asks the owning map to confirm it is mutable.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Casts the argument to SortedMapEntry and calls compareTo on this key, so a null key or a
        // different entry type fails here.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return (this.key != null ? this.key.equals(entry.getKey()) : entry.getKey() == null) && (this.value != null ? this.value.equals(entry.getValue()) : entry.getValue() == null);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Key hash XOR value hash, with null counting as 0, as Map.Entry defines.
        return (this.value != null ? this.value.hashCode() : 0) ^ (this.key != null ? this.key.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object newValue) {
        // The check runs before the value changes, so if ensureMutable throws, the old value stays
        // in place.
        this.map.ensureMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
