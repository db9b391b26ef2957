/*
 * Yields the elements of the iterators produced by passing each element of owner.a through owner.b
 * and then owner.c, skipping empty ones. hasNext() and next() share state, which advance() sets to
 * 1 when an element is ready or to 2 once owner.a runs out.
 */
package unnamed

class FlatteningIterator(
    val owner: oh3,
) : Iterator<Any?> {
    var innerIterator: Iterator<*>? = null

    // 0: not yet determined, 1: next element ready, 2: exhausted
    var state: Byte = 0
    val outerIterator: Iterator<*> = owner.a.iterator()

    fun advance(): Boolean {
        val current = innerIterator
        if (current != null && current.hasNext()) {
            state = 1
            return true
        }
        while (true) {
            val outer = outerIterator
            if (!outer.hasNext()) {
                break
            }
            val element = outer.next()
            val source = owner
            // The result of owner.c must be an Iterator; anything else throws at the cast.
            val iterator = source.c.invoke(source.b.invoke(element)) as Iterator<*>
            if (iterator.hasNext()) {
                innerIterator = iterator
                state = 1
                return true
            }
        }
        state = 2
        innerIterator = null
        return false
    }

    override fun hasNext(): Boolean {
        val current = state.toInt()
        if (current == 1) {
            return true
        }
        if (current == 2) {
            return false
        }
        return advance()
    }

    override fun next(): Any? {
        val current = state.toInt()
        if (current != 2) {
            // Once exhausted, next() calls CoroutineErrors.p() and returns null if that call
            // returns.
            if (current == 0 && !advance()) {
                CoroutineErrors.p()
                return null
            }
            // state goes back to 0, so the following hasNext() re-checks the current inner
            // iterator before it takes more outer elements.
            state = 0
            val inner = innerIterator!!
            return inner.next()
        }
        CoroutineErrors.p()
        return null
    }
}
