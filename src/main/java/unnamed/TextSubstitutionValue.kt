/*
 * Mutable holder pairing an original text with a substitution, a flag for which one is shown and a
 * ChatSessionController slot. Init sets the flag to false and the slot to null. Equality and hash
 * read all four fields, including the mutable ones, so reassigning any of them changes how an
 * instance compares and hashes.
 */
package unnamed

public class TextSubstitutionValue(
    public val original: AnnotatedText,
    public var substitution: AnnotatedText,
) {
    /**
     * Starts false; reassigning it changes both equality and hash.
     */
    public var isShowingSubstitution: Boolean

    /**
     * Stays null until set from outside; compared with ChatSessionController.equals.
     */
    public var layoutCache: ChatSessionController?

    init {
        isShowingSubstitution = false
        layoutCache = null
    }

    /**
     * Keep an instance unchanged while it sits in a hashed collection, because equality and hash
     * follow the mutable fields.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextSubstitutionValue) {
            return false
        }
        val that = other
        if (original != that.original) {
            return false
        }
        if (substitution != that.substitution) {
            return false
        }
        if (isShowingSubstitution != that.isShowingSubstitution) {
            return false
        }
        if (layoutCache != that.layoutCache) {
            return false
        }
        return true
    }

    /**
     * A null layoutCache contributes 0 to the hash.
     */
    public override fun hashCode(): Int {
        var res = original.hashCode()
        res = res * 31 + substitution.hashCode()
        res = res * 31 + isShowingSubstitution.hashCode()
        res = res * 31 + (layoutCache?.hashCode() ?: 0)
        return res
    }

    public override fun toString(): String = "TextSubstitutionValue(original=" + ("" + original) +
        ", substitution=" + ("" + substitution) + ", isShowingSubstitution=" +
        ("" + isShowingSubstitution) + ", layoutCache=" + ("" + layoutCache) + ")"
}
