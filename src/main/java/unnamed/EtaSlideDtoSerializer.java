/*
 * Serializes EtaSlideDto as a structure with two optional elements: "name", which holds the slide
 * type, and "value", a nullable string. Decoding accepts the elements in any order and collects a
 * bitmask of which ones appeared, which is passed to the EtaSlideDto constructor. Encoding leaves
 * out a type equal to ETA and a null value, unless the encoder asks for defaults to be written.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.SlideType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EtaSlideDtoSerializer implements GeneratedSerializer {
    public static final EtaSlideDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EtaSlideDtoSerializer etaSlideDtoSerializer = new EtaSlideDtoSerializer();
        INSTANCE = etaSlideDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.EtaSlideDto", etaSlideDtoSerializer, 2);
        // The second addElement argument marks each element optional, so input may lack either one
        // or both.
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The child serializers follow element order: the slide type first, then a string that may
        // be null.
        KSerializer serializer = SerializerUtils.nullable(StringSerializer.INSTANCE);
        return new KSerializer[]{SlideTypeSerializer.INSTANCE, serializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
        // i2 records which elements were read: 1 for the type and 2 for the value. For example,
        // input carrying only "value" yields a mask of 2, and empty input yields 0.
        int i2 = 0;
        SlideType slideType = null;
        String str = null;
        boolean z = true;
        while (z) {
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            // -1 is kotlinx's end-of-structure index and ends the loop; indexes may arrive in any
            // order.
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                // The earlier slideType is passed as the previous value, so a repeated element is
                // decoded with the last value seen.
                slideType = (SlideType) elementDecoder.decodeSerializableElement(serialDescriptor, 0, SlideTypeSerializer.INSTANCE, slideType);
                i2 |= 1;
            } else if (index == 1) {
                str = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                i2 |= 2;
            } else {
                // An index outside 0 and 1 goes to throwUnknownField instead of producing an
                // object.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        elementDecoder.endStructure(serialDescriptor);
        return new EtaSlideDto(i2, slideType, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EtaSlideDto value = (EtaSlideDto) obj;
        encoder.getClass();
        value.getClass();
        String str = value.value;
        SlideType slideType = value.type;
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder elementEncoder = encoder.beginStructure(serialDescriptor);
        // For example, a type of ETA is skipped here unless defaults are forced, and any other
        // type is always written.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || slideType != SlideType.ETA) {
            elementEncoder.encodeSerializableElement(serialDescriptor, 0, SlideTypeSerializer.INSTANCE, slideType);
        }
        // A null value is written only when defaults are forced, which is why the nullable element
        // encoder is used.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || str != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        elementEncoder.endStructure(serialDescriptor);
    }
}
