/*
 * Converts LessonCompletedValue to and from an eight-element structure with kotlinx.serialization,
 * in the shape of a plugin-generated serializer. The descriptor fixes each element's name and
 * index, and childSerializers, deserialize and serialize all address elements by those same
 * indices 0 to 7. Decoding records which indices arrived in a bit mask and hands it to the class
 * constructor. Encoding skips optional elements that hold their default unless the format asks for
 * defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LessonCompletedValueSerializer : GeneratedSerializer<LessonCompletedValue> {
    /**
     * The element count 8 must match the addElement calls below, and the order of those calls sets
     * each element's index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.LessonCompletedValue", this, 8).apply {
            // The second argument marks whether the element is optional, meaning it may be missing
            // from the input.
            addElement("score", false)
            addElement("motivation_text", false)
            // Elementos opcionales
            addElement("gems", true)
            addElement("stars", true)
            addElement("great_responses_amount", true)
            addElement("daily_word_owned", true)
            addElement("micro_wins_achieved", false) // Lista obligatoria
            addElement("challenges_owned", true) // Lista opcional con default
        }

    /**
     * Returns one serializer per element in index order; the two list elements reuse entries 6 and
     * 7 of LessonCompletedValue.childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val listSerializer = LessonCompletedValue.childSerializers
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            listSerializer[6].value,
            listSerializer[7].value,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LessonCompletedValue {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val listSerializers = LessonCompletedValue.childSerializers

        // Valores temporales con valores por defecto
        var score = 0
        // A field missing from the input keeps its starting value, null or 0 for score, and is
        // passed to the constructor as is.
        var motivationText: String? = null
        var gems: Int? = null
        var stars: Int? = null
        var greatResponses: Int? = null
        var dailyWord: Boolean? = null
        var microWins: List<*>? = null
        var challenges: List<*>? = null
        // Máscara de bits con los campos leídos
        var seen = 0

        // decodeElementIndex yields indices in input order, so a repeated key overwrites the
        // earlier value, and any index outside 0 to 7 throws UnknownFieldException.
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    score = composite.decodeIntElement(descriptor, 0)
                    // Index n sets bit n, so input with only score, motivation_text and
                    // micro_wins_achieved gives 1 or 2 or 0x40, which is 0x43.
                    seen = seen or 1
                }
                1 -> {
                    motivationText = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    gems = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), gems)
                    seen = seen or 4
                }
                3 -> {
                    stars = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), stars)
                    seen = seen or 8
                }
                4 -> {
                    greatResponses =
                        composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), greatResponses)
                    seen = seen or 0x10
                }
                5 -> {
                    dailyWord =
                        composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), dailyWord)
                    seen = seen or 0x20
                }
                6 -> {
                    // The companion's list serializer is cast to a raw List serializer, and this
                    // unchecked cast is why the function suppresses UNCHECKED_CAST.
                    microWins = composite.decodeSerializableElement(
                        descriptor,
                        6,
                        listSerializers[6].value as KSerializer<List<*>>,
                        microWins,
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    challenges = composite.decodeSerializableElement(
                        descriptor,
                        7,
                        listSerializers[7].value as KSerializer<List<*>>,
                        challenges,
                    )
                    seen = seen or 0x80
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // The seen mask comes first, followed by the eight field values in descriptor order.
        return LessonCompletedValue(
            seen,
            score,
            motivationText,
            gems,
            stars,
            greatResponses,
            dailyWord,
            microWins,
            challenges,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LessonCompletedValue) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val listSerializers = LessonCompletedValue.childSerializers

        // Campos obligatorios
        composite.encodeIntElement(descriptor, 0, value.score)
        // score and motivation_text are written unconditionally, matching their non-optional flags
        // in the descriptor.
        composite.encodeStringElement(descriptor, 1, value.motivationText)

        // Campos opcionales
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.gems != null) {
            // When the format does not encode defaults, a null gems value is left out entirely,
            // and the same test guards stars, great_responses_amount and daily_word_owned.
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.gems)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.stars != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.stars)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.greatResponsesAmount != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.greatResponsesAmount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.dailyWordOwned != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.dailyWordOwned)
        }

        // Listas
        composite.encodeSerializableElement(
            descriptor,
            6,
            listSerializers[6].value as KSerializer<List<*>>,
            value.microWinsAchieved,
        )
        // micro_wins_achieved above is always written, but challenges_owned is skipped when it
        // equals an empty list; any empty list counts, whatever its element type.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.challengesOwned != emptyList<Any>()) {
            composite.encodeSerializableElement(
                descriptor,
                7,
                listSerializers[7].value as KSerializer<List<*>>,
                value.challengesOwned,
            )
        }

        composite.endStructure(descriptor)
    }
}
