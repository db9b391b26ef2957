/*
 * Pairs a model set id with a reason, and equality and hash use both.
 */
package unnamed

public class ModelSetEntry(public val modelSetId: AvatarModelSetId, public val reason: String) {
    override fun hashCode(): Int = ((modelSetId.hashCode() * 31) + reason.hashCode())
    override fun equals(other: Any?): Boolean {
        val that = other as? ModelSetEntry ?: return false
        return (modelSetId == that.modelSetId && reason == that.reason)
    }

    /**
     * Prints the id through AvatarModelSetId.formatAsString, under the label "Entry".
     */
    override fun toString(): String = "Entry(modelSetId=${AvatarModelSetId.formatAsString(modelSetId)}, reason=$reason)"
}
