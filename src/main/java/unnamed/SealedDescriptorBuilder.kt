/*
 * Fills a serial descriptor builder for a sealed type, and kind picks the work. Kind 0 adds a
 * string "type" element and a "value" element, then sets info.primary as the annotations. The
 * value element's contextual descriptor is filled by a nested kind 1 builder over the same info.
 * Kind 1 adds one element per serializersByName entry, named by its key.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class SealedDescriptorBuilder(val info: SealedTypeSerializer, val kind: Byte) : Function1<ElementDescriptorBuilder, Unit> {
    override fun invoke(vm: ElementDescriptorBuilder) {
        when (this.kind.toInt()) {
            0 -> {
                BuiltinSerializers.serializer(String.Companion)
                val typeDescriptor = StringValueSerializer.DESCRIPTOR
                val noAnnotations = emptyList<Any?>()
                vm.addElement("type", typeDescriptor, noAnnotations, false)
                vm.addElement(
                    "value",
                    DescriptorBuilders.buildDescriptor(
                        "kotlinx.serialization.Sealed<${info.kind.simpleName}>",
                        ContextualSerialKind.INSTANCE,
                        arrayOf<SerialDescriptor>(),
                        SealedDescriptorBuilder(info, 1)
                    ),
                    noAnnotations,
                    false
                )
                vm.annotations = info.primary
            }
            else -> for ((key, serializer) in info.serializersByName.entries) {
                vm.addElement(key as String, (serializer as KSerializer<*>).descriptor, emptyList<Any?>(), false)
            }
        }
    }
}
