/*
 * The cursor is index and the element count is size, both inherited from the base class. After
 * each add, remove or set, the iterator copies the vector's modCount and calls updateState to move
 * or rebuild the trie iterator. lastReturnedIndex names the element that set and remove act on,
 * and add and remove reset it to -1.
 */
package unnamed

/**
 * Mutable list iterator over a [PersistentVector]: walks the trie through a [TrieIterator],
 * then the tail array, and fails fast when the vector was modified behind its back.
 */
public class VectorListIterator(
    val vector: PersistentVector<Any?>,
    index: Int
) : PersistentVectorIteratorBase<Any?>(index, vector.size), MutableListIterator<Any?> {

    /**
     * Null whenever the vector has no root; in that case every element is read straight from the
     * tail.
     */
    var trieIterator: TrieIterator<out Any?>? = null
    /**
     * Snapshot checked before every operation; this iterator's own changes refresh it.
     */
    var expectedModCount = vector.modCount()
    /**
     * -1 means there is no element to set or remove.
     */
    var lastReturnedIndex = -1

    init {
        updateState()
    }

    fun checkForComodification() {
        if (expectedModCount != vector.modCount()) {
            ErrorReporter.throwConcurrentModification()
        }
    }

    override fun add(element: Any?) {
        checkForComodification()
        val i = index
        vector.add(i, element)
        // The cursor moves past the inserted element, so next still returns the element that was
        // at i before the insert.
        index++
        size = vector.endIndex()
        expectedModCount = vector.modCount()
        lastReturnedIndex = -1
        updateState()
    }

    fun updateState() {
        val root = vector.root
        if (root != null) {
            // Indices below rootSize live in the trie, the rest in the tail.
            val rootSize = (vector.size - 1) and -32
            var i = index
            // A cursor inside the tail places the trie iterator at its end, rootSize.
            if (i > rootSize) {
                i = rootSize
            }
            // Each trie level uses 5 bits of shift, so shift 5 gives height 2.
            val height = (vector.shift / 5) + 1
            val ti = trieIterator
            if (ti == null) {
                trieIterator = TrieIterator<Any?>(root, i, rootSize, height)
            } else {
                ti.index = i
                ti.rootSize = rootSize
                ti.height = height
                // The path array is reused unless it is too short for the new height.
                if (ti.path.size < height) {
                    ti.path = arrayOfNulls(height)
                }
                ti.path[0] = root
                // At rootSize the trie iterator is reset to index rootSize - 1 and atRootEnd is
                // set, so previous can step back into the trie.
                val rootSizeHit = i == rootSize
                ti.atRootEnd = rootSizeHit
                ti.reset(i - if (rootSizeHit) 1 else 0, 1)
            }
        } else {
            trieIterator = null
        }
    }

    override fun next(): Any? {
        checkForComodification()
        if (hasNext()) {
            val beforeIndex = index
            lastReturnedIndex = beforeIndex
            val ti = trieIterator
            if (ti == null) {
                val obj = vector.tail
                index = beforeIndex + 1
                return obj[beforeIndex]
            }
            if (ti.hasNext()) {
                index++
                return ti.next()
            }
            // The trie is exhausted, so the tail is indexed relative to rootSize; for example,
            // rootSize 64 and index 66 read tail[2].
            val obj2 = vector.tail
            val i = index
            index++
            return obj2[i - ti.rootSize]
        }
        ErrorUtils.throwNoSuchElement()
        return null
    }

    override fun previous(): Any? {
        checkForComodification()
        if (hasPrevious()) {
            var i = index
            lastReturnedIndex = i - 1
            val ti = trieIterator
            if (ti == null) {
                index = i - 1
                return vector.tail[i - 1]
            }
            // Element i - 1 lies in the tail here; for example, i = 65 with rootSize 64 reads
            // tail[0]. When i equals rootSize, the value comes from the trie.
            if (i > ti.rootSize) {
                index = i - 1
                return vector.tail[i - 1 - ti.rootSize]
            }
            index = i - 1
            return ti.previous()
        }
        ErrorUtils.throwNoSuchElement()
        return null
    }

    override fun remove() {
        checkForComodification()
        if (lastReturnedIndex != -1) {
            vector.removeAt(lastReturnedIndex)
            // After next, the removed element is before the cursor, so the cursor moves back one.
            // After previous, lastReturnedIndex equals index and the cursor stays.
            if (lastReturnedIndex < index) {
                index = lastReturnedIndex
            }
            size = vector.endIndex()
            expectedModCount = vector.modCount()
            lastReturnedIndex = -1
            updateState()
            return
        }
        ArgumentChecks.throwIllegalState()
    }

    override fun set(element: Any?) {
        checkForComodification()
        if (lastReturnedIndex != -1) {
            // Size and lastReturnedIndex are unchanged, so set may be called again without another
            // next or previous.
            vector.set(lastReturnedIndex, element)
            expectedModCount = vector.modCount()
            updateState()
            return
        }
        ArgumentChecks.throwIllegalState()
    }
}
