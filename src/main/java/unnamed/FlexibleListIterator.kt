/*
 * Bidirectional mutable iterator over a list, whose cursor convention depends on mode. With mode
 * 1, position is the index of the next element, as in a standard ListIterator. With mode 0 it
 * points at the element last returned and starts one before the given index. Each operation moves
 * position so its convention still holds after add and remove.
 */
package unnamed

class FlexibleListIterator(
    val list: MutableList<Any?>,
    var position: Int,
    val mode: Byte
) :
    ListIterator<Any?>, MutableListIterator<Any?> {

    init {
        // Mode 0 keeps the cursor on the element last returned
        if (mode != 1.toByte()) {
            --position
        }
    }

    override fun add(element: Any?) {
        when (mode) {
            // Mode 0 inserts after the current element and moves onto the new one.
            0 -> list.add(++position, element)
            else -> {
                list.add(position, element)
                ++position
            }
        }
    }

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> position < list.size - 1
            else -> position < list.size
        }
    }

    override fun hasPrevious(): Boolean {
        return when (mode) {
            0 -> position >= 0
            else -> position > 0
        }
    }

    override fun next(): Any? {
        return when (mode) {
            0 -> list[++position]
            else -> list[position++]
        }
    }

    override fun nextIndex(): Int {
        return when (mode) {
            0 -> position + 1
            else -> position
        }
    }

    override fun previous(): Any? {
        return when (mode) {
            0 -> list[position--]
            else -> list[--position]
        }
    }

    override fun previousIndex(): Int {
        return when (mode) {
            0 -> position
            else -> position - 1
        }
    }

    /**
     * Example: [a, b, c] started at 0 in mode 0: next() gives a and sets position to 0; remove()
     * deletes a and leaves position at -1, so the next next() gives b.
     */
    override fun remove() {
        when (mode) {
            0 -> {
                list.removeAt(position)
                --position
            }

            else -> list.removeAt(--position)
        }
    }

    override fun set(element: Any?) {
        when (mode) {
            0 -> list[position] = element
            else -> list[position - 1] = element
        }
    }
}
