/*
 * A map entry handed out by an iterator, whose value writes go through to the backing map.
 * setValue keeps the new value locally but writes it to the map only while the key is still there.
 * Afterwards the iterator's expected modification count is set to the map's current count.
 */
package unnamed

internal class MutableMapEntry(private val owner: MutableEntryIterator<Any?, Any?>, key: Any?, value: Any?) : HashEntryBase(key, value), MutableMap.MutableEntry<Any?, Any?> {
    var entryValue = value

    override val value get() = entryValue

    override fun setValue(newValue: Any?): Any? {
        val oldValue = entryValue
        entryValue = newValue
        val delegate = owner.delegate
        val backingMap = delegate.map
        if (backingMap.containsKey(key)) {
            if (delegate.canRemove) {
                if (delegate.canRemove) {
                    // Saves the hash of the current node before the write so the iterator can seek
                    // back to it afterwards.
                    var chain = delegate.chains[delegate.index]
                    var node = chain.buffer[chain.index]
                    val currentKey = node?.hashCode() ?: 0
                    backingMap[key] = newValue
                    delegate.seekEntry(currentKey, backingMap.nodes, node, 0)
                } else {
                    CoroutineErrors.fail()
                }
            } else {
                backingMap[key] = newValue
            }
            // Keeps the iterator's expected count in step with this entry's own write.
            delegate.expectedModCount = backingMap.modCount
        }
        return oldValue
    }
}
