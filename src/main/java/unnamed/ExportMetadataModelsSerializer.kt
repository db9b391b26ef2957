/*
 * Converts ExportMetadataModels to and from a structure of five elements: four nullable strings
 * and a map whose serializer comes from ExportMetadataModels.lazySerializers[4]. deserialize reads
 * elements in whatever order the decoder yields them and records each one it sees as a bit in a
 * mask. The constructor receives that mask along with the values. serialize writes each element
 * only when it differs from its default (null, or an empty map), unless output.E(descriptor)
 * returns true. The descriptor, childSerializers and both methods must agree on the same element
 * order, 0 to 4.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ExportMetadataModelsSerializer : GeneratedSerializer<ExportMetadataModels> {
    /**
     * Every element is added with the optional flag true, so input may leave out any key and the
     * matching value stays at its initial null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.rentavo.avatar.ml.runtime.api.ExportMetadata.Models", this, 5).apply {
        this.addElement("whisper_encoder", true)
        this.addElement("embed_audio", true)
        this.addElement("denoise_step", true)
        this.addElement("face_decoder", true)
        this.addElement("face_decoder_by_batch", true)
    }

    /**
     * Array positions must match the descriptor indices, and only index 4 uses the lazily created
     * serializer from ExportMetadataModels.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ExportMetadataModels.lazySerializers
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            lazySerializers[4].value,
        )
    }

    override fun deserialize(decoder: Decoder): ExportMetadataModels {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = ExportMetadataModels.lazySerializers
        var reading = 1
        // Bit i is set once element i is decoded; for example, input holding only whisper_encoder
        // and face_decoder_by_batch gives 1 or 16 = 17.
        var seenMask = 0
        var whisperEncoder: String? = null
        var embedAudio: String? = null
        var denoiseStep: String? = null
        var faceDecoder: String? = null
        var faceDecoderByBatch: Map<*, *>? = null
        while (reading != 0) {
            // A result of -1 ends the loop, and any other index picks the branch for that element.
            val index = input.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = 0
            } else if (index == 0) {
                // The current value is passed as the previous value, so a repeated key replaces
                // the string read earlier.
                whisperEncoder = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), whisperEncoder)
                seenMask = seenMask or 1
            } else if (index == 1) {
                embedAudio = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), embedAudio)
                seenMask = seenMask or 2
            } else if (index == 2) {
                denoiseStep = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), denoiseStep)
                seenMask = seenMask or 4
            } else if (index == 3) {
                faceDecoder = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), faceDecoder)
                seenMask = seenMask or 8
            } else if (index == 4) {
                faceDecoderByBatch = input.decodeSerializableElement(descriptor, 4, lazySerializers[4].value, faceDecoderByBatch)
                seenMask = seenMask or 16
            } else {
                // Any index outside -1 to 4 goes to ErrorUtils.throwUnknownField, and the loop
                // does nothing else with that element.
                ErrorUtils.throwUnknownField(index)
            }
        }
        input.endStructure(descriptor)
        // The mask comes first, followed by the five values in element order.
        return ExportMetadataModels(seenMask, whisperEncoder, embedAudio, denoiseStep, faceDecoder, faceDecoderByBatch)
    }

    override fun serialize(encoder: Encoder, value: ExportMetadataModels) {
        // Properties map to elements by position: lastEmittedIndex to 0, encoderOutputSeq to 1,
        // targetDispatchDurationNs to 2, startOffsetFromMs to 3 and boxBitsPrecise to 4.
        val faceDecoderByBatch = value.boxBitsPrecise
        val faceDecoder = value.startOffsetFromMs
        val denoiseStep = value.targetDispatchDurationNs
        val primary = value.encoderOutputSeq
        val kind = value.lastEmittedIndex
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = ExportMetadataModels.lazySerializers
        // A null string is skipped unless output.E(descriptor) is true, and a non-null string is
        // always written.
        if (output.E(descriptor) || kind != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), kind)
        }
        if (output.E(descriptor) || primary != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), primary)
        }
        if (output.E(descriptor) || denoiseStep != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), denoiseStep)
        }
        if (output.E(descriptor) || faceDecoder != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), faceDecoder)
        }
        val boxBitsPrecise = output.E(descriptor)
        val emptyMap = emptyMap<Any, Any>()
        // The map is compared by equality with an empty map, so an empty map is left out unless E
        // is true, and a non-empty one is always written.
        if (boxBitsPrecise || faceDecoderByBatch != emptyMap) {
            output.encodeSerializableElement(descriptor, 4, lazySerializers[4].value, faceDecoderByBatch)
        }
        output.endStructure(descriptor)
    }
}
