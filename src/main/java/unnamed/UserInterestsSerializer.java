/*
 * Reads and writes UserInterests as a structure of four optional nullable elements: imageUrl,
 * isChecked, name and userInterestId. The static block builds one shared descriptor and passes the
 * shared INSTANCE into it. deserialize takes elements in whatever order the decoder yields them,
 * notes each one seen as a bit in a mask, and passes the mask and values to the entity
 * constructor. serialize leaves out any null element unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Generated kotlinx.serialization serializer for [UserInterests]. */
public final class UserInterestsSerializer implements GeneratedSerializer {
  public static final UserInterestsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    @Override
    public SerialDescriptor getDescriptor() { return descriptor; }

    static {
        // Assigned before the descriptor is built, because the descriptor constructor receives it.
        INSTANCE = new UserInterestsSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor =
            new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.OnboardingInfoEntity.UserInterests", INSTANCE, 4);
        // true marks the element optional; all four are optional, so input may leave out any of
        // them, or all of them.
        serialDescriptor.addElement("imageUrl", true);
        serialDescriptor.addElement("isChecked", true);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("userInterestId", true);

        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer ss = StringSerializer.INSTANCE;
        // Index order is imageUrl, isChecked, name, userInterestId; each one is nullable.
        return new KSerializer[] {
                BuiltinSerializersKt.getNullable(ss),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(ss),
                BuiltinSerializersKt.getNullable(ss)
        };
    }

    /**
     * Deserialization function for [UserInterests]. Returns an instance of [UserInterests].
     *
     * @param decoder used for decoding this type using a format
     */
    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = this.getDescriptor();
        ElementDecoder decoder2 = decoder.beginStructure(descriptor2);
        // Bits 0x1 to 0x8 record which elements were read; input with only isChecked and name
        // gives 0x2 | 0x4 = 0x6, and empty input gives 0.
        int fields =0;
        boolean hasElement = true;

        String imageUrl = null;
        Boolean isChecked = null;
        String name = null;
        String userInterestId = null;
        while (hasElement) {
            // -1 signals that the decoder has no more elements.
            int index = decoder2.decodeElementIndex(descriptor2);
            switch (index) {
                case 0:
                    // The current value is passed back in as the previous value, and a key that
                    // repeats replaces the earlier one.
                    imageUrl = (String) decoder2.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, imageUrl);
                    fields |= 0x1;
                    break;
                case 1:
                    isChecked = (Boolean) decoder2.decodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, isChecked);
                    fields |= 0x2;
                    break;
                case 2:
                    name = (String) decoder2.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, name);
                    fields |= 0x4;
                    break;
                case 3:
                    userInterestId = (String) decoder2.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, userInterestId);
                    fields |= 0x8;
                    break;
                case -1:
                    hasElement = false;
                    break;
                default:
                    // Any index other than 0 to 3 or -1 goes to throwUnknownIndex.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
            }
        }
        decoder2.endStructure(descriptor2);
        // The argument order differs from the index order, with isChecked before imageUrl, so the
        // two must be matched by hand when either side changes.
        UserInterests instance = new UserInterests(fields, isChecked, imageUrl, name, userInterestId);
        return instance;

    }

    /**
     * Serialization function for [UserInterests].
     *
     * @param encoder used for encoding this type to a format
     * @param value object to be encoded
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        UserInterests self = (UserInterests) value;
        SerialDescriptor descriptor2 = this.getDescriptor();
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);
        // Each element is written only if it is non-null or the format encodes defaults; a value
        // with all four null writes an empty structure unless defaults are encoded.
        if (encoder2.shouldEncodeElementDefault(descriptor2) || self.imageUrl != null) {
            encoder2.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, self.imageUrl);
        }
        if (encoder2.shouldEncodeElementDefault(descriptor2) || self.isChecked != null) {
            encoder2.encodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, self.isChecked);
        }
        if (encoder2.shouldEncodeElementDefault(descriptor2) || self.name != null) {
            encoder2.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, self.name);
        }
        if (encoder2.shouldEncodeElementDefault(descriptor2) || self.userInterestId != null) {
            encoder2.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, self.userInterestId);
        }
        // Closes the structure opened by beginStructure, and must come after the last element.
        encoder2.endStructure(descriptor2);
    }
}
