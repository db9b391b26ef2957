/*
 * Serializes WordSlideDto as a structure of two elements: name, a SlideType, and value, a nullable
 * String. deserialize reads elements in whatever order the decoder reports them and records in a
 * bit mask which ones it saw. serialize omits each element that holds its default unless the
 * encoder asks for defaults. Both paths finish with endStructure.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.SlideType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WordSlideDtoSerializer implements GeneratedSerializer {
    public static final WordSlideDtoSerializer INSTANCE = new WordSlideDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor declares two elements; childSerializers, deserialize and serialize all
        // treat name as index 0 and value as index 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.WordSlideDto", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.k("name", true);
        pluginGeneratedSerialDescriptor.k("value", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The order must match the element indices: the SlideType serializer for 0 and the
        // nullable String serializer for 1.
        KSerializer kSerializerB = SchedulingHelper.nullableOf(StringSerializer.INSTANCE);
        return new KSerializer[]{SlideTypeSerializer.INSTANCE, kSerializerB};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass makes a null decoder fail with NullPointerException before decoding starts.
        decoder.getClass();
        SerialDescriptor serialDescriptor = WordSlideDtoSerializer.descriptor;
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        boolean decoding = true;
        int presentMask = 0;
        SlideType slideType = null;
        String str = null;
        while (decoding) {
            // An index of -1 ends the loop; elements may arrive in any order or be absent.
            int elementIndex = elementDecoder.decodeElementIndex(serialDescriptor);
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex == 0) {
                // The current value is passed back in, so a repeated element is decoded with the
                // earlier result available.
                slideType = (SlideType) elementDecoder.decodeSerializableElement(serialDescriptor, 0, SlideTypeSerializer.INSTANCE, slideType);
                // Bit 1 marks name as present and bit 2 marks value; for example, input containing
                // only value gives mask 2.
                presentMask |= 1;
            } else if (elementIndex == 1) {
                str = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                presentMask |= 2;
            } else {
                // Any other index is rejected through throwUnknownField; the null return is
                // reached only if that call returns.
                SerializationErrors.throwUnknownField(elementIndex);
                return null;
            }
        }
        elementDecoder.endStructure(serialDescriptor);
        // The mask is passed along with both fields, and each field stays null when its element
        // was absent.
        return new WordSlideDto(presentMask, slideType, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WordSlideDto value = (WordSlideDto) obj;
        // These getClass calls reject a null encoder or a null value with NullPointerException.
        encoder.getClass();
        value.getClass();
        String str = value.value;
        SlideType slideType = value.name;
        SerialDescriptor serialDescriptor = WordSlideDtoSerializer.descriptor;
        ElementEncoder elementEncoder = encoder.c(serialDescriptor);
        // name is written only when defaults are requested or it differs from SlideType.WORD, so a
        // WORD slide normally omits it.
        if (elementEncoder.shouldEncodeDefaults(serialDescriptor) || slideType != SlideType.WORD) {
            elementEncoder.encodeSerializableElement(serialDescriptor, 0, SlideTypeSerializer.INSTANCE, slideType);
        }
        // value is written only when defaults are requested or it is non-null.
        if (elementEncoder.shouldEncodeDefaults(serialDescriptor) || str != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        elementEncoder.endStructure(serialDescriptor);
    }
}
