/*
 * Immutable key-value map entry that also carries next and previous links, so entries can be
 * chained in both directions by the code that owns them.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {

    public final Object key;
    public final Object value;
    /**
     * Kept mutable so the owner can relink entries while key and value stay fixed.
     */
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    /**
     * Only another LinkedEntry can be equal, and key and value must be non-null because equals is
     * called on them.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof LinkedEntry) {
                LinkedEntry entry = (LinkedEntry) obj;
                return this.key.equals(entry.key) && this.value.equals(entry.value);
            }
        } else {
            return true;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        // XOR of the key and value hashes, the same formula Map.Entry specifies for non-null
        // parts.
        return this.value.hashCode() ^ this.key.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Entries are read-only, so any call throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
