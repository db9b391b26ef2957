/*
 * Converts HeaderDto values to and from a serial format. HeaderDto has two optional, nullable
 * string elements, title at index 0 and subtitle at index 1. deserialize records the elements that
 * arrived in a bit mask passed to the HeaderDto constructor, and serialize leaves out null
 * elements unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HeaderDtoSerializer implements StructSerializer {
    public static final HeaderDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HeaderDtoSerializer headerDtoSerializer = new HeaderDtoSerializer();
        INSTANCE = headerDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.MetaResponse.HeaderDto", headerDtoSerializer, 2);
        // The true flag marks the element optional, so input may omit it.
        pluginGeneratedSerialDescriptor.k("title", true);
        pluginGeneratedSerialDescriptor.k("subtitle", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        // Both elements share one string serializer wrapped to allow null.
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder composite = decoder.c(serialDescriptor);
        String title = null;
        String subtitle = null;
        boolean decoding = true;
        // Presence mask with bit 1 for title and bit 2 for subtitle, so input with only a subtitle
        // gives 2 and input with both gives 3.
        int i = 0;
        while (decoding) {
            int x = composite.decodeElementIndex(serialDescriptor);
            if (x == -1) {
                decoding = false;
            } else if (x == 0) {
                title = (String) composite.decodeNullableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, title);
                i |= 1;
            } else {
                // Any index other than -1, 0 or 1 is reported through failUnknownField before the
                // null return.
                if (x != 1) {
                    CoroutineErrors.failUnknownField(x);
                    return null;
                }
                subtitle = (String) composite.decodeNullableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, subtitle);
                i |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        // Elements absent from the input stay null here.
        return new HeaderDto(i, title, subtitle);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HeaderDto headerDto = (HeaderDto) obj;
        encoder.getClass();
        headerDto.getClass();
        String subtitle = headerDto.subtitle;
        String title = headerDto.title;
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder composite = encoder.c(serialDescriptor);
        // shouldEncodeDefaults is checked separately for each element. With it false, a header
        // with a title set and a null subtitle writes only the title.
        if (composite.shouldEncodeDefaults(serialDescriptor) || title != null) {
            composite.encodeNullableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, title);
        }
        if (composite.shouldEncodeDefaults(serialDescriptor) || subtitle != null) {
            composite.encodeNullableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, subtitle);
        }
        composite.endStructure(serialDescriptor);
    }
}
