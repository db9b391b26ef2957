package unnamed

import java.io.BufferedReader

/**
 * Sequence over a source whose type depends on [kind]: an array, an iterable,
 * a reader read line by line, an iterator builder block, a ready iterator or a char sequence.
 */
class MultiSourceSequence(
    @JvmField val source: Any?,
    @JvmField val kind: Byte,
) : Sequence<Any?> {

    constructor(reader: BufferedReader) : this(reader, 2)

    override fun iterator(): Iterator<Any?> {
        val kind = this.kind
        val source = this.source
        @Suppress("UNCHECKED_CAST")
        return when (kind.toInt()) {
            0 -> (source as Array<*>).iterator()
            1 -> (source as Iterable<*>).iterator()
            2 -> LineIterator(this)
            3 -> IteratorBuilder.build(source as Function2<*, *, *>)
            4 -> source as Iterator<Any?>
            else -> CharSequenceIterator(source as CharSequence)
        }
    }
}
