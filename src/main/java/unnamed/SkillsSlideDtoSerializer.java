/*
 * Encodes and decodes a two-element structure for kotlinx.serialization: name as a SlideType and
 * value as a nullable SkillsValue. deserialize accepts elements in any order and records the ones
 * it saw in a bit mask, which goes to the SkillsSlideDto constructor. serialize leaves out name
 * when it is SKILLS and value when it is null, unless the format asks for defaults. The shared
 * descriptor fixes element indices 0 and 1, and both methods and childSerializers rely on them.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.SlideType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SkillsSlideDtoSerializer implements GeneratedSerializer {
    /**
     * Created in the static block before the descriptor, because the descriptor constructor takes
     * the serializer.
     */
    public static final SkillsSlideDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SkillsSlideDtoSerializer serializer = new SkillsSlideDtoSerializer();
        INSTANCE = serializer;
        // The element count 2 must match the two addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.SkillsSlideDto", serializer, 2);
        // The true flag marks the element optional, so input may omit it.
        pluginDescriptor.addElement("name", true);
        pluginDescriptor.addElement("value", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions match element indices: 0 is name and 1 is value, wrapped to allow null.
        return new KSerializer[]{SlideTypeSerializer.INSTANCE, BuiltinSerializersKt.nullable(SkillsValueSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SlideType name = null;
        SkillsValue value = null;
        int mask;
        SerialDescriptor serialDescriptor = SkillsSlideDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        mask = 0;
        while(true) {
            // The value -1 means the decoder has no more elements. Indices can arrive in any
            // order, and a repeated index passes the earlier value back in.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index == -1) {
                break;
            }
            if(index != 0) {
                if(index != 1) {
                    // Any index other than 0 or 1 is reported through throwUnknownIndex.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                }
                value = (SkillsValue)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, SkillsValueSerializer.INSTANCE, value);
                // Bit 2 records that value was present, even when it decoded to null.
                mask |= 2;
            }
            else {
                name = (SlideType)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, SlideTypeSerializer.INSTANCE, name);
                mask |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Input holding only value gives mask 2 with a null name; empty input gives mask 0.
        return new SkillsSlideDto(mask, name, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SkillsSlideDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        SerialDescriptor serialDescriptor = SkillsSlideDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Elements holding their default value are skipped unless the format asks for defaults
        if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || ((SkillsSlideDto)object).name != SlideType.SKILLS) {
            // Element 0 is skipped only when name equals SKILLS and defaults are not requested.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, SlideTypeSerializer.INSTANCE, ((SkillsSlideDto)object).name);
        }
        if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || ((SkillsSlideDto)object).value != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, SkillsValueSerializer.INSTANCE, ((SkillsSlideDto)object).value);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
