/*
 * Serializes and deserializes OwnedWordDto with kotlinx.serialization as three required string
 * elements: lesson_id, local_date and text, at indices 0 to 2. The descriptor, childSerializers
 * and both directions all rely on that index order. Reordering any one of them alone would break
 * the match with the other three.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OwnedWordSerializer implements GeneratedSerializer {
    public static final OwnedWordSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        instance = new OwnedWordSerializer();
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.UserProfileResponse.Vocabulary.OwnedWord", OwnedWordSerializer.instance, 3);
        // The false flag marks each element as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("lesson_id", false);
        pluginGeneratedSerialDescriptor.addElement("local_date", false);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer per element, in element-index order.
        return new KSerializer[]{(KSerializer)stringSerializer, (KSerializer)stringSerializer, (KSerializer)stringSerializer};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        decoder.getClass();
        final SerialDescriptor descriptor = OwnedWordSerializer.descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String lessonId = null;
        String localDate = null;
        String text = null;
        // Bit mask of decoded elements: lesson_id sets 0x1, local_date 0x2 and text 0x4. A
        // complete object arrives as 0x7, and one missing text as 0x3.
        int seen = 0;
        int decoding = 1;
        while (decoding != 0) {
            final int index = compositeDecoder.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal. Elements may arrive in any order, and a
            // repeated index overwrites the earlier value.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index other than 0 to 2 goes to throwUnknownField, and no object
                            // is built.
                            CoroutineErrors.throwUnknownField(index);
                            return null;
                        }
                        text = compositeDecoder.decodeStringElement(descriptor, 2);
                        seen |= 0x4;
                    }
                    else {
                        localDate = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 0x2;
                    }
                }
                else {
                    lessonId = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 0x1;
                }
            }
            else {
                decoding = 0;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Unread fields stay null; the mask tells the DTO which fields were actually read.
        return new OwnedWordDto(seen, lessonId, localDate, text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return OwnedWordSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final OwnedWordDto ownedWordDto = (OwnedWordDto)o;
        encoder.getClass();
        ownedWordDto.getClass();
        final SerialDescriptor descriptor2 = OwnedWordSerializer.descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        // All three elements are always written in index order, whatever their values.
        compositeEncoder.encodeStringElement(descriptor2, 0, ownedWordDto.getLessonId());
        compositeEncoder.encodeStringElement(descriptor2, 1, ownedWordDto.getLocalDate());
        compositeEncoder.encodeStringElement(descriptor2, 2, ownedWordDto.getText());
        compositeEncoder.endStructure(descriptor2);
    }
}
