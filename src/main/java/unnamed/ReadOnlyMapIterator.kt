/*
 * Walks map entries from index up to terminalIndex, jumping by the distance stored in each entry,
 * and fails through ModificationGuard if the map is frozen or its modCount changes.
 */
package unnamed

class ReadOnlyMapIterator<K>(
    val map: ReadOnlyMap<K>,
    var index: Int,
    val terminalIndex: Int,
) : Iterator<IndexRange> {
    val expectedModCount = map.modCount

    init {
        if (map.frozen) ModificationGuard.fail()
    }

    override fun hasNext() = index < terminalIndex

    override fun next(): IndexRange {
        if (map.modCount != expectedModCount) ModificationGuard.fail()
        val localIndex = index
        index += map.entries[localIndex * 5 + 3] // distance to next
        return IndexRange(map, localIndex, expectedModCount)
    }
}
