package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The model files of an export; the face decoder may come as one file per batch size. */
@Serializable
data class ExportModels(
    @SerialName("whisper_encoder") val whisperEncoder: String? = null,
    @SerialName("embed_audio") val embedAudio: String? = null,
    @SerialName("denoise_step") val denoiseStep: String? = null,
    @SerialName("face_decoder") val faceDecoder: String? = null,
    @SerialName("face_decoder_by_batch") val faceDecoderBatches: Map<String, String> = emptyMap(),
)
