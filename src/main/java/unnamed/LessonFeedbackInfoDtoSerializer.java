/*
 * Converts a one-field feedback DTO to and from kotlinx.serialization encoders. Deserialize loops
 * over elements until done and then rejects input that lacked score_title. Serialize always writes
 * the title, even when it is null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LessonFeedbackInfoDtoSerializer implements GeneratedDtoSerializer {

    public static final LessonFeedbackInfoDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LessonFeedbackInfoDtoSerializer ser = new LessonFeedbackInfoDtoSerializer();
        INSTANCE = ser;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.RentavoResponseDto.LessonFeedbackInfoDto", INSTANCE, 1);
        // Marked required, which the check after the loop enforces.
        desc.addElement("score_title", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[1];
        // Nullable, so an explicit null counts as present and is accepted.
        serializers[0] = SerializerExtensions.nullable(StringElementSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor desc = descriptor;
        ElementDecoder input = decoder.c(desc);
        int index = 0;
        String scoreTitle = null;
        boolean decoding = true;
        // Ends when decodeElementIndex returns -1; a repeated score_title is decoded again with
        // the previous value passed in.
        while (decoding) {
            int elementIndex = input.decodeElementIndex(desc);
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    scoreTitle = (String) input.decodeNullableSerializableElement(desc, 0, StringElementSerializer.INSTANCE, scoreTitle);
                    // Records that score_title was seen; the required mask is 1, so any other
                    // value after the loop means the field never arrived, and empty input, for
                    // example, leaves 0.
                    index = 1;
                    break;
                default:
                    // Any index other than 0 is handed to CoroutineErrors.throwUnknownField; null
                    // is returned only if that call comes back.
                    CoroutineErrors.throwUnknownField(elementIndex);
                    return null;
            }
        }
        input.endStructure(desc);
        // A missing score_title fails, as the plugin-generated constructor's mask check does.
        if (index != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(index, 1, desc);
        }
        // This constructor takes only the value.
        return new LessonFeedbackInfoDto(scoreTitle);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LessonFeedbackInfoDto value = (LessonFeedbackInfoDto) obj;
        encoder.getClass();
        value.getClass();
        SerialDescriptor desc = descriptor;
        ElementEncoder output = encoder.c(desc);
        // No default check applies here: a null title is still written as an explicit null
        // element.
        output.encodeNullableSerializableElement(desc, 0, StringElementSerializer.INSTANCE, value.getScoreTitle());
        output.endStructure(desc);
    }
}
