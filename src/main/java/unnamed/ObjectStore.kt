package unnamed

import java.util.RandomAccess
import kotlin.math.max

/**
 * Growable array list: live items are elements[0, size), and removal paths reset freed slots to
 * null. Capacity is elements.size and can be larger than size.
 */
public class ObjectStore(public var elements: Array<Any?>) : RandomAccess {
    private var wrappedList: WrappedMutableList? = null
    public var size: Int = 0

    /**
     * Adds the specified [element] to this collection at the given [index].
     *
     * Elements located at indices equal to or greater than the given [index] are shifted to the right.
     *
     * @throws IndexOutOfBoundsException if [index] is out of bounds of this collection [indices][kotlin.collections.List.indices].
     */
    public fun add(index: Int, element: Any?) {
        val newSize = size + 1
        if (elements.size < newSize) {
            ensureCapacity(newSize)
        }
        // Shift the tail right by one before writing. copyInto handles overlapping ranges within
        // one array. When index == size nothing moves.
        elements.copyInto(
            destination = elements,
            destinationOffset = index + 1,
            startIndex = index,
            endIndex = size,
        )
        elements[index] = element
        size += 1
    }
    
    /**
     * Adds the element to the end of this list.
     */
    public fun append(element: Any?) {
        val newSize = size + 1
        if (elements.size < newSize) {
            ensureCapacity(newSize)
        }
        elements[size] = element
        size += 1
    }
    
    /**
     * Adds the specified [elements] to this collection at the given [index].
     *
     * Elements located at indices equal to or greater than the given [index] are shifted to the right.
     *
     * @throws IndexOutOfBoundsException if [index] is out of bounds of this collection [indices][kotlin.collections.List.indices].
     */
    public fun addAllFrom(
        index: Int,
        elements: ObjectStore,
    ) {
        val insertSize = elements.size
        if (insertSize == 0) return
        val newSize = size + insertSize
        if (this.elements.size < newSize) {
            ensureCapacity(newSize)
        }
        this.elements.copyInto(
            destination = this.elements,
            destinationOffset = index + insertSize,
            startIndex = index,
            endIndex = size,
        )
        // Copies only the first size items of the other store, so its spare capacity is never
        // inserted.
        elements.elements.copyInto(
            destination = this.elements,
            destinationOffset = index,
            startIndex = 0,
            endIndex = insertSize,
        )
        size += insertSize
    }
    
    /**
     * Adds the specified [elements] to this collection at the given [index].
     *
     * Elements located at indices equal to or greater than the given [index] are shifted to the right.
     *
     * @throws IndexOutOfBoundsException if [index] is out of bounds of this collection [indices][kotlin.collections.List.indices].
     */
    public fun addAllFromList(
        index: Int,
        elements: List<Any?>,
    ) {
        val insertSize = elements.size
        if (insertSize == 0) return
        val newSize = size + insertSize
        if (this.elements.size < newSize) {
            ensureCapacity(newSize)
        }
        // Opens a gap of insertSize slots at index. Example: size 3, index 1, insert 2 moves items
        // 1..2 to 3..4.
        this.elements.copyInto(
            destination = this.elements,
            destinationOffset = index + insertSize,
            startIndex = index,
            endIndex = size,
        )
        for (i in 0 until elements.size) {
            this.elements[index + i] = elements[i]
        }
        size += insertSize
    }
    
    /**
     * Adds the specified [elements] to this collection at the given [index].
     *
     * Elements located at indices equal to or greater than the given [index] are shifted to the right.
     *
     * @throws IndexOutOfBoundsException if [index] is out of bounds of this collection [indices][kotlin.collections.List.indices].
     */
    public fun addAll(
        index: Int,
        elements: Collection<Any?>,
    ): Boolean {
        val insertSize = elements.size
        if (insertSize == 0) return false
        val newSize = size + insertSize
        if (this.elements.size < newSize) {
            ensureCapacity(newSize)
        }
        this.elements.copyInto(
            destination = this.elements,
            destinationOffset = index + insertSize,
            startIndex = index,
            endIndex = size,
        )
        // Relies on the collection iterating exactly elements.size items, or slots past the gap
        // would be wrong.
        elements.forEachIndexed { i, element ->
            this.elements[index + i] = element
        }
        size += insertSize
        return true
    }
    
    /**
     * The wrapper is created on first access and then reused, so repeated reads return the same
     * object.
     */
    public val list: List<Any?>
        get() {
            wrappedList?.let { return it }
            val wrapped = WrappedMutableList(this)
            wrappedList = wrapped
            return wrapped
        }
    
    /**
     * Removes all elements from this collection.
     *
     * The collection becomes empty after this call.
     */
    public fun clear() {
        // Nulls the used slots so removed objects are not kept reachable. Capacity is kept.
        for (i in 0 until size) {
            elements[i] = null
        }
        size = 0
    }
    
    public fun contains(element: Any?): Boolean {
        for (i in 0 until size) {
            if (elements[i] == element) {
                return true
            }
        }
        return false
    }
    
    public fun indexOf(element: Any?): Int {
        for (i in 0 until size) {
            if (element == elements[i]) {
                return i
            }
        }
        return -1
    }
    
    /**
     * Removes a single instance of the specified element from this
     * collection, if it is present.
     *
     * @return `true` if the element has been successfully removed, `false` if it was not present in the collection.
     */
    public fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }
    
    /**
     * Removes the element at the specified [index] from this list.
     *
     * @return the element that has been removed.
     *
     * @throws IndexOutOfBoundsException if [index] is out of bounds of this collection [indices][kotlin.collections.List.indices].
     */
    public fun removeAt(index: Int): Any? {
        // Read before the shift, which overwrites this slot.
        val element = elements[index]
        elements.copyInto(
            destination = elements,
            destinationOffset = index,
            startIndex = index + 1,
            endIndex = size
        )
        size -= 1
        // After shifting left, the old last slot holds a duplicate. Clear it.
        elements[size] = null
        return element
    }
    
    /**
     * Removes the elements from [fromIndex] until [toIndex] from this list.
     *
     * - [fromIndex] is inclusive.
     * - [toIndex] is exclusive.
     *
     * If [fromIndex] is greater to or equal [toIndex], no elements will be removed.
     */
    public fun removeRange(fromIndex: Int, toIndex: Int) {
        // An empty or reversed range is a no-op.
        if (toIndex <= fromIndex) return
        // When toIndex == size there is no tail to move, and only the trailing slots are cleared.
        if (toIndex < size) {
            elements.copyInto(
                destination = elements,
                destinationOffset = fromIndex,
                startIndex = toIndex,
                endIndex = size,
            )
        }
        // Example: size 10, remove [2, 5) gives newSize 7, and slots 7..9 are nulled.
        val newSize = size - (toIndex - fromIndex)
        for (i in newSize..(size - 1)) {
            elements[i] = null
        }
        size = newSize
    }
    
    private fun ensureCapacity(minCapacity: Int) {
        val oldSize = elements.size
        // Grows to at least double the capacity. Example: capacity 4 needing 5 gives 8. From
        // capacity 0, doubling gives 0, so minCapacity is used.
        val newCapacity = max(minCapacity, oldSize * 2)
        val oldArray = elements
        val newArray = Array<Any?>(newCapacity) { null }
        oldArray.copyInto(
            destination = newArray,
            destinationOffset = 0,
            startIndex = 0,
            endIndex = oldSize,
        )
        elements = newArray
    }
}
