package unnamed

/**
 * Resize transition described by [alignment], a target [size] function and [animationSpec].
 * The content is always clipped.
 */
public class ChangeSize(public val alignment: BoxAlignment, public val animationSpec: FiniteAnimationSpec<IntegerSize>, public val size: (IntegerSize) -> IntegerSize) {
    /**
     * clip is always true, so its hash is a constant term. size is a function value, so separately
     * created lambdas make instances unequal.
     */
    override fun hashCode(): Int = (((alignment.hashCode() * 31) + size.hashCode()) * 31 + animationSpec.hashCode()) * 31 + true.hashCode()
    override fun equals(other: Any?): Boolean {
        val that = other as? ChangeSize ?: return false
        return (alignment == that.alignment && size == that.size) && animationSpec == that.animationSpec
    }

    override fun toString(): String = "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
}
