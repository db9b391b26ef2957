/*
 * Serializer for SkillProgress as a structure with two required double elements: from at index 0
 * and to at index 1. Serializing always writes both. Deserializing reads elements in whatever
 * order the decoder reports them, records in a bitmask which ones arrived, and hands that mask
 * with both values to the SkillProgress constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SkillProgressSerializer implements GeneratedSerializer {
    public static final SkillProgressSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new SkillProgressSerializer();
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.SkillProgress", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("from", false);
        pluginGeneratedSerialDescriptor.addElement("to", false);
        descriptor = (SerialDescriptor)pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        final KSerializer[] array = new KSerializer[2];
        // Both slots share the same double serializer, and their order must match the element
        // indexes in the descriptor.
        array[1] = (array[0] = DoubleSerializerHolder.INSTANCE);
        return array;
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        decoder.getClass();
        final SerialDescriptor descriptor = this.getDescriptor();
        final ElementDecoder beginStructure = decoder.beginStructure(descriptor);
        // Despite its name, this int is the seen-elements mask, not a result of endStructure.
        int endStructure = 0;
        double n = 0.0;
        double double1 = 0.0;
        while (true) {
            final int decodeElementIndex = ((ElementDecoder)beginStructure).decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (decodeElementIndex == -1) {
                break;
            }
            // Bit 0x1 marks from and 0x2 marks to. For example, input holding only to yields mask
            // 0x2 with from left at 0.0. Any index other than 0 or 1 goes to
            // CoroutineErrors.throwUnknownIndex.
            if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
                }
                n = ((ElementDecoder)beginStructure).decodeDoubleElement(descriptor, 1);
                endStructure |= 0x2;
            }
            else {
                double1 = ((ElementDecoder)beginStructure).decodeDoubleElement(descriptor, 0);
                endStructure |= 0x1;
            }
        }
        ((ElementDecoder) beginStructure).endStructure(descriptor);
        // Arguments are the mask, then from, then to: double1 holds from and n holds to.
        return new SkillProgress(endStructure, double1, n);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SkillProgressSerializer.descriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final SkillProgress skillProgress = (SkillProgress)o;
        encoder.getClass();
        skillProgress.getClass();
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeDoubleElement(descriptor, 0, skillProgress.from);
        beginStructure.encodeDoubleElement(descriptor, 1, skillProgress.to);
        beginStructure.endStructure(descriptor);
    }
}
