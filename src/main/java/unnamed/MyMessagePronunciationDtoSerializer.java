/*
 * Serializer for a pronunciation message with four elements: a card type, a title, a student
 * message and a student audio URL. The static block builds the shared descriptor, and only the
 * type is optional. Deserializing collects elements in any order into locals and a bit mask of the
 * ones seen, then hands both to the DTO. Serializing always writes the title, student message and
 * audio URL. It leaves out the type when that equals its default, unless defaults are requested.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.CardType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MyMessagePronunciationDtoSerializer implements GeneratedSerializer {

    public static final MyMessagePronunciationDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MyMessagePronunciationDtoSerializer serializer = new MyMessagePronunciationDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.rentavo.data.network.entities.dto.MyMessagePronunciationDto", INSTANCE, 4);
        // Only type is optional; the other three are marked required.
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("student_message", false);
        serialDescriptor.addElement("student_audio_url", false);
        descriptor = (SerialDescriptor) serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices, and both string elements share one serializer.
        return new KSerializer[]{
                ObjectSerializer2.INSTANCE,
                StringSerializer.INSTANCE,
                StudentMessageSerializer.INSTANCE,
                StringSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // One bit per decoded element, passed on to the DTO constructor.
        int seenMask = 0;
        ElementDecoder composite = decoder.beginStructure(descriptor);
        boolean decoding = true;

        // Each local starts as null, and the mask tells the DTO which ones were actually read.
        CardType type = null;
        String title = null;
        StudentMessage studentMessage = null;
        String studentAudioUrl = null;

        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;

                case 0:
                    // The current local is passed in as the previous value when the element is
                    // decoded.
                    type = (CardType) composite.decodeSerializableElement(
                            descriptor, 0, ObjectSerializer2.INSTANCE, type
                    );
                    // For example, input with a title and student_message but no type ends with
                    // mask 2|4 = 6.
                    seenMask |= 1;
                    break;

                case 1:
                    title = composite.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    break;

                case 2:
                    studentMessage = (StudentMessage) composite.decodeSerializableElement(
                            descriptor, 2, StudentMessageSerializer.INSTANCE, studentMessage
                    );
                    seenMask |= 4;
                    break;

                case 3:
                    studentAudioUrl = composite.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    break;

                default:
                    // Any index above 3 is rejected.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
            }
        }

        composite.endStructure(descriptor);
        return new MyMessagePronunciationDto(seenMask, type, title, studentMessage, studentAudioUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MyMessagePronunciationDto value = (MyMessagePronunciationDto) obj;

        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder composite = encoder.beginStructure(serialDescriptor);

        // The type is only written when defaults are encoded or it differs from its default.
        if (composite.shouldEncodeElementDefault(serialDescriptor) ||
                value.type != CardType.MY_MESSAGE_PRONUNCIATION) {

            // The nullable call lets a null type be written when it differs from the default.
            composite.encodeNullableSerializableElement(
                    serialDescriptor,
                    0,
                    ObjectSerializer2.INSTANCE,
                    value.type
            );
        }

        // The title and audio URL are written as plain strings on every call.
        composite.encodeStringElement(serialDescriptor, 1, value.title);

        // The student message goes through the nullable path, so a null is written rather than
        // skipped.
        composite.encodeNullableSerializableElement(
                serialDescriptor,
                2,
                StudentMessageSerializer.INSTANCE,
                value.studentMessage
        );

        composite.encodeStringElement(serialDescriptor, 3, value.studentAudioUrl);

        composite.endStructure(serialDescriptor);
    }
}
