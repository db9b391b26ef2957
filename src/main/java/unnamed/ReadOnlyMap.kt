/*
 * Implements the read side of Map on top of the entries set that a subclass supplies. Size,
 * lookup, equality, hashing and text all scan or delegate to entries, so each lookup is linear in
 * the map's size. The key and value views are built on first use and then cached in volatile
 * fields.
 */
package unnamed

abstract class ReadOnlyMap<K, V> : Map<K, V> {
    @Volatile
    private var keySetView: KeySetView? = null
    @Volatile
    private var valuesView: MapValuesView? = null

    override val size: Int
        get() = entries.size

    /**
     * Builds the key view over this map on the first call and stores it, so later reads of keys
     * return the same object.
     */
    private fun createKeySet(): Set<K> {
        var ks = keySetView
        if (ks == null) {
            ks = KeySetView(this, 2.toByte())
            keySetView = ks
        }
        return ks
    }

    private fun createValues(): Collection<V> {
        var v = valuesView
        if (v == null) {
            v = MapValuesView(this, 0.toByte())
            valuesView = v
        }
        return v
    }

    /**
     * Linear search that returns the first entry whose key equals the argument, or null; get and
     * containsKey both build on it.
     */
    fun findEntry(key: Any?): Map.Entry<K, V>? {
        return entries.find { it.key == key }
    }

    override fun containsKey(key: K) = findEntry(key) != null

    override fun containsValue(value: V) = entries.any { it.value == value }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false

        // When the sizes are equal and every entry of the other map matches here, both maps hold
        // the same pairs.
        if (size != other.size) return false
        val otherEntries: Collection<Map.Entry<*, *>?> = other.entries
        return otherEntries.all { entry ->
            if (entry == null) return false
            val (key, value) = entry
            @Suppress("UNCHECKED_CAST")
            val ourValue = get(key as K)
            // A null value matches only when the key is really present here, so {a=null} does not
            // equal {b=null}, even though get returns null for both.
            value == ourValue && (ourValue != null || key in this)
        }
    }

    override fun get(key: K) = findEntry(key)?.value

    override fun hashCode() = entries.hashCode()

    final override fun isEmpty() = size == 0

    override val keys: Set<K>
        get() = createKeySet()

    override val values: Collection<V>
        get() = createValues()

    final override fun toString(): String = entries.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }

    companion object
}
