/*
 * kotlinx.serialization serializer for DailyLessonDto with seventeen named fields. The static
 * block builds one shared instance and one descriptor, and each field's position in that
 * descriptor is the index used by every other method. deserialize fills fields in whatever index
 * order the decoder yields and records which arrived in a bit mask. serialize writes them back in
 * index order, and childSerializers returns one serializer per index. The four fields registered
 * with false (text, was_completed, progress, was_shared) are the only ones handled without a
 * nullable wrapper; every other field may be null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DailyLessonDtoSerializer implements GeneratedSerializer {

    /**
     * Singleton that the static block creates first, so it can be handed to the descriptor as its
     * owner.
     */
    public static final DailyLessonDtoSerializer INSTANCE;
    /**
     * Built once in the static block and shared by deserialize, serialize, childSerializers and
     * getDescriptor.
     */
    private static final SerialDescriptor descriptor;

    static {
        DailyLessonDtoSerializer dailyLessonDtoSerializer = new DailyLessonDtoSerializer();
        INSTANCE = dailyLessonDtoSerializer;
        // The count 17 must equal the number of names registered below. Each name's position is
        // its index in deserialize, serialize and childSerializers, so inserting or reordering a
        // name shifts every later index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.home.HomeResponseDto.DailyLessonDto", dailyLessonDtoSerializer, 17);
        // The second argument is true for the thirteen fields whose serializers are nullable, and
        // false for text, was_completed, progress and was_shared, which serialize writes
        // unconditionally.
        pluginGeneratedSerialDescriptor.k("lesson_uuid", true);
        pluginGeneratedSerialDescriptor.k("lesson_type", true);
        pluginGeneratedSerialDescriptor.k("scenario_id", true);
        pluginGeneratedSerialDescriptor.k("text", false);
        pluginGeneratedSerialDescriptor.k("daily_card_text_key", true);
        pluginGeneratedSerialDescriptor.k("was_completed", false);
        pluginGeneratedSerialDescriptor.k("share_gems", true);
        pluginGeneratedSerialDescriptor.k("progress", false);
        pluginGeneratedSerialDescriptor.k("gems", true);
        pluginGeneratedSerialDescriptor.k("stars", true);
        pluginGeneratedSerialDescriptor.k("score", true);
        pluginGeneratedSerialDescriptor.k("title", true);
        pluginGeneratedSerialDescriptor.k("article_id", true);
        pluginGeneratedSerialDescriptor.k("word_id", true);
        pluginGeneratedSerialDescriptor.k("was_shared", false);
        pluginGeneratedSerialDescriptor.k("lesson_key_takeaway_id", true);
        pluginGeneratedSerialDescriptor.k("lesson_key_takeaway_display_data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.c(serialDescriptor);
        // Nullable fields start as null and primitive fields as false or 0, so a field missing
        // from the input keeps that default; mask records which fields really arrived and is
        // passed as the first constructor argument.
        String title = null;
        Integer score = null;
        Integer stars = null;
        String articleId = null;
        Integer gems = null;
        int mask = 0;
        String lessonUuid = null;
        String lessonType = null;
        String scenarioId = null;
        String wordId = null;
        String dailyCardTextKey = null;
        String lessonKeyTakeawayId = null;
        Integer shareGems = null;
        LessonKeyTakeawayDisplayData lessonKeyTakeawayDisplayData = null;
        boolean reading = true;
        String text = null;
        boolean wasCompleted = false;
        int progress = 0;
        boolean wasShared = false;
        // Each pass handles one index: -1 ends the loop, 0 to 16 store one field and set bit 1 <<
        // index in mask, and any other index goes to ErrorUtils.throwUnknownField. For example,
        // input holding only text and progress gives mask 8 | 128 = 136.
        while (reading) {
            int index = input.x(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // Nullable fields are read through StringSerializer, IntSerializer or
                    // LessonKeyTakeawayDisplayDataSerializer, which match the nullable entries
                    // childSerializers returns for the same index.
                    lessonUuid = (String) input.m(serialDescriptor, 0, StringSerializer.INSTANCE, lessonUuid);
                    mask |= 1;
                    continue;
                case 1:
                    lessonType = (String) input.m(serialDescriptor, 1, StringSerializer.INSTANCE, lessonType);
                    mask |= 2;
                    continue;
                case 2:
                    scenarioId = (String) input.m(serialDescriptor, 2, StringSerializer.INSTANCE, scenarioId);
                    mask |= 4;
                    continue;
                case 3:
                    // text, was_completed, progress and was_shared are read with dedicated calls
                    // that take no serializer, matching their non-null entries in
                    // childSerializers.
                    text = input.v(serialDescriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    dailyCardTextKey = (String) input.m(serialDescriptor, 4, StringSerializer.INSTANCE, dailyCardTextKey);
                    mask |= 16;
                    continue;
                case 5:
                    wasCompleted = input.u(serialDescriptor, 5);
                    mask |= 32;
                    continue;
                case 6:
                    shareGems = (Integer) input.m(serialDescriptor, 6, IntSerializer.INSTANCE, shareGems);
                    mask |= 64;
                    continue;
                case 7:
                    progress = input.r(serialDescriptor, 7);
                    mask |= 128;
                    continue;
                case 8:
                    gems = (Integer) input.m(serialDescriptor, 8, IntSerializer.INSTANCE, gems);
                    mask |= 256;
                    continue;
                case 9:
                    stars = (Integer) input.m(serialDescriptor, 9, IntSerializer.INSTANCE, stars);
                    mask |= 512;
                    continue;
                case 10:
                    score = (Integer) input.m(serialDescriptor, 10, IntSerializer.INSTANCE, score);
                    mask |= 1024;
                    continue;
                case 11:
                    title = (String) input.m(serialDescriptor, 11, StringSerializer.INSTANCE, title);
                    mask |= 2048;
                    continue;
                case 12:
                    articleId = (String) input.m(serialDescriptor, 12, StringSerializer.INSTANCE, articleId);
                    mask |= 4096;
                    continue;
                case 13:
                    wordId = (String) input.m(serialDescriptor, 13, StringSerializer.INSTANCE, wordId);
                    mask |= 8192;
                    continue;
                case 14:
                    wasShared = input.u(serialDescriptor, 14);
                    mask |= 16384;
                    continue;
                case 15:
                    lessonKeyTakeawayId = (String) input.m(serialDescriptor, 15, StringSerializer.INSTANCE, lessonKeyTakeawayId);
                    mask |= 32768;
                    continue;
                case 16:
                    lessonKeyTakeawayDisplayData = (LessonKeyTakeawayDisplayData) input.m(serialDescriptor, 16, LessonKeyTakeawayDisplayDataSerializer.INSTANCE, lessonKeyTakeawayDisplayData);
                    mask |= 65536;
                    continue;
                default:
                    // Any index other than -1 or 0 to 16 lands here, so the method leaves without
                    // reaching the closing call after the loop.
                    ErrorUtils.throwUnknownField(index);
                    return null;
            }
        }
        input.a(serialDescriptor);
        // The arguments after mask follow descriptor order 0 through 16. Swapping two arguments of
        // the same type here would still compile but would mix up the fields.
        return new DailyLessonDto(mask, lessonUuid, lessonType, scenarioId, text, dailyCardTextKey, wasCompleted, shareGems, progress, gems, stars, score, title, articleId, wordId, wasShared, lessonKeyTakeawayId, lessonKeyTakeawayDisplayData);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // obj must be a DailyLessonDto; anything else throws ClassCastException before any output
        // is opened.
        DailyLessonDto dailyLessonDto = (DailyLessonDto) obj;
        String scenarioId = dailyLessonDto.scenarioId;
        String lessonType = dailyLessonDto.lessonType;
        String lessonUuid = dailyLessonDto.lessonUuid;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.c(serialDescriptor);
        // A nullable field is written when it is non-null or when output.E returns true for this
        // descriptor. Otherwise it is left out, and deserialize later keeps its null default.
        if (output.E(serialDescriptor) || lessonUuid != null) {
            output.s(serialDescriptor, 0, StringSerializer.INSTANCE, lessonUuid);
        }
        if (output.E(serialDescriptor) || lessonType != null) {
            output.s(serialDescriptor, 1, StringSerializer.INSTANCE, lessonType);
        }
        if (output.E(serialDescriptor) || scenarioId != null) {
            output.s(serialDescriptor, 2, StringSerializer.INSTANCE, scenarioId);
        }
        String text = dailyLessonDto.text;
        LessonKeyTakeawayDisplayData lessonKeyTakeawayDisplayData = dailyLessonDto.lessonKeyTakeawayDisplayData;
        String lessonKeyTakeawayId = dailyLessonDto.lessonKeyTakeawayId;
        String wordId = dailyLessonDto.wordId;
        String articleId = dailyLessonDto.articleId;
        String title = dailyLessonDto.title;
        Integer score = dailyLessonDto.score;
        Integer stars = dailyLessonDto.stars;
        Integer gems = dailyLessonDto.gems;
        Integer shareGems = dailyLessonDto.shareGems;
        String dailyCardTextKey = dailyLessonDto.dailyCardTextKey;
        // text is written without a null check, as are was_completed, progress and was_shared,
        // matching the four names registered with false.
        output.r(serialDescriptor, 3, text);
        if (output.E(serialDescriptor) || dailyCardTextKey != null) {
            output.s(serialDescriptor, 4, StringSerializer.INSTANCE, dailyCardTextKey);
        }
        output.q(serialDescriptor, 5, dailyLessonDto.wasCompleted);
        if (output.E(serialDescriptor) || shareGems != null) {
            output.s(serialDescriptor, 6, IntSerializer.INSTANCE, shareGems);
        }
        // This int write takes the index first and the descriptor last, the reverse of the
        // argument order used by the other writes here.
        output.l(7, dailyLessonDto.progress, serialDescriptor);
        if (output.E(serialDescriptor) || gems != null) {
            output.s(serialDescriptor, 8, IntSerializer.INSTANCE, gems);
        }
        if (output.E(serialDescriptor) || stars != null) {
            output.s(serialDescriptor, 9, IntSerializer.INSTANCE, stars);
        }
        if (output.E(serialDescriptor) || score != null) {
            output.s(serialDescriptor, 10, IntSerializer.INSTANCE, score);
        }
        if (output.E(serialDescriptor) || title != null) {
            output.s(serialDescriptor, 11, StringSerializer.INSTANCE, title);
        }
        if (output.E(serialDescriptor) || articleId != null) {
            output.s(serialDescriptor, 12, StringSerializer.INSTANCE, articleId);
        }
        if (output.E(serialDescriptor) || wordId != null) {
            output.s(serialDescriptor, 13, StringSerializer.INSTANCE, wordId);
        }
        output.q(serialDescriptor, 14, dailyLessonDto.wasShared);
        if (output.E(serialDescriptor) || lessonKeyTakeawayId != null) {
            output.s(serialDescriptor, 15, StringSerializer.INSTANCE, lessonKeyTakeawayId);
        }
        if (output.E(serialDescriptor) || lessonKeyTakeawayDisplayData != null) {
            output.s(serialDescriptor, 16, LessonKeyTakeawayDisplayDataSerializer.INSTANCE, lessonKeyTakeawayDisplayData);
        }
        // The writes above run in index order 0 to 16 before this closing call. The local copies
        // taken earlier only change when fields are read, not the order in which they are written.
        output.a(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns one serializer per descriptor index in the same order: plain StringSerializer at
        // 3, BooleanSerializer at 5 and 14, IntSerializer at 7, and a nullable wrapper around the
        // field's type at every other index.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer lessonUuidSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer lessonTypeSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer scenarioIdSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer dailyCardTextKeySerializer = SerializerUtils.nullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        KSerializer shareGemsSerializer = SerializerUtils.nullable(intSerializer);
        KSerializer gemsSerializer = SerializerUtils.nullable(intSerializer);
        KSerializer starsSerializer = SerializerUtils.nullable(intSerializer);
        KSerializer scoreSerializer = SerializerUtils.nullable(intSerializer);
        KSerializer titleSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer articleIdSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer wordIdSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer lessonKeyTakeawayIdSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer displayDataSerializer = SerializerUtils.nullable(LessonKeyTakeawayDisplayDataSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // booleanSerializer appears twice, at indices 5 and 14, and the array must keep exactly 17
        // entries to line up with the descriptor.
        return new KSerializer[]{lessonUuidSerializer, lessonTypeSerializer, scenarioIdSerializer, stringSerializer, dailyCardTextKeySerializer, booleanSerializer, shareGemsSerializer, intSerializer, gemsSerializer, starsSerializer, scoreSerializer, titleSerializer, articleIdSerializer, wordIdSerializer, booleanSerializer, lessonKeyTakeawayIdSerializer, displayDataSerializer};
    }
}
