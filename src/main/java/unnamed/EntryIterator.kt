/*
 * Serves as both the iterator and the single entry it hands out, reading keys and values from the
 * PathNode by position. Each next() moves the index forward and returns this same object, so an
 * entry held past the following next() or remove() shows the new position or reports an illegal
 * state. The end bound is taken from container.size when the iterator is built. remove() moves
 * that bound and the index back together, so removals made through the iterator keep the walk
 * aligned with the shrinking container.
 */
package unnamed

class EntryIterator(val container: PathNode) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {
    /**
     * Position of the current entry; it starts at -1 so the first next() lands on slot 0.
     */
    var index = -1
    /**
     * Last valid position, fixed at construction and lowered only by remove().
     */
    var last = container.size - 1
    /**
     * True only between a next() and the following remove(); key, value, setValue, equals and
     * hashCode all depend on it.
     */
    var entryValid: Boolean = false

    override fun hasNext() = index < last

    public override fun next(): MutableMap.MutableEntry<Any?, Any?> {
        if (!hasNext()) {
            Exceptions.throwNoSuchElement()
        }
        ++index
        entryValid = true
        return this
    }

    /**
     * Example: with three entries, next() sets index to 0, and remove() deletes slot 0 and sets
     * index to -1 and last to 1, so the next call to next() reads the element that moved into slot
     * 0.
     */
    public override fun remove() {
        if (!entryValid) {
            // Calling remove() twice without a next() between them, or before the first next(),
            // ends up here.
            StateChecks.throwIllegalState()
            return
        }
        container.removeAt(index)
        --index
        last--
        entryValid = false
    }

    override val key: Any?
        get() {
            if (entryValid) {
                return container.keyAt(index)
            }
            Exceptions.throwIllegalState("This container does not support retaining Map.Entry objects")
            return null
        }

    override val value: Any?
        get() {
            if (entryValid) {
                return container.valueAt(index)
            }
            Exceptions.throwIllegalState("This container does not support retaining Map.Entry objects")
            return null
        }

    public override fun setValue(newValue: Any?): Any? {
        if (entryValid) {
            // Writes through to the container slot and returns whatever setValueAt returns.
            return container.setValueAt(index, newValue)
        }
        Exceptions.throwIllegalState("This container does not support retaining Map.Entry objects")
        return null
    }

    public override fun equals(other: Any?): Boolean {
        if (entryValid) {
            // Follows the Map.Entry contract by comparing both key and value against the
            // container's current slot.
            return other is Map.Entry<*, *> && other.key == container.keyAt(index) && other.value == container.valueAt(index)
        }
        Exceptions.throwIllegalState("This container does not support retaining Map.Entry objects")
        return false
    }

    public override fun hashCode(): Int {
        if (entryValid) {
            // Follows the Map.Entry hash rule of key hash xor value hash; Kotlin's nullable
            // hashCode() gives 0 for a null key or value.
            return container.keyAt(index).hashCode().xor(container.valueAt(index).hashCode())
        }
        Exceptions.throwIllegalState("This container does not support retaining Map.Entry objects")
        return 0
    }

    /**
     * Reads key and value through the getters, so it reports an illegal state when no entry is
     * current.
     */
    public override fun toString() = "$key=$value"

}
