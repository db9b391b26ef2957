/*
 * Reads and writes a two-element record with kotlinx.serialization: an int id at index 0 and a
 * string text at index 1. The descriptor is built once in the static block. deserialize loops over
 * whatever indices the decoder reports and keeps a bitmask of those it saw. It passes that mask
 * with the values to the record's constructor. serialize writes both elements in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EnglishLevelEnDtoSerializer implements GeneratedSerializer {
    public static final EnglishLevelEnDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        ElementDecoder cDecoder = decoder.beginStructure(descriptor);
        boolean flag = true;
        // Bit 1 marks the id and bit 2 the text, so a full read gives 3 and a read of only the
        // text gives 2. When an element is absent, id stays 0 or text stays null.
        int pos = 0;
        int id = 0;
        String text = null;

        while (flag) {
            int index = cDecoder.decodeElementIndex(descriptor);
            if (index == -1) {
                flag = false;
                continue;
            }
            if (index != 0) {
                if (index == 1) {
                    text = cDecoder.decodeStringElement(descriptor, 1);
                    pos |= 2;
                } else {
                    // Any index other than -1, 0 or 1 is reported, and no record is returned.
                    CoroutineErrors.failUnknownIndex(index);
                    return null;
                }
            } else {
                id = cDecoder.decodeIntElement(descriptor, 0);
                pos |= 1;
            }
        }

        cDecoder.endStructure(descriptor);
        return new EnglishLevelEnDto(pos, id, text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EnglishLevelEnDto dto = (EnglishLevelEnDto) value;
        encoder.getClass();
        dto.getClass();

        SerialDescriptor desc = descriptor;
        CompositeEncoder cEnc = encoder.beginStructure(desc);

        cEnc.encodeIntElement(desc, 0, dto.id);
        cEnc.encodeStringElement(desc, 1, dto.text);

        cEnc.endStructure(desc);
    }

    static {
        EnglishLevelEnDtoSerializer ser = new EnglishLevelEnDtoSerializer();
        INSTANCE = ser;

        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(
                "com.rentavo.data.network.entities.response.user_config.EnglishLevelEnDto", ser, 2);

        // Both elements are marked not optional, and the order here sets the indices 0 and 1 used
        // above.
        d.addElement("id", false);
        d.addElement("text", false);

        descriptor = d;
    }
}
