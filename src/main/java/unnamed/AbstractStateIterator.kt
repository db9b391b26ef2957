package unnamed

internal abstract class AbstractStateIterator(): Iterator<Any?> {
    // 0: nothing computed, 1: element ready, 2: done, 3: computing or failed.
    var state: Byte = 0

    // The most recently produced element.
    var nextValue: Any? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this()

    /**
     * Computes the next element in the iteration:
     *
     *  * Sets [state] to 1 and [nextValue] to the element if one is produced.
     *  * Sets [state] to 2 if the iteration is done.
     *
     */
    abstract fun computeNext()

    override fun hasNext(): Boolean = when (state) {
        0.toByte() -> {
            // The state is set to 3 before computeNext runs. If computeNext throws, the iterator
            // stays failed instead of computing again.
            state = 3
            computeNext()
            state == 1.toByte()
        }
        1.toByte() -> true
        2.toByte() -> false
        else -> {
            ErrorHelper.fail("hasNext called when the iterator is in the FAILED state.")
            false
        }
    }

    public override fun next(): Any? {
        when (state) {
            1.toByte() -> {
                // Resetting to 0 makes the next hasNext compute a fresh element.
                state = 0
                return nextValue
            }
            2.toByte() -> throw NoSuchElementException()
            else -> {}
        }

        // When next is called without hasNext, the element is computed here. A result that is done
        // or unset throws NoSuchElementException.
        state = 3
        computeNext()
        if (state == 1.toByte()) {
            state = 0
            return nextValue
        } else {
            throw NoSuchElementException()
        }
    }
}
