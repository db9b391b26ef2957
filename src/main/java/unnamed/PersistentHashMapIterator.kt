/*
 * Iterates over the keys of a HashMapTable trie by walking a path of MapChain cursors inherited
 * from HashMapBaseIterator. next compares the map's modCount with a snapshot and records the key
 * it returns, so that remove can delete that key through the map. A removal can reshape the trie,
 * so when elements remain, seekEntry rebuilds the cursor path by descending from the root, 5 hash
 * bits per level, to the key due next.
 */
package unnamed

internal open class PersistentHashMapIterator<out K, out V>(
    private val map: HashMapTable<K, V>,
    trieNodes: Array<MapChain>,
) : HashMapBaseIterator(map.root, trieNodes), MutableIterator<K> {
    var expectedModCount = map.modCount

    var canRemove = false

    fun seekEntry(hash: Int, node: HamtNode, key: Any?, level: Int) {
        @Suppress("UNCHECKED_CAST")
        val trieNodes = path as Array<MapChain>
        // Each level consumes 5 hash bits: level 6 uses shift 30, while level 7 gives 35 and
        // switches to the flat scan.
        val shift = level * 5

        // Beyond the deepest trie level colliding keys are stored flat and scanned pairwise.
        if (shift > 30) {
            val lastNode = trieNodes[level]
            lastNode.reset(node.buffer, node.buffer.size, 0)
            // Steps by 2 over key/value pairs until the key matches; the key is expected to be
            // present.
            while (trieNodes[level].buffer[trieNodes[level].index] != key) { trieNodes[level].index += 2 }
            pathLastIndex = level
            return
        }

        // bitpos has one bit set, at this level's hash segment; segment 3 gives 0b1000.
        val bitpos = 1 shl Axis.indexSegment(hash, shift)

        if (node.hasEntryAt(bitpos)) {
            val localIndex = node.entryKeyIndex(bitpos)
            trieNodes[level].reset(node.buffer, 2 * Integer.bitCount(node.dataMap), localIndex)
            pathLastIndex = level
            return
        }

        val index = node.nodeIndex(bitpos)
        val child = node.nodeAtIndex(index)
        // The child's index is recorded in this level's cursor before descending, so the rebuilt
        // path leads back through it.
        trieNodes[level].reset(node.buffer, 2 * Integer.bitCount(node.dataMap), index)
        seekEntry(hash, child, key, level + 1)
    }

    var lastKey: Any? = null

    override fun next(): K {
        if (map.modCount == expectedModCount) {
            if (hasNextElement) {
                @Suppress("UNCHECKED_CAST")
                val element = (path as Array<MapChain>)[pathLastIndex]
                lastKey = element.buffer[element.index]
                canRemove = true
                return super.next()
            }
            CoroutineErrors.noSuchElement()
        }
        ErrorReporter.concurrentModification()
    }

    override fun remove() {
        if (canRemove) {
            if (hasNextElement) {
                if (!hasNextElement) {
                    CoroutineErrors.noSuchElement()
                }
                @Suppress("UNCHECKED_CAST")
                val element = (path as Array<MapChain>)[pathLastIndex]
                // keyToRemove is the key at the current cursor, which next has already moved past
                // lastKey, so the seek restores the position of the key due next.
                val keyToRemove = element.buffer[element.index]

                map.remove(lastKey as K)
                seekEntry(keyToRemove?.hashCode() ?: 0, map.root, keyToRemove, 0)
            } else {
                map.remove(lastKey as K)
            }
            lastKey = null

            canRemove = false
            // Taking a new snapshot stops the iterator's own removal from being reported as a
            // concurrent change; with canRemove false, a second remove without a next call fails.
            expectedModCount = map.modCount
            return
        }
        ArgumentChecks.illegalState()
    }
}
