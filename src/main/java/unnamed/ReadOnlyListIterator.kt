/*
 * Walks the items of a ReadOnlyNodeList as ModifierNode values between start and end. index is
 * absolute in items, while the reported indices are relative to start.
 */
package unnamed

internal class ReadOnlyListIterator private constructor(
    private val readOnlyList: ReadOnlyNodeList,
    private var index: Int,
    private val start: Int,
    private val end: Int,
) : ListIterator<ModifierNode> {

    constructor(readOnlyList: ReadOnlyNodeList, index: Int = 0) : this(readOnlyList, index, 0, readOnlyList.items.size)

    override fun hasNext(): Boolean = this.index < this.end

    /**
     * From index 0, next returns items[0] and leaves index at 1, so nextIndex is 1 and
     * previousIndex is 0.
     */
    override fun next(): ModifierNode {
        this.index++
        return this.readOnlyList.items.get(this.index - 1) as ModifierNode
    }

    override fun nextIndex(): Int = this.index - this.start

    override fun hasPrevious(): Boolean = this.index > this.start

    override fun previous(): ModifierNode {
        this.index--
        return this.readOnlyList.items.get(this.index) as ModifierNode
    }

    override fun previousIndex(): Int = this.index - this.start - 1
}
