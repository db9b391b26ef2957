/*
 * Describes JsonObject as a map from String keys to JSON elements. It reports its own serial name,
 * MAP kind, no nullability and no annotations, and forwards element indices, annotations and
 * descriptors to the descriptor of a String-to-JsonElementSerializer map.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object JsonObjectDescriptor : SerialDescriptor {
    private val delegate = MapSerializer(String.serializer(), JsonElementSerializer).descriptor

    override val serialName: String = "kotlinx.serialization.json.JsonObject"

    override val kind: SerialKind get() = StructureKind.MAP

    override val isNullable: Boolean
        get() = false

    /**
     * Two elements, the key and the value, as a map descriptor has.
     */
    override val elementsCount: Int
        get() = 2

    /**
     * Names are just the index in decimal, so index 1 gives "1".
     */
    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

    /**
     * Every element is reported as required, whatever the delegate returns.
     */
    override fun isElementOptional(index: Int): Boolean {
        delegate.isElementOptional(index)
        return false
    }

    override val annotations: List<Annotation> get() = emptyList()
}
