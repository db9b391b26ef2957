/*
 * A read-only list iterator over a SnapshotStateListView whose cursor is a shared Ref.IntRef
 * holding the index of the element before the cursor, so nextIndex is one more than it. next and
 * previous check bounds with checkIndex, and every mutating method throws IllegalStateException.
 */
package unnamed

import kotlin.jvm.internal.Ref

public class StateListIterator<T>(
    public val index: Ref.IntRef,
    public val list: SnapshotStateListView<T>,
) : MutableListIterator<T> {
    public override fun next(): T {
        // The cursor moves only after checkIndex passes.
        val newIndex: Int = index.element + 1
        checkIndex(index = newIndex, size = list.size)
        index.element = newIndex
        return list[newIndex]
    }

    public override fun hasPrevious(): Boolean = index.element >= 0

    public override fun previousIndex(): Int = index.element

    public override fun add(element: T) {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }

    public override fun nextIndex(): Int = index.element + 1

    public override fun previous(): T {
        checkIndex(index = index.element, size = list.size)
        // The post-decrement returns the element at the cursor and then steps back; for example,
        // from 2 it returns list[2] and leaves the cursor at 1.
        return list[index.element--]
    }

    public override fun remove() {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }

    /**
     * This is true while the cursor is before the last index, e.g. cursor 1 with size 3.
     */
    public override fun hasNext(): Boolean = index.element < list.size - 1

    public override fun set(element: T) {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }
}
