/*
 * Presents either a MutableValueList or an ObjectStore as one MutableList, choosing the backing on
 * every call from kind, where 0 selects MutableValueList and any other value selects ObjectStore.
 * Most calls delegate to the backing. For MutableValueList, however, indexed inserts, bulk
 * removals and lastIndexOf work directly on its content array and _size counter, so those two must
 * stay consistent. Iterators and sublists are built over this wrapper rather than the raw target,
 * with a 0 or 1 flag matching the backing.
 */
package unnamed

/**
 * A MutableList view over [target] whose operations dispatch to [MutableValueList]
 * or [ObjectStore] based on [kind].
 */
class WrappedMutableList(
    /** Either a [MutableValueList] or an [ObjectStore]. */
    val target: Any,
    /** 0 = [MutableValueList], 1 = [ObjectStore]. */
    val kind: Byte,
) : MutableList<Any?> {

    /**
     * Reads _size rather than content.size for MutableValueList, because content can hold spare
     * capacity beyond the live elements.
     */
    override val size: Int
        get() = when (kind) {
            0.toByte() -> (target as MutableValueList)._size
            else       -> (target as ObjectStore).size
        }

    /**
     * For ObjectStore, the read skips any accessor and goes straight to the elements array once
     * checkStoreIndex has run.
     */
    override fun get(index: Int): Any? = when (kind) {
        0.toByte() -> { checkIndex(index, this); (target as MutableValueList).get(index) }
        else       -> { checkStoreIndex(index, this); (target as ObjectStore).elements[index] }
    }

    /**
     * Returns true for both backings, so callers can never see an append rejected here.
     */
    override fun add(element: Any?): Boolean {
        when (kind) {
            0.toByte() -> (target as MutableValueList).add(element)
            else       -> (target as ObjectStore).add(element)
        }
        return true
    }

    override fun add(index: Int, element: Any?) {
        when (kind) {
            0.toByte() -> {
                val va = target as MutableValueList
                // An index equal to _size is accepted and appends; anything outside 0.._size goes
                // to throwIndexOutOfBounds before any change.
                if (index < 0 || index > va._size) va.throwIndexOutOfBounds(index)
                val newSize = va._size + 1
                // Grows only when there is no free slot for one more element; e.g. content of
                // length 4 with _size 4 calls ensureCapacity(5, content).
                if (va.content.size < newSize) va.ensureCapacity(newSize, va.content)
                // content is read again after the grow step, so the writes below target whatever
                // array the list holds now.
                val arr = va.content
                // Shifts the elements from index to _size one slot right; e.g. with _size 3 and
                // index 1, positions 1 and 2 move to 2 and 3. Appending at the end skips the
                // shift.
                if (index != va._size) arr.copyObjects(index + 1, arr, index, va._size)
                arr[index] = element
                // _size is raised only after the slot is filled, so the count never covers an
                // unwritten position.
                va._size++
            }
            else       -> (target as ObjectStore).add(index, element)
        }
    }

    override fun addAll(elements: Collection<Any?>): Boolean = when (kind) {
        0.toByte() -> {
            val va = target as MutableValueList
            val before = va._size
            // Appends one element at a time, and the result compares _size before and after, so an
            // empty collection returns false.
            elements.forEach { va.add(it) }
            before != va._size
        }
        else -> (target as ObjectStore).addAll((target as ObjectStore).size, elements)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean = when (kind) {
        0.toByte() -> {
            val va = target as MutableValueList
            if (index < 0 || index > va._size) va.throwIndexOutOfBounds(index)
            // Empty input returns false without copying, but only after the bounds check, so a bad
            // index still throws.
            if (elements.isEmpty()) false
            else {
                val before = va._size
                val newSize = before + elements.size
                if (va.content.size < newSize) va.ensureCapacity(newSize, va.content)
                val arr = va.content
                // Opens a gap of elements.size slots at index; e.g. _size 5, index 2 and three new
                // elements move positions 2..4 to 5..7, then the loop fills 2..4.
                if (index != va._size) arr.copyObjects(index + elements.size, arr, index, va._size)
                elements.forEachIndexed { i, el -> arr[index + i] = el }
                // _size is set once from the saved count, because the loop wrote straight into the
                // array without going through add.
                va._size = before + elements.size
                true
            }
        }
        else -> (target as ObjectStore).addAll(index, elements)
    }

    override fun remove(element: Any?): Boolean = when (kind) {
        0.toByte() -> (target as MutableValueList).remove(element)
        else       -> (target as ObjectStore).remove(element)
    }

    override fun removeAt(index: Int): Any? = when (kind) {
        0.toByte() -> { checkIndex(index, this); (target as MutableValueList).removeAt(index) }
        else       -> { checkStoreIndex(index, this); (target as ObjectStore).removeAt(index) }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean = when (kind) {
        0.toByte() -> {
            val va = target as MutableValueList
            // Walks from the last index down, so each removeAt only shifts elements already
            // checked and no index is skipped. With no matches the sizes stay equal and the result
            // is false.
            val before = va._size
            (before - 1 downTo 0).forEach { i ->
                if (va.content[i] in elements) va.removeAt(i)
            }
            before != va._size
        }
        else -> {
            val list = target as ObjectStore
            // On the ObjectStore path, empty input returns false without scanning at all.
            if (elements.isEmpty()) false
            else {
                val before = list.size
                (before - 1 downTo 0).forEach { i ->
                    if (list.elements[i] in elements) list.removeAt(i)
                }
                before != list.size
            }
        }
    }

    override fun retainAll(elements: Collection<Any?>): Boolean = when (kind) {
        0.toByte() -> {
            val va = target as MutableValueList
            // Every element absent from elements is removed, so an empty collection empties the
            // list, and the result is true whenever the list had any elements.
            val before = va._size
            (0 until va._size).reversed().forEach { i ->
                if (va.content[i] !in elements) va.removeAt(i)
            }
            before != va._size
        }
        else -> {
            val list = target as ObjectStore
            val before = list.size
            (before - 1 downTo 0).forEach { i ->
                if (list.elements[i] !in elements) list.removeAt(i)
            }
            before != list.size
        }
    }

    /**
     * On the ObjectStore path, the new value is written into elements in place and the replaced
     * value is returned.
     */
    override fun set(index: Int, element: Any?): Any? = when (kind) {
        0.toByte() -> { checkIndex(index, this); (target as MutableValueList).set(index, element) }
        else       -> { checkStoreIndex(index, this); val arr = (target as ObjectStore).elements; val old = arr[index]; arr[index] = element; old }
    }

    override fun clear() = when (kind) {
        0.toByte() -> (target as MutableValueList).clear()
        else       -> (target as ObjectStore).clear()
    }

    override fun contains(element: Any?): Boolean = when (kind) {
        0.toByte() -> (target as MutableValueList).indexOf(element) >= 0
        else       -> (target as ObjectStore).contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean = when (kind) {
        // An empty elements collection yields true, since all over no items is true.
        0.toByte() -> elements.all { (target as MutableValueList).indexOf(it) >= 0 }
        else       -> { val l = target as ObjectStore; elements.all { it in l } }
    }

    override fun isEmpty(): Boolean = when (kind) {
        0.toByte() -> (target as MutableValueList).isEmpty()
        else       -> (target as ObjectStore).size == 0
    }

    override fun indexOf(element: Any?): Int = when (kind) {
        0.toByte() -> (target as MutableValueList).indexOf(element)
        else       -> (target as ObjectStore).indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int = when (kind) {
        0.toByte() -> {
            val va = target as MutableValueList
            // Scans from _size - 1 downward and stops at the first hit, so the highest matching
            // index wins. A null element is matched by a separate null comparison. The result
            // stays -1 for an empty list or no match.
            var ret = -1
            val arr = va.content
            val size = va._size
            if (element == null) {
                for (i in size - 1 downTo 0) {
                    if (arr[i] == null) {
                        ret = i
                        break
                    }
                }
            } else {
                for (i in size - 1 downTo 0) {
                    if (element == arr[i]) {
                        ret = i
                        break
                    }
                }
            }
            ret
        }
        else -> {
             val list = target as ObjectStore
             val arr = list.elements
             var ret = -1
             // Uses == on every live slot, so a null element matches only null slots.
             for (i in list.size - 1 downTo 0) {
                 if (element == arr[i]) {
                     ret = i
                     break
                 }
             }
             ret
        }
    }

    /**
     * iterator() goes through listIterator(), so plain iteration starts at index 0 with the same
     * iterator type.
     */
    override fun iterator(): MutableIterator<Any?> = listIterator()

    /**
     * The third argument is 0 for MutableValueList and 1 for every other kind, so the iterator
     * gets 1 even when kind holds some other non-zero value.
     */
    override fun listIterator(): MutableListIterator<Any?> = when (kind) {
        0.toByte() -> FlexibleListIterator(this, 0, 0)
        else       -> FlexibleListIterator(this, 0, 1)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> = when (kind) {
        0.toByte() -> FlexibleListIterator(this, index, 0)
        else       -> FlexibleListIterator(this, index, 1)
    }

    /**
     * Range checking differs by backing; SubListView then receives this wrapper, not the raw
     * target, along with the matching 0 or 1 flag.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> = when (kind) {
        0.toByte() -> { checkRange(fromIndex, toIndex, this); SubListView(this, fromIndex, toIndex, 0) }
        else       -> { checkStoreRange(fromIndex, toIndex, this); SubListView(this, fromIndex, toIndex, 1) }
    }
}
