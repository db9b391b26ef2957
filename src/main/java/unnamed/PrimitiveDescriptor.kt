/*
 * Describes a primitive serial kind under a name. It has zero elements, so every element query
 * throws, and equality and hashing use only the name and kind.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveSerialKind) : SerialDescriptor {
    override fun isElementOptional(index: Int): Boolean = throwPrimitiveElementError()

    override fun getElementName(index: Int): String = throwPrimitiveElementError()

    override fun getElementIndex(name: String): Int = throwPrimitiveElementError()

    override fun getElementAnnotations(index: Int): List<Annotation> = throwPrimitiveElementError()

    override fun getElementDescriptor(index: Int): SerialDescriptor = throwPrimitiveElementError()

    override val elementsCount: Int
        get() = 0

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is PrimitiveDescriptor -> false
            serialName != other.serialName -> false
            kind != other.kind -> false
            else -> true
        }

    /**
     * Built from the same two fields that equals compares, so equal descriptors always get equal
     * hashes.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"

    /**
     * Returns Nothing, so each element accessor can delegate here whatever its declared return
     * type.
     */
    fun throwPrimitiveElementError(): Nothing = throw IllegalStateException("Primitive descriptor $serialName does not have elements")
}
