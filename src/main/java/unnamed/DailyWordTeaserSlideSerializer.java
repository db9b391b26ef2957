/*
 * Reads and writes a slide DTO with two optional elements: index 0 "name", a slide type, and index
 * 1 "value", a nullable float. The descriptor, the child serializers and both coding methods must
 * keep the same index order. Deserializing loops over the element indices the decoder reports and
 * records each one seen in a bit mask. Serializing leaves out each element that holds its default
 * unless the encoder asks for defaults.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.SlideType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DailyWordTeaserSlideSerializer implements GeneratedClassSerializer {
    public static final DailyWordTeaserSlideSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DailyWordTeaserSlideSerializer dailyWordTeaserSlideSerializer = new DailyWordTeaserSlideSerializer();
        INSTANCE = dailyWordTeaserSlideSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.DailyWordTeaserSlideDto", dailyWordTeaserSlideSerializer, 2);
        // The true flag marks the element as optional, so input that lacks it still decodes.
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only the float is wrapped as nullable, which matches the nullable decode and encode
        // calls for index 1.
        KSerializer nullable = SerializerUtils.nullable(FloatValueSerializer.INSTANCE);
        return new KSerializer[]{SlideTypeSerializer.INSTANCE, nullable};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        StructureDecoder c = decoder.c(descriptor2);
        Object obj = null;
        // This is a bit mask of the elements that were present: bit 1 for name, bit 2 for value.
        // If the input has only "value", it ends as 2.
        int i = 0;
        Object obj2 = null;
        while (true) {
            int decodeElementIndex = c.decodeElementIndex(descriptor2);
            // An index of -1 means the decoder has no more elements, so the structure is closed
            // and the DTO is built.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    obj = c.decodeSerializableElement(descriptor2, 0, SlideTypeSerializer.INSTANCE, obj);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    obj2 = c.decodeNullableSerializableElement(descriptor2, 1, FloatValueSerializer.INSTANCE, obj2);
                    i |= 2;
                } else {
                    // Any index other than 0 or 1 is reported as unknown instead of being skipped.
                    CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
                }
            } else {
                c.endStructure(descriptor2);
                // The mask goes to the DTO constructor with the decoded values. Elements that were
                // absent arrive as null.
                return new DailyWordTeaserSlideDto(i, (SlideType) obj, (Float) obj2);
            }
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DailyWordTeaserSlideDto value = (DailyWordTeaserSlideDto) obj;
        SerialDescriptor descriptor2 = getDescriptor();
        StructureEncoder c = encoder.c(descriptor2);
        // The name is written only when it differs from DAILY_WORD_TEASER, or when the encoder
        // keeps defaults.
        if (c.encodesDefaults(descriptor2) || value.name != SlideType.DAILY_WORD_TEASER) {
            c.encodeSerializableElement(descriptor2, 0, SlideTypeSerializer.INSTANCE, value.name);
        }
        // A null value is left out unless the encoder keeps defaults.
        if (c.encodesDefaults(descriptor2) || value.value != null) {
            c.encodeNullableSerializableElement(descriptor2, 1, FloatValueSerializer.INSTANCE, value.value);
        }
        c.endStructure(descriptor2);
    }
}
