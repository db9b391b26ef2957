/*
 * A list iterator over a PersistentVector that stores elements in a trie of 32-slot leaves
 * followed by a tail array. Positions below the trie boundary are read through a TrieIterator, and
 * later positions come straight from the tail. add, remove and set write through to the vector and
 * then rebuild the leaf iterator.
 */
package unnamed

class PersistentVectorIterator(vector: PersistentVector, index: Int) :
    PersistentVectorIteratorBase(index, vector.storedSize, 1),
    MutableListIterator<Any?> {

    @JvmField
    val vector: PersistentVector = vector
    @JvmField
    var leafIterator: TrieIterator? = null
    /**
     * This is a snapshot of the vector's modification count. A mismatch sends
     * checkForComodification to ErrorReporter.
     */
    @JvmField
    var modCount = vector.modCount()
    /**
     * Holds the index last returned by next or previous, or -1 if there is none. With -1, remove
     * and set go to illegalState.
     */
    @JvmField
    var lastIndex = -1

    init {
        resetIterator()
    }

    fun checkForComodification() {
        if (modCount != vector.modCount()) {
            ErrorReporter.concurrentModification()
        }
    }

    override fun add(element: Any?) {
        checkForComodification()
        val currentIndex = index
        vector.add(currentIndex, element)
        // The cursor moves past the inserted element. lastIndex is cleared and the leaf iterator
        // is rebuilt so it matches the vector's new layout.
        index = currentIndex + 1
        size = vector.currentSize()
        modCount = vector.modCount()
        lastIndex = -1
        resetIterator()
    }

    fun resetIterator() {
        val vector = this.vector
        val root = vector.root
        if (root == null) {
            leafIterator = null
            return
        }

        // Marks where the tail begins, rounded down to a multiple of 32. For example, storedSize
        // 70 gives 69 and -32 = 64, so the trie holds indices 0 to 63 and the tail holds 64 to 69.
        val leafCount = (vector.storedSize - 1) and -32
        val initialIndex = index

        val initialIndexInBounds = if (initialIndex > leafCount) leafCount else initialIndex
        // Gives the number of levels from root to leaf, at five shift bits per level. For example,
        // rootShift 5 gives 2.
        val pathLength = (vector.rootShift / 5) + 1
        val leafIterator = leafIterator

        if (leafIterator == null) {
            this.leafIterator = TrieIterator(root, initialIndexInBounds, leafCount, pathLength)
        } else {
            leafIterator.index = initialIndexInBounds
            leafIterator.size = leafCount
            leafIterator.height = pathLength

            var path = leafIterator.path
            if (path.size < pathLength) {
                path = arrayOfNulls(pathLength)
                leafIterator.path = path
            }

            path[0] = root

            // At the boundary, the path is filled for the last trie element (index minus one) and
            // the iterator is marked as on its right edge.
            val isTerminalPath = if (initialIndexInBounds == leafCount) 1 else 0
            leafIterator.isInRightEdge = isTerminalPath != 0
            leafIterator.fillPath(initialIndexInBounds - isTerminalPath, 1)
        }
    }

    override fun next(): Any? {
        checkForComodification()
        if (hasNext()) {
            val i = index
            lastIndex = i

            val leafIterator = leafIterator

            val vector = vector
            // Without a root, every element is in the tail and is indexed directly.
            if (leafIterator == null) {
                val tail = vector.tail
                index = i + 1
                return tail[i]
            }

            if (leafIterator.hasNext()) {
                index++
                return leafIterator.next()
            }

            // Once the trie is used up, the tail slot is the index minus the trie size. For
            // example, i 66 with size 64 reads tail[2].
            val tailOffset = i - leafIterator.size
            index = i + 1
            val tail = vector.tail
            return tail[tailOffset]
        }
        CoroutineErrors.noSuchElement()
        return null
    }

    override fun previous(): Any? {
        checkForComodification()
        if (hasPrevious()) {
            val currentIndex = index
            lastIndex = currentIndex - 1

            val leafIterator = leafIterator
            val vector = vector

            if (leafIterator == null) {
                index = currentIndex - 1
                val tail = vector.tail
                return tail[currentIndex - 1]
            }

            val tailOffset = leafIterator.size

            // From above the boundary, stepping back reads the tail: currentIndex 65 with
            // tailOffset 64 returns tail[0].
            return if (currentIndex > tailOffset) {
                index = currentIndex - 1
                val tail = vector.tail
                tail[currentIndex - tailOffset - 1]
            } else {
                index = currentIndex - 1
                leafIterator.previous()
            }
        }
        CoroutineErrors.noSuchElement()
        return null
    }

    override fun remove() {
        checkForComodification()
        if (lastIndex != -1) {
            val vector = vector
            vector.removeAtIndex(lastIndex)

            val indexToRestore = lastIndex
            // After next, lastIndex is below the cursor, so the cursor steps back. After previous
            // they are equal and the cursor stays put.
            if (indexToRestore < index) {
                index = indexToRestore
            }

            size = vector.currentSize()
            modCount = vector.modCount()
            lastIndex = -1
            resetIterator()
            return
        }
        ArgumentChecks.illegalState()
    }

    override fun set(element: Any?) {
        checkForComodification()
        if (lastIndex != -1) {
            val vector = vector
            vector.set(lastIndex, element)

            // Re-reading modCount stops this iterator's own write from failing the next check.
            modCount = vector.modCount()
            resetIterator()
            return
        }
        ArgumentChecks.illegalState()
    }
}
