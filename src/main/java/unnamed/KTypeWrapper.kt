/*
 * Wraps a KTypeLike, forwarding arguments, classifier and nullability to it. Two wrappers are
 * equal only when their delegates are equal and both classifiers are ClassLike mapping to the same
 * Java class through ModifierHelpers.toJavaClass. Hashing uses the delegate alone.
 */
package unnamed

class KTypeWrapper(val delegate: KTypeLike) : KTypeLike {

    override val arguments get() = delegate.arguments

    override val classifier get() = delegate.classifier

    override val isMarkedNullable get() = delegate.isMarkedNullable

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        val wrapper = other as? KTypeWrapper
        if (delegate != wrapper?.delegate) {
            return false
        }
        // With equal delegates whose classifier is not ClassLike, the result is false, even when
        // other is this same wrapper.
        val classifier = delegate.classifier
        if (classifier is ClassLike) {
            val otherType = other as? KTypeLike
            val otherClassifier = otherType?.classifier
            if (otherClassifier != null && otherClassifier is ClassLike) {
                return ModifierHelpers.toJavaClass(classifier) == ModifierHelpers.toJavaClass(otherClassifier)
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun toString(): String {
        return "KTypeWrapper: $delegate"
    }
}
