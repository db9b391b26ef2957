/*
 * kotlinx.serialization serializer for a SkillsValue made of three SkillProgress elements,
 * pronunciation, grammar and fluency, each handled by SkillProgressSerializer. The static
 * descriptor places these elements at indices 0 to 2, and serialize and deserialize address the
 * fields by those indices. Decoding accepts the elements in whatever order the decoder yields
 * them, records which ones arrived in a bit mask, and passes that mask with the values to the
 * SkillsValue constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SkillsValueSerializer implements GeneratedSerializer {

    public static final SkillsValueSerializer INSTANCE;
    /**
     * Built once in the static block; the element order there fixes the indices used when encoding
     * and decoding.
     */
    private static final SerialDescriptor descriptor;
    static {
        SkillsValueSerializer obj = new SkillsValueSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.SkillsValue", obj, 3);
        // Each element is added as non-optional.
        pluginGeneratedSerialDescriptor.addElement("pronunciation", false);
        pluginGeneratedSerialDescriptor.addElement("grammar", false);
        pluginGeneratedSerialDescriptor.addElement("fluency", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
    @Override
    public final KSerializer[] childSerializers() {
        SkillProgressSerializer skillProgressSerializer = SkillProgressSerializer.INSTANCE;
        // One child serializer per element, in descriptor order.
        return new KSerializer[]{skillProgressSerializer, skillProgressSerializer, skillProgressSerializer};
    }
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
        // Stays 1 until decodeElementIndex returns -1, the end-of-structure marker, which ends the
        // loop.
        int decoding = 1;
        // Bit mask of elements seen: 1 for pronunciation, 2 for grammar, 4 for fluency; input with
        // all three gives 7, input lacking fluency gives 3.
        int i = 0;
        // Local names do not follow element order: skillProgress holds index 0, skillProgress3
        // index 1 and skillProgress2 index 2.
        SkillProgress skillProgress = null;
        SkillProgress skillProgress2 = null;
        SkillProgress skillProgress3 = null;
        while (decoding != 0) {
            int elementIndex = elementDecoder.decodeElementIndex(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    // The value decoded so far is passed back in, so a repeated element is decoded
                    // with the earlier value available.
                    skillProgress = (SkillProgress) elementDecoder.decodeSerializableElement(serialDescriptor, 0, SkillProgressSerializer.INSTANCE, skillProgress);
                    i |= 1;
                } else if (elementIndex == 1) {
                    skillProgress3 = (SkillProgress) elementDecoder.decodeSerializableElement(serialDescriptor, 1, SkillProgressSerializer.INSTANCE, skillProgress3);
                    i |= 2;
                } else {
                    // Any index other than 0, 1 or 2 goes to unknownIndex; if that returns, the
                    // method returns null without ending the structure.
                    if (elementIndex != 2) {
                        DecodingErrors.unknownIndex(elementIndex);
                        return null;
                    }
                    skillProgress2 = (SkillProgress) elementDecoder.decodeSerializableElement(serialDescriptor, 2, SkillProgressSerializer.INSTANCE, skillProgress2);
                    i |= 4;
                }
            } else {
                decoding = 0;
            }
        }
        elementDecoder.endStructure(serialDescriptor);
        // Constructor order is mask, pronunciation, grammar, fluency, which is why skillProgress3
        // is passed before skillProgress2.
        return new SkillsValue(i, skillProgress, skillProgress3, skillProgress2);
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SkillsValue skillsValue = (SkillsValue) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        SkillProgressSerializer skillProgressSerializer = SkillProgressSerializer.INSTANCE;
        // All three elements are written on every call, in index order.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, skillProgressSerializer, skillsValue.pronunciation);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, skillProgressSerializer, skillsValue.grammar);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, skillProgressSerializer, skillsValue.fluency);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
