/*
 * Picks the deserializer for a slide object from the string in its "name" field. Each of twelve
 * known names maps to one slide DTO serializer. Any other name, or a missing or unreadable one,
 * gets the no-op slide serializer and a log line. One shared instance, INSTANCE, is built over the
 * SerializableBase class reference.
 */
package unnamed;

import kotlin.Result;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;

public final class NotificationEventSerializer extends SerializerLookup {
    public static final NotificationEventSerializer INSTANCE = new NotificationEventSerializer(Reflection.getOrCreateKotlinClass(SerializableBase.class));

    public NotificationEventSerializer(KotlinClassRef kotlinClass) {
        super(kotlinClass);
    }

    @Override
    public final Deserializer selectDeserializer(kotlinx.serialization.json.b element) {
        Object result;
        element.getClass();
        // Any Throwable raised while reading the name is caught and kept as a Result.Failure, so
        // nothing thrown in this block leaves the method.
        try {
            UnitResult unitResult = Result.b;
            kotlinx.serialization.json.b nameElement = (kotlinx.serialization.json.b) JsonBooleans.asJsonObject(element).get("name");
            result = nameElement != null ? JsonBooleans.asJsonPrimitive(nameElement).b() : null;
        } catch (Throwable th) {
            UnitResult unitResult2 = Result.b;
            result = new Result.Failure(th);
        }
        // A failure and an absent name both become null here, then the empty string below, which
        // matches no case and so reaches the default branch.
        if (result instanceof Result.Failure) {
            result = null;
        }
        String str = (String) result;
        if (str == null) {
            str = "";
        }
        switch (str) {
            case "daily_word":
                return (Deserializer) DailyWordSlideDto.Companion.serializer();
            case "daily_word_teaser":
                return (Deserializer) DailyWordTeaserSlideDto.Companion.serializer();
            case "word":
                return (Deserializer) WordSlideDto.Companion.serializer();
            case "scenario_completed":
                return (Deserializer) ScenarioCompletedSlideDto.Companion.serializer();
            case "lesson_completed":
                return (Deserializer) LessonCompletedSlideDto.Companion.serializer();
            case "perfect":
                return (Deserializer) PerfectSlideDto.Companion.serializer();
            case "skills":
                return (Deserializer) SkillsSlideDto.Companion.serializer();
            case "new_words":
                return (Deserializer) NewWordsSlideDto.Companion.serializer();
            case "estimated_vocabulary_progress":
                return (Deserializer) EstimatedVocabularyProgressSlideDto.Companion.serializer();
            case "eta":
                return (Deserializer) EtaSlideDto.Companion.serializer();
            case "day_streak":
                return (Deserializer) DayStreakSlideDto.Companion.serializer();
            case "takeaway_teaser":
                return (Deserializer) TakeawayTeaserDto.Companion.serializer();
            // Unknown names fall back to NoOpSlideDto instead of failing, and the name is logged;
            // a name of "quiz" would log "noOp serializer for quiz".
            default:
                KSerializer serializer = NoOpSlideDto.Companion.serializer();
                LogHolder.logger.log("noOp serializer for ".concat(str));
                return (Deserializer) serializer;
        }
    }
}
