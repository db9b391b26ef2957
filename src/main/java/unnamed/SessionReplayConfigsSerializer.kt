/*
 * Reads and writes SessionReplayConfigs as a structure of five optional booleans, addressed by
 * index 0 to 4 in the descriptor's order. deserialize collects whatever elements arrive into an
 * array plus a bitmask of the indices it saw, and passes both to the class's constructor.
 * serialize always writes all five. The descriptor and both methods share one index order, so
 * adding or reordering an element means changing all three together.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of the Java class SessionReplayConfigs: every field optional; a missing one stays
 * false through the class's presence mask.
 */
object SessionReplayConfigsSerializer : KSerializer<SessionReplayConfigs> {
    /**
     * An element's index is its position in this block; its name is the key in the encoded form.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SessionReplayConfigs") {
        element<Boolean>("isEnabled", isOptional = true)
        element<Boolean>("recordAll", isOptional = true)
        element<Boolean>("recordOnboarding", isOptional = true)
        element<Boolean>("recordDailyChat", isOptional = true)
        element<Boolean>("recordPracticeZoneChat", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SessionReplayConfigs = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i has been read. For example, input holding only recordAll and
        // recordDailyChat gives seen = 0b01010 = 10, with values[1] and values[3] read and the
        // rest false.
        var seen = 0
        val values = BooleanArray(5)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // A repeated key overwrites the earlier value; its bit is already set.
            values[index] = decodeBooleanElement(descriptor, index)
            seen = seen or (1 shl index)
        }
        SessionReplayConfigs(seen, values[0], values[1], values[2], values[3], values[4])
    }

    override fun serialize(encoder: Encoder, value: SessionReplayConfigs) = encoder.encodeStructure(descriptor) {
        // Writes every field, including ones that were absent when decoded, so a round trip turns
        // missing fields into explicit values.
        encodeBooleanElement(descriptor, 0, value.isEnabled)
        encodeBooleanElement(descriptor, 1, value.recordAll)
        encodeBooleanElement(descriptor, 2, value.recordOnboarding)
        encodeBooleanElement(descriptor, 3, value.recordDailyChat)
        encodeBooleanElement(descriptor, 4, value.recordPracticeZoneChat)
    }
}
