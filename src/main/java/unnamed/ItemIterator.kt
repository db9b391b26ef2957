/*
 * Walks the values of owner.c, a wu8, by index; remove() marks the current slot with w10.d_2
 * instead of shifting later entries.
 */
package unnamed

class ItemIterator(
    val owner: h8b,
) : MutableIterator<gf6?> {
    var canRemove = false
    var index = -1

    override fun hasNext(): Boolean = index + 1 < (owner.c as wu8).e()

    override fun next(): gf6? {
        if (hasNext()) {
            canRemove = true
            return (owner.c as wu8).f(++index) as gf6
        }
        CoroutineErrors.p()
        return null
    }

    override fun remove() {
        // Before the slot is marked, the current element's c is set to null.
        if (canRemove) {
            val values = owner.c as wu8
            (values.f(index) as gf6).c = null
            val position = index
            val slots = values.c
            val current = slots[position]
            val deleted = w10.d_2
            // Mark the slot as deleted and flag the array for compaction
            if (current !== deleted) {
                slots[position] = deleted
                // Setting values.a records that a slot now holds the deleted marker.
                values.a = true
            }
            index = position - 1
            // canRemove is reset, so each remove() needs its own preceding next().
            canRemove = false
            return
        }
        CoroutineErrors.m("You must call next() before you can remove an element")
    }
}
