/*
 * Models story slides as one subclass per kind, each with a type that defaults to its own kind.
 * They are read and written through StorySlideSerializer, which reads the JSON object's type
 * field, picks that kind's generated serializer and hands it the whole object. A missing or
 * unknown kind, or an element that is not an object, decodes to null rather than failing, so
 * callers get nullable slides. Writing takes the reverse path: the kind's serializer builds the
 * fields and the type is then set in the object. SkillProgressSerializer maps a from/to pair onto
 * SkillProgress inside the skills payload.
 */
package unnamed

import com.rentavo.domain.gateway.SlideType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * One slide of a story, as the stories screen reads it: its [type] and what the kind carries.
 * The wire form is an object whose `type` names the kind (lower-case, [SlideTypeSerializer]).
 */
sealed class StorySlide {
    /**
     * Each subclass overrides this with a default equal to its own kind; serializerFor relies on
     * that value when a slide is written.
     */
    abstract val type: SlideType
}

@Serializable
data class LessonCompletedSlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.LESSON_COMPLETED,
    val data: LessonCompletedData,
) : StorySlide()

/**
 * Only minutes, xp, gems and stars have no defaults; if one is missing, decoding this kind throws,
 * and StorySlideSerializer does not catch the error.
 */
@Serializable
data class LessonCompletedData(
    val minutes: Int,
    val xp: Int,
    val gems: Int,
    val stars: Int,
    @SerialName("is_perfect_lesson") val isPerfectLesson: Boolean = false,
    @SerialName("streak_count") val streakCount: Int = 0,
    val achievements: List<String> = emptyList(),
    val tip: String? = null,
)

@Serializable
data class ScenarioCompletedSlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.SCENARIO_COMPLETED,
    val data: ScenarioCompletedData,
) : StorySlide()

@Serializable
data class ScenarioCompletedData(
    val minutes: Int,
    val xp: Int,
    val gems: Int,
    val achievements: List<String> = emptyList(),
)

@Serializable
data class NewWordsSlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.NEW_WORDS,
    @SerialName("new_words") val newWords: Int,
) : StorySlide()

@Serializable
data class PerfectSlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.PERFECT,
    val text: String,
) : StorySlide()

@Serializable
data class SkillsSlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.SKILLS,
    val data: SkillsData,
) : StorySlide()

@Serializable
data class SkillsData(
    @Serializable(with = SkillProgressSerializer::class) val speaking: SkillProgress,
    @Serializable(with = SkillProgressSerializer::class) val listening: SkillProgress,
    @Serializable(with = SkillProgressSerializer::class) val complexity: SkillProgress,
)

/** A skill's level before and after the lesson, `{"from": …, "to": …}`. */
object SkillProgressSerializer : KSerializer<SkillProgress> {
    // Private wire shape for the pair, so the from and to keys are declared here rather than on
    // SkillProgress.
    @Serializable
    private class Levels(val from: Double, val to: Double)

    // Reusing Levels' descriptor makes the declared schema match the object that is actually read
    // and written.
    override val descriptor: SerialDescriptor = Levels.serializer().descriptor

    // For example, {"from": 1.5, "to": 2.0} decodes to SkillProgress(1.5, 2.0), and serialize
    // writes the same two keys back.
    override fun deserialize(decoder: Decoder): SkillProgress =
        decoder.decodeSerializableValue(Levels.serializer()).let { SkillProgress(it.from, it.to) }

    override fun serialize(encoder: Encoder, value: SkillProgress) =
        encoder.encodeSerializableValue(Levels.serializer(), Levels(value.from, value.to))
}

@Serializable
data class VocabularyProgress(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.VOCABULARY_PROGRESS,
    val data: VocabularyProgressData,
) : StorySlide()

@Serializable
data class VocabularyProgressData(val initial: Int, val addition: Int)

@Serializable
data class WordSlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.WORD,
    val word: String,
) : StorySlide()

@Serializable
data class DailyWord(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.DAILY_WORD,
    val data: DailyWordValue,
) : StorySlide()

@Serializable
data class DayStreakSlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.DAY_STREAK,
    val data: DayStreakData,
) : StorySlide()

@Serializable
data class DayStreakData(
    @SerialName("streak_days") val streakDays: List<Int>,
    val goals: List<DayStreakGoal> = emptyList(),
    @SerialName("show_streak_on_slide") val showStreakOnSlide: Boolean = false,
)

@Serializable
data class DayStreakGoal(val name: String, val completed: Boolean)

/**
 * EtaSlide carries no payload; its wire form is the type alone.
 */
@Serializable
data class EtaSlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.ETA,
) : StorySlide()

@Serializable
data class DailyWordTeaser(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.DAILY_WORD_TEASER,
    val data: DailyWordTeaserData,
) : StorySlide()

@Serializable
data class DailyWordTeaserData(val word: String)

/**
 * takeaways defaults to an empty list, so a teaser without that key still decodes.
 */
@Serializable
data class TakeawaySlide(
    @Serializable(with = SlideTypeSerializer::class)
    override val type: SlideType = SlideType.TAKEAWAY_TEASER,
    val takeaways: List<Int> = emptyList(),
) : StorySlide()

/**
 * Reads a slide by its `type`; a kind the app does not know reads as null, so a story keeps the
 * slides it can show.
 */
object StorySlideSerializer : KSerializer<StorySlide?> {
    // The descriptor is JsonElement's because this serializer reads and writes raw JSON elements
    // through the Json decoder and encoder.
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    // Maps a kind to its generated serializer; UNKNOWN and a missing type give null, which
    // deserialize turns into a null slide.
    private fun serializerFor(type: SlideType?): KSerializer<out StorySlide>? = when (type) {
        SlideType.LESSON_COMPLETED -> LessonCompletedSlide.serializer()
        SlideType.SCENARIO_COMPLETED -> ScenarioCompletedSlide.serializer()
        SlideType.NEW_WORDS -> NewWordsSlide.serializer()
        SlideType.PERFECT -> PerfectSlide.serializer()
        SlideType.SKILLS -> SkillsSlide.serializer()
        SlideType.VOCABULARY_PROGRESS -> VocabularyProgress.serializer()
        SlideType.WORD -> WordSlide.serializer()
        SlideType.DAILY_WORD -> DailyWord.serializer()
        SlideType.DAY_STREAK -> DayStreakSlide.serializer()
        SlideType.ETA -> EtaSlide.serializer()
        SlideType.DAILY_WORD_TEASER -> DailyWordTeaser.serializer()
        SlideType.TAKEAWAY_TEASER -> TakeawaySlide.serializer()
        SlideType.UNKNOWN, null -> null
    }

    override fun deserialize(decoder: Decoder): StorySlide? {
        // The cast ties this serializer to Json: under any other format it throws
        // ClassCastException here.
        val input = decoder as JsonDecoder
        val element = input.decodeJsonElement()
        // An array, a primitive or JsonNull in a slide position reads as null instead of throwing.
        if (element !is JsonObject) return null
        // The type is read with the same SlideTypeSerializer the subclasses use, so the name maps
        // the same way in both places; an absent key leaves type null.
        val type = element["type"]?.let { input.json.decodeFromJsonElement(SlideTypeSerializer.INSTANCE, it) }
        val serializer = serializerFor(type) ?: return null
        // The whole object, type included, goes to the kind's serializer, which decodes its own
        // type field too; a malformed payload of a known kind throws rather than giving null.
        return input.json.decodeFromJsonElement(serializer, element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: StorySlide?) {
        val output = encoder as JsonEncoder
        // A null slide is written as a JSON null.
        if (value == null) {
            output.encodeJsonElement(JsonNull)
            return
        }
        // The cast is needed because serializerFor returns a serializer of some subtype. For
        // UNKNOWN it returns null, and the cast to a non-null type throws.
        val serializer = serializerFor(value.type) as KSerializer<StorySlide>
        val fields = output.json.encodeToJsonElement(serializer, value).jsonObject
        // The type has a default, so it is written here whatever the Json's encodeDefaults says.
        val type = output.json.encodeToJsonElement(SlideTypeSerializer.INSTANCE, value.type)
        // In the map plus, the right-hand pair wins, so the type key holds value.type whether or
        // not fields already had one.
        output.encodeJsonElement(JsonObject(fields + ("type" to type)))
    }
}
