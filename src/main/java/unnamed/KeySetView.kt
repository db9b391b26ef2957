/*
 * Adapts a map into a mutable set whose behavior is chosen on each call by mode, and reads, clears
 * and removes straight through the backing map, so changes appear there at once. Adding throws in
 * every mode. Most branches send any mode other than 0 or 1 to the MapBuilder path, but addAll,
 * isEmpty, removeAll and retainAll single out only mode 2, so a mode of 3 or more mixes both
 * paths.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

/**
 * Set view over a map: mode 0 views the entries of a [BackingMap], mode 1 its keys,
 * any other mode the keys of a [MapBuilder].
 */
class KeySetView(
    val backing: Any,
    val mode: Byte,
) : BaseMutableSet(0) {
    override val size: Int
        get() =
            when (mode) {
                0 -> (backing as BackingMap<*, *>).size
                1 -> (backing as BackingMap<*, *>).size
                else -> (backing as MapBuilder<*, *>).size
            }

    override fun add(element: Any?): Boolean =
        when (mode) {
            0 -> {
                // The cast runs before the throw, so a non-entry element fails with
                // ClassCastException rather than UnsupportedOperationException.
                element as Map.Entry<*, *>
                throw UnsupportedOperationException()
            }
            1 -> throw UnsupportedOperationException()
            else -> throw UnsupportedOperationException()
        }

    override fun addAll(elements: Collection<Any?>): Boolean =
        when (mode) {
            2 -> throw UnsupportedOperationException()
            else -> super.addAll(elements)
        }

    override fun clear() {
        when (mode) {
            0 -> (backing as BackingMap<*, *>).clear()
            1 -> (backing as BackingMap<*, *>).clear()
            else -> (backing as MapBuilder<*, *>).clear()
        }
    }

    override fun contains(element: Any?): Boolean {
        return when (mode) {
            0 -> {
                if (element is Map.Entry<*, *>) {
                    val map = backing as BackingMap<*, *>
                    val local = map.get(element.key)
                    // A non-null stored value decides by equality, and a null lookup matches only
                    // when the key is present and the entry's value is null, so key k mapped to
                    // null matches (k, null) but not (k, 1).
                    if (local != null) {
                        return local == element.value
                    }
                    if (element.value == null && map.containsKey(element.key)) {
                        return true
                    }
                }
                false
            }
            1 -> (backing as BackingMap<*, *>).containsKey(element)
            else -> (backing as MapBuilder<*, *>).containsKey(element)
        }
    }

    override fun isEmpty(): Boolean =
        when (mode) {
            2 -> (backing as MapBuilder<*, *>).isEmpty()
            else -> super.isEmpty()
        }

    override fun iterator(): MutableIterator<Any?> {
        return when (mode) {
            0 -> MutableEntryIterator(backing as BackingMap<*, *>)
            1 -> {
                val map = backing as BackingMap<*, *>
                // Eight node iterators back the key walk.
                val lanes = arrayOfNulls<BaseNodeIterator<*>>(8)
                for (index in 0 until 8) {
                    lanes[index] = NodeIterator(1)
                }
                SpecializedWrapper(map, lanes)
            }
            else -> MapBuilderIterator(backing as MapBuilder<*, *>, 1)
        }
    }

    override fun remove(element: Any?): Boolean =
        when (mode) {
            0 ->
                if (element !is Map.Entry<*, *>) {
                    false
                } else {
                    // Two-argument remove drops the key only while it still maps to the entry's
                    // value.
                    @Suppress("UNCHECKED_CAST")
                    (backing as BackingMap<Any?, Any?>).remove(element.key, element.value)
                }
            1 -> {
                val map = backing as BackingMap<*, *>
                // Presence is checked first because the result of map.remove isn't used, so the
                // return value reflects only whether the key existed.
                if (!map.containsKey(element)) {
                    false
                } else {
                    map.remove(element)
                    true
                }
            }
            else -> {
                val map = backing as MapBuilder<*, *>
                // c() runs before the lookup, and a negative index from g means the key is absent,
                // so nothing is removed.
                map.c()
                val idx = map.g(element)
                if (idx < 0) {
                    false
                } else {
                    map.k(idx)
                    true
                }
            }
        }

    override fun removeAll(elements: Collection<Any?>): Boolean =
        when (mode) {
            // Like remove, mode 2 calls c() on the builder before the base removal, while modes 3
            // and up skip that call.
            2 -> {
                (backing as MapBuilder<*, *>).c()
                super.removeAll(elements)
            }
            else -> super.removeAll(elements)
        }

    override fun retainAll(elements: Collection<Any?>): Boolean =
        when (mode) {
            2 -> {
                (backing as MapBuilder<*, *>).c()
                super.retainAll(elements)
            }
            else -> super.retainAll(elements)
        }
}
