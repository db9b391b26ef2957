/*
 * Presents a PersistentHashMap as a read-only set whose size matches the map. With kind 0 it holds
 * entries, and a membership test looks up the entry's key and compares values. Any other kind
 * holds keys. Iteration walks the map from its root with an eight-slot path of chains, each set
 * for entry or key mode.
 */
package unnamed

/** Entry view of [map] when [kind] is 0, key view otherwise. */
@Suppress("UNCHECKED_CAST")
class MapView<S : Any>(
    private val map: PersistentHashMap<S, *>,
    private val kind: Byte,
) : AbstractSet<S>() {
    override val size: Int get() = map.size

    override fun contains(element: S): Boolean =
        when (kind.toInt()) {
            0 -> {
                if (element is Map.Entry<*, *>) {
                    element as Map.Entry<S, *>
                    val value = map[element.key]
                    if (value != null) {
                        value == element.value
                    } else {
                        // A null lookup can mean a missing key or a stored null, so an entry (k,
                        // null) matches only if k is present.
                        element.value == null && map.containsKey(element.key)
                    }
                } else {
                    false
                }
            }
            else -> map.containsKey(element)
        }

    override fun iterator(): Iterator<S> {
        val path = Array<MapChain<S, out Any?>?>(8) { EntryChain(if (kind.toInt() == 0) 0 else 1) }
        return MapNodeIterator(map.root, path)
    }
}
