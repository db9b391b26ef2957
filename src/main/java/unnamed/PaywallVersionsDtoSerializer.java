/*
 * Converts PaywallVersionsDto to and from a kotlinx.serialization structure with one optional
 * element, versions, which is written and read through PaywallVersionDtoSerializer. The
 * descriptor, child serializers, decoder and encoder all use index 0 for it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PaywallVersionsDtoSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, which passes it to the descriptor.
     */
    public static final PaywallVersionsDtoSerializer INSTANCE = new PaywallVersionsDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor2 = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.MetaResponse.PaywallVersionsDto", INSTANCE, 1);
        pluginGeneratedSerialDescriptor2.addElement("versions", true);
        descriptor = pluginGeneratedSerialDescriptor2;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.nullable(PaywallVersionDtoSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder composite = decoder.beginStructure(serialDescriptor);
        PaywallVersionDto paywallVersionDto = null;
        boolean decoding = true;
        int mask = 0;
        // Reads until -1; index 0 is the only known element, and any other index goes to
        // CoroutineErrors.unknownField and yields null without endStructure.
        while (decoding) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    CoroutineErrors.unknownField(index);
                    return null;
                }
                // Passes the value read so far as the previous value; the mask becomes 1 on any
                // read, even of an explicit null, and stays 0 when the key is absent.
                paywallVersionDto = (PaywallVersionDto) composite.decodeNullableSerializableElement(serialDescriptor, 0, PaywallVersionDtoSerializer.INSTANCE, paywallVersionDto);
                mask = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // Mask 0 (key absent) and mask 1 with a null value reach the constructor as different
        // inputs.
        return new PaywallVersionsDto(mask, paywallVersionDto);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaywallVersionsDto paywallVersionsDto = (PaywallVersionsDto) obj;
        encoder.getClass();
        paywallVersionsDto.getClass();
        PaywallVersionDto paywallVersionDto = paywallVersionsDto.versions;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // A null versions is written only when the encoder asks for defaults; otherwise the output
        // structure is empty.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || paywallVersionDto != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, PaywallVersionDtoSerializer.INSTANCE, paywallVersionDto);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
