/*
 * Forwards hasNext, next and remove to a MapBuilderIterator over the map. That iterator is given
 * eight TrieNodeEntryIterator slots, each built with this iterator.
 */
package unnamed

internal class MutableEntryIterator<K, V>(map: MapBuilder<K, V>) : MutableIterator<MutableMap.MutableEntry<K, V>> {
    val delegate = MapBuilderIterator(map, Array<TrieNodeIterator>(8) { TrieNodeEntryIterator(this) })

    override fun hasNext() = delegate.hasMore

    override fun next() = delegate.next() as MutableMap.MutableEntry<K, V>

    override fun remove() = delegate.remove()

}
