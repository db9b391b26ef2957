package unnamed

/**
 * A [ReadableState] holding the value of a [LayoutReference] taken at construction; equality also
 * requires the very same [selector] instance.
 */
class MappedValueState<T, R>(
    val reference: LayoutReference<T>,
    val selector: (T) -> R,
) : ReadableState<T> {
    /**
     * Read once here, while equals and hashCode read layoutValue live.
     */
    override val value: T = reference.layoutValue

    /**
     * The selector is compared by identity, so two distinct but identical lambdas are never equal.
     */
    override fun equals(other: Any?): Boolean = other is MappedValueState<*, *> &&
            reference.layoutValue == other.reference.layoutValue && selector === other.selector
    override fun hashCode(): Int = 31 * reference.layoutValue.hashCode() + selector.hashCode()
}
