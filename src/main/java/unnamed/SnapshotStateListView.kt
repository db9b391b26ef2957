/*
 * Presents a range of a SnapshotStateList as a mutable list whose indices start at 0. Each
 * operation adds offset to the index, forwards to the underlying list, then adjusts size and
 * re-reads list.modification. A write made through anything other than this view leaves the stored
 * count stale, and the next checked call throws through ErrorReporter.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The third constructor argument is the exclusive end index in the underlying list, not a length.
 * Offset 5 with end 10 gives size 5, and subList relies on this by passing toIndex + offset.
 */
class SnapshotStateListView<T>(
    /**
     * [list] is the underlying list.  Methods on this class call through to the list.
     */
    private val list: SnapshotStateList<T>,

    /**
     * The offset of this sublist within the underlying list.
     * i.e. if this class is wrapping the range [5-10) of the underlying list, then offset
     * would be 5.
     */
    private val offset: Int,
    size: Int
) : MutableList<T> {

    /**
     * The size of the sublist
     */
    override var size = size - offset
        private set

    private var expectedModCount = list.modification

    /**
     * Throws when the list has been written by anything other than this view since
     * expectedModCount was last refreshed.
     */
    private fun checkForComodification() {
        if (expectedModCount != list.modification) {
            ErrorReporter.throwConcurrentModification()
        }
    }

    override fun add(element: T): Boolean {
        checkForComodification()
        // Inserts right after the view's last element, at offset + size, so underlying elements
        // beyond the range shift right.
        list.add(offset + size, element)
        size++
        expectedModCount = list.modification

        // when item is added at end, list is always modified
        return true
    }

    override fun add(index: Int, element: T) {
        checkForComodification()
        list.add(offset + index, element)
        size++
        expectedModCount = list.modification
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        // Size and the expected count change only when the list reports a change, so an empty
        // collection leaves both alone.
        val wasChanged = list.addAll(index + offset, elements)
        if (wasChanged) {
            size += elements.size
            expectedModCount = list.modification
        }
        return wasChanged
    }

    override fun addAll(elements: Collection<T>) = addAll(size, elements)

    override fun clear() {
        // An empty view returns at once, without checking for comodification or touching the list.
        if (size > 0) {
            checkForComodification()
            list.removeRange(offset, offset + size)
            size = 0
            expectedModCount = list.modification
        }
    }

    override fun contains(element: T) = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { contains(it) }
    }

    override fun get(index: Int): T {
        checkForComodification()
        checkIndex(index, size)
        return list[offset + index]
    }

    override fun indexOf(element: T): Int {
        checkForComodification()
        // Scans only the view's range and converts a hit back to a view index: with offset 5, a
        // match at 7 returns 2.
        for (i in offset until offset + size) {
            if (element == list[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun isEmpty() = size == 0

    override fun iterator() = listIterator(0)

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        for (i: Int in offset + size - 1 downTo offset) {
            if (element == list[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun listIterator() = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        return StateListIterator(this, index - 1)
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var result = false
        elements.forEach {
            // Repeats remove until it fails, so every occurrence of each element is removed.
            while (remove(it)) {
                result = true
            }
        }
        return result
    }

    override fun removeAt(index: Int): T {
        checkForComodification()
        val result = list.removeAt(offset + index)
        size--
        expectedModCount = list.modification
        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        val originalSize = list.size
        val fromIndex = offset
        val toIndex = offset + size
        // Rebuild the range on a copy and retry until the write lands on the record it was read from
        do {
            val modification: Int
            val oldElements: ImmutableElementList<T>
            // The record's elements and its modification are read together under stateListSync, so
            // the update below is checked against that pair.
            synchronized(stateListSync) {
                val current = currentRecord(list.a)
                modification = current.modification
                oldElements = current.elements
            }
            val builder = oldElements.builder()
            // Applies retainAll to the view's range on a builder copy, leaving elements outside
            // that range untouched.
            builder.subList(fromIndex, toIndex).retainAll(elements)
            val newElements = builder.build()
            if (newElements == oldElements) break
            val snapshot: StateSnapshot
            val updated: Boolean
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                // attemptUpdate is given the modification read above; a false result repeats the
                // loop against the newer record.
                updated = attemptUpdate(writableRecord(list.a, list, snapshot), modification, newElements, true)
            }
            notifyWrite(snapshot, list)
        } while (!updated)
        // The number of removed elements, taken from the drop in the underlying list's size: a
        // view of 4 that keeps 1 gives 3 and ends with size 1.
        val wasChanged = originalSize - list.size
        if (wasChanged > 0) {
            expectedModCount = list.modification
            size -= wasChanged
        }
        return wasChanged > 0
    }

    override fun set(index: Int, element: T): T {
        checkIndex(index, size)
        checkForComodification()
        val result = list.set(index + offset, element)
        expectedModCount = list.modification
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size) {
            failPrecondition("fromIndex or toIndex are out of bounds")
        }
        checkForComodification()
        // Indices are checked against this view, then shifted: subList(1, 3) of a view at offset 5
        // yields offset 6 and end 8, so size 2.
        return SnapshotStateListView(list, fromIndex + offset, toIndex + offset)
    }
}
