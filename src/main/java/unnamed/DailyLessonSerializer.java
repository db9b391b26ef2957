/*
 * Converts DailyLesson objects to and from a 14-element kotlinx.serialization structure, using
 * field names such as "lesson_uuid" and "was_completed". The static descriptor fixes each
 * element's index and name and marks which ones are optional; childSerializers, deserialize and
 * serialize all rely on those same indices. Decoding reads elements in whatever order the decoder
 * yields them, notes each index it saw in a bit mask, and hands the mask and values to the
 * DailyLesson constructor. Encoding writes the elements in index order and leaves out null
 * optional elements unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DailyLessonSerializer implements GeneratedClassSerializer {
    /**
     * INSTANCE is declared above the static block so that it is already set when the block passes
     * it to the descriptor constructor.
     */
    public static final DailyLessonSerializer INSTANCE = new DailyLessonSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 14 here must equal the number of addElement calls below and the case labels 0 to 13
        // in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.StudentLeagueInfoResponse.DailyLesson", INSTANCE, 14);
        // The boolean marks an element as optional; only progress, text, was_completed and
        // was_shared pass false, and these four are the ones serialize writes unconditionally.
        pluginGeneratedSerialDescriptor.addElement("lesson_uuid", true);
        pluginGeneratedSerialDescriptor.addElement("lesson_type", true);
        pluginGeneratedSerialDescriptor.addElement("scenario_id", true);
        pluginGeneratedSerialDescriptor.addElement("gems", true);
        pluginGeneratedSerialDescriptor.addElement("stars", true);
        pluginGeneratedSerialDescriptor.addElement("score", true);
        pluginGeneratedSerialDescriptor.addElement("progress", false);
        pluginGeneratedSerialDescriptor.addElement("article_id", true);
        pluginGeneratedSerialDescriptor.addElement("word_id", true);
        pluginGeneratedSerialDescriptor.addElement("share_gems", true);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("was_completed", false);
        pluginGeneratedSerialDescriptor.addElement("was_shared", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The returned array is indexed like the descriptor, so its order must follow the
        // addElement calls exactly.
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        KSerializer lessonUuidSerializer = SerializerExtensions.nullable(stringSerializer);
        KSerializer lessonTypeSerializer = SerializerExtensions.nullable(stringSerializer);
        KSerializer scenarioIdSerializer = SerializerExtensions.nullable(stringSerializer);
        IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
        KSerializer gemsSerializer = SerializerExtensions.nullable(intSerializer);
        KSerializer starsSerializer = SerializerExtensions.nullable(intSerializer);
        KSerializer scoreSerializer = SerializerExtensions.nullable(intSerializer);
        KSerializer articleIdSerializer = SerializerExtensions.nullable(stringSerializer);
        KSerializer wordIdSerializer = SerializerExtensions.nullable(stringSerializer);
        KSerializer shareGemsSerializer = SerializerExtensions.nullable(intSerializer);
        KSerializer titleSerializer = SerializerExtensions.nullable(stringSerializer);
        BooleanValueSerializer booleanSerializer = BooleanValueSerializer.INSTANCE;
        // Optional elements get nullable wrappers; index 6 (progress) gets the plain int
        // serializer, 10 (text) the plain string one, and 12 and 13 share the boolean one.
        return new KSerializer[]{lessonUuidSerializer, lessonTypeSerializer, scenarioIdSerializer, gemsSerializer, starsSerializer, scoreSerializer, intSerializer, articleIdSerializer, wordIdSerializer, shareGemsSerializer, stringSerializer, titleSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // getClass() is called only for its NullPointerException on a null decoder.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        // Each local keeps its start value (null, 0 or false) when its element never arrives, so
        // an empty structure builds a lesson with mask 0, progress 0, text null and both flags
        // false.
        String title = null;
        Integer shareGems = null;
        boolean decoding = true;
        String wordId = null;
        // Bit i is set when element i was read; for input holding only progress and text the mask
        // is 64 + 1024 = 1088.
        int presentMask = 0;
        String lessonUuid = null;
        String lessonType = null;
        String scenarioId = null;
        Integer gems = null;
        Integer stars = null;
        Integer score = null;
        int progress = 0;
        String articleId = null;
        String text = null;
        boolean wasCompleted = false;
        boolean wasShared = false;
        while (decoding) {
            // A result of -1 means the structure has no more elements; every other index fills its
            // own slot, so input order does not matter.
            int decodeElementIndex = elementDecoder.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current value goes in as the previous value, so a repeated key is
                    // decoded with the earlier result available.
                    lessonUuid = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, lessonUuid);
                    presentMask |= 1;
                    break;
                case 1:
                    lessonType = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, lessonType);
                    presentMask |= 2;
                    break;
                case 2:
                    scenarioId = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE, scenarioId);
                    presentMask |= 4;
                    break;
                case 3:
                    gems = (Integer) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntValueSerializer.INSTANCE, gems);
                    presentMask |= 8;
                    break;
                case 4:
                    stars = (Integer) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntValueSerializer.INSTANCE, stars);
                    presentMask |= 16;
                    break;
                case 5:
                    score = (Integer) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 5, IntValueSerializer.INSTANCE, score);
                    presentMask |= 32;
                    break;
                case 6:
                    // The required int and string elements use the non-nullable readers, which
                    // match the serializers childSerializers reports at indices 6 and 10.
                    progress = elementDecoder.decodeIntElement(serialDescriptor, 6);
                    presentMask |= 64;
                    break;
                case 7:
                    articleId = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringValueSerializer.INSTANCE, articleId);
                    presentMask |= 128;
                    break;
                case 8:
                    wordId = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringValueSerializer.INSTANCE, wordId);
                    presentMask |= 256;
                    break;
                case 9:
                    shareGems = (Integer) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 9, IntValueSerializer.INSTANCE, shareGems);
                    presentMask |= 512;
                    break;
                case 10:
                    text = elementDecoder.decodeStringElement(serialDescriptor, 10);
                    presentMask |= 1024;
                    break;
                case 11:
                    title = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringValueSerializer.INSTANCE, title);
                    presentMask |= 2048;
                    break;
                case 12:
                    wasCompleted = elementDecoder.decodeBooleanElement(serialDescriptor, 12);
                    presentMask |= 4096;
                    break;
                case 13:
                    wasShared = elementDecoder.decodeBooleanElement(serialDescriptor, 13);
                    presentMask |= 8192;
                    break;
                default:
                    // Any index outside 0 to 13 is handed to unknownElementIndex, and the method
                    // returns null if that call comes back.
                    SerializationErrors.unknownElementIndex(decodeElementIndex);
                    return null;
            }
        }
        // This closes the structure before the object is built; it pairs with the decoder obtained
        // at the start of the method.
        elementDecoder.endStructure(serialDescriptor);
        // The mask comes first and the values follow in descriptor index order.
        return new DailyLesson(presentMask, lessonUuid, lessonType, scenarioId, gems, stars, score, progress, articleId, wordId, shareGems, text, title, wasCompleted, wasShared);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for anything that is not a DailyLesson.
        DailyLesson lesson = (DailyLesson) obj;
        encoder.getClass();
        lesson.getClass();
        Integer score = lesson.score;
        Integer stars = lesson.stars;
        Integer gems = lesson.gems;
        String scenarioId = lesson.scenarioId;
        String lessonType = lesson.lessonType;
        String lessonUuid = lesson.lessonUuid;
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder elementEncoder = encoder.c(serialDescriptor);
        // An optional element is written when the encoder asks for defaults or its value is
        // non-null; with lessonUuid null and defaults off, index 0 is left out of the output.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || lessonUuid != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, lessonUuid);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || lessonType != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, lessonType);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || scenarioId != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE, scenarioId);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || gems != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntValueSerializer.INSTANCE, gems);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || stars != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 4, IntValueSerializer.INSTANCE, stars);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || score != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 5, IntValueSerializer.INSTANCE, score);
        }
        int progress = lesson.progress;
        String title = lesson.title;
        Integer shareGems = lesson.shareGems;
        String wordId = lesson.wordId;
        String articleId = lesson.articleId;
        // progress, text and both flags are written with no condition because the descriptor marks
        // them as not optional.
        elementEncoder.encodeIntElement(serialDescriptor, 6, progress);
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || articleId != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringValueSerializer.INSTANCE, articleId);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || wordId != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringValueSerializer.INSTANCE, wordId);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || shareGems != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 9, IntValueSerializer.INSTANCE, shareGems);
        }
        elementEncoder.encodeStringElement(serialDescriptor, 10, lesson.text);
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor) || title != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringValueSerializer.INSTANCE, title);
        }
        elementEncoder.encodeBooleanElement(serialDescriptor, 12, lesson.wasCompleted);
        elementEncoder.encodeBooleanElement(serialDescriptor, 13, lesson.wasShared);
        // Closes the structure opened by the encoder call above, after index 13 has been written.
        elementEncoder.endStructure(serialDescriptor);
    }
}
