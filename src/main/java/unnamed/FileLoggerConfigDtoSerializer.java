/*
 * Serializer for a file logger config with two elements, a boolean enabled flag and an int log
 * window in hours. The static block builds the descriptor once, and both directions share it.
 * Deserializing reads elements in whatever order the decoder yields them and passes the DTO a bit
 * mask of the ones it saw. Serializing skips an element equal to false or 0 unless defaults are
 * requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FileLoggerConfigDtoSerializer implements GeneratedSerializer {

    public static final FileLoggerConfigDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        FileLoggerConfigDtoSerializer serializer = new FileLoggerConfigDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.rentavo.data.network.entities.response.device_config.FileLoggerConfigDto", INSTANCE, 2);
        // The true flag marks both elements optional, so input may leave either of them out.
        serialDescriptor.addElement("enabled", true);
        serialDescriptor.addElement("logsWindowHours", true);
        descriptor = (SerialDescriptor) serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices: 0 is the boolean and 1 is the int.
        return new KSerializer[]{
                BooleanSerializer.INSTANCE,
                IntSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // One bit per decoded element, passed on to the DTO constructor.
        int seenMask = 0;
        ElementDecoder composite = decoder.beginStructure(descriptor);
        boolean decoding = true;

        // Missing elements keep false and 0, and the mask tells the DTO which elements were
        // actually read.
        boolean enabled = false;
        int logsWindowHours = 0;

        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // Index -1 is the decoder's signal that the structure has ended.
                case -1:
                    decoding = false;
                    break;

                case 0:
                    enabled = composite.decodeBooleanElement(descriptor, 0);
                    // For example, input holding only logsWindowHours=24 ends with mask 2 and
                    // enabled still false.
                    seenMask |= 1;
                    break;

                case 1:
                    logsWindowHours = composite.decodeIntElement(descriptor, 1);
                    seenMask |= 2;
                    break;

                default:
                    // Any index beyond the descriptor's two elements is rejected.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
            }
        }

        // endStructure must follow the loop so the decoder can finish the object before the DTO is
        // built.
        composite.endStructure(descriptor);
        return new FileLoggerConfigDto(seenMask, logsWindowHours, enabled);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FileLoggerConfigDto value = (FileLoggerConfigDto) obj;

        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder composite = encoder.beginStructure(serialDescriptor);

        // Fields are only written when defaults are encoded or they differ from their defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor) || value.enabled) {
            // For example, enabled false with 0 hours and defaults off produces an empty
            // structure.
            composite.encodeBooleanElement(serialDescriptor, 0, value.enabled);
        }

        if (composite.shouldEncodeElementDefault(serialDescriptor) || value.logsWindowHours != 0) {
            composite.encodeIntElement(serialDescriptor, 1, value.logsWindowHours);
        }

        composite.endStructure(serialDescriptor);
    }
}
