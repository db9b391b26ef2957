/*
 * Compares modifier elements from two object stores by key when diffing. The columns offset is
 * added to each key before indexing a store's content.
 */
package unnamed

class DiffContext {
    val extra: Any?
    var primary: Any?
    var left: Any?
    var right: Any?
    var columns: Int
    var flagged: Boolean

    /**
     * The fields are typed Any?, so itemsMatch casts them back to ObjectStore before use.
     */
    constructor(extra: ModifierChain, primary: ModifierNode, columns: Int, left: ObjectStore, right: ObjectStore, flagged: Boolean) {
        this.extra = extra
        this.primary = primary
        this.columns = columns
        this.left = left
        this.right = right
        this.flagged = flagged
    }

    // Two elements match when they are equal or share the same class.
    fun itemsMatch(leftKey: Int, rightKey: Int): Boolean {
        // For example, leftKey 2 with columns 3 reads content[5]; an entry that is not a
        // ModifierElement makes the cast throw.
        val leftVal = (left as ObjectStore).content[leftKey + columns] as ModifierElement
        val rightVal = (right as ObjectStore).content[rightKey + columns] as ModifierElement
        return (leftVal == rightVal) || (leftVal.javaClass == rightVal.javaClass)
    }
}
