/*
 * Wraps a serial descriptor to mark its type nullable while forwarding every element query to the
 * wrapped one. Only serialName, isNullable, toString, hashCode and equals differ from the
 * delegate.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class NullableSerialDescriptor(
    val delegate: SerialDescriptor,
) : SerialDescriptor,
    ValueSetProvider {
    /**
     * Example: a delegate named "User" gives "User?".
     */
    override val serialName: String = "${delegate.serialName}?"
    /**
     * Computed once at construction from the delegate.
     */
    override val cachedSerialNames: Set<String> = DescriptorUtils.serialNamesOf(delegate)
    /**
     * Always true, even when the delegate is not nullable.
     */
    override val isNullable: Boolean get() = true
    override val kind: SerialKind get() = delegate.kind
    override val elementsCount: Int get() = delegate.elementsCount
    override val annotations: List<Annotation> get() = delegate.annotations
    override val isInline: Boolean get() = delegate.isInline

    override fun getElementName(index: Int): String = delegate.getElementName(index)

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    override fun toString(): String = "$delegate?"

    /**
     * Multiplying by 31 keeps the hash distinct from the bare delegate's own hash.
     */
    override fun hashCode(): Int = delegate.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two wrappers are equal only when their delegates are equal; a wrapper never equals its
        // bare delegate.
        if (other !is NullableSerialDescriptor) return false
        return delegate == other.delegate
    }
}
