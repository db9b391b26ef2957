/*
 * Describes an exported model bundle as decoded from JSON: network dimensions, diffusion settings,
 * model file names, audio encoder options and rendering flags. Many fields have defaults, so JSON
 * that omits them still decodes. Width and height are derived from the inputResolution list on
 * each read rather than stored. withFilteredFaceDecoderBatchSizes narrows the advertised face
 * decoder batch sizes to those whose file passes a caller's check. It prunes the matching models
 * map in the same copy, and returns the same instance when nothing is removed.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExportMetadata(
    @SerialName("window_size") val windowSize: Int,
    @SerialName("batch_size") val batchSize: Int,
    @SerialName("motion_frames_k") val motionFramesK: Int,
    @SerialName("whisper_seq_len") val whisperSeqLen: Int,
    @SerialName("latent_dim") val latentDim: Int,
    @SerialName("audio_dim") val audioDim: Int,
    @SerialName("audio_embed_dim") val audioEmbedDim: Int,
    @SerialName("cond_dim") val condDim: Int,
    @SerialName("gru_hidden") val gruHidden: Int,
    @SerialName("gru_layers") val gruLayers: Int,
    @SerialName("num_ssl_layers") val numSslLayers: Int,
    @SerialName("time_embed_dim") val timeEmbedDim: Int,
    @SerialName("model_type") val modelType: String,
    @SerialName("num_modes") val numModes: Int,
    @SerialName("mode_names") val modeNames: List<String>,
    @SerialName("uses_blink_pose") val usesBlinkPose: Boolean,
    @SerialName("audio_encoder_type") val audioEncoderType: String,
    @SerialName("motion_frames_enabled") val motionFramesEnabled: Boolean,
    @SerialName("diffusion") val diffusion: DiffusionConfig,
    @SerialName("face_decoder_batch_sizes") val faceDecoderBatchSizes: List<Int> = emptyList(),
    @SerialName("models") val models: ExportModels = ExportModels(),
    @SerialName("time_proj_weights") val timeProjWeights: String? = null,
    @SerialName("format") val format: String? = null,
    @SerialName("resize_mode") val resizeMode: String? = null,
    @SerialName("face_ae_alpha") val faceAeAlpha: Boolean = false,
    @SerialName("premultiply_alpha") val premultiplyAlpha: Boolean = false,
    @SerialName("input_resolution") val inputResolution: List<Int> = emptyList(),
    @SerialName("litert_models") val litertModels: Map<String, String> = emptyMap(),
    @SerialName("bidirectional") val bidirectional: Boolean = false,
    @SerialName("suffix_frames_enabled") val suffixFramesEnabled: Boolean = false,
    @SerialName("suffix_frames_m_inference") val suffixFramesMInference: Int = 0,
    @SerialName("denoise_total_len") val denoiseTotalLenRaw: Int = 0,
    @SerialName("film_post_gru") val filmPostGru: Boolean = false,
    @SerialName("face_decoder_output") val faceDecoderOutput: String? = null,
    @SerialName("whisper_input") val whisperInput: String = "input_features",
    @SerialName("whisper_chunk_seconds") val whisperChunkSeconds: Int = 0,
    @SerialName("whisper_context_seconds") val whisperContextSeconds: Int = 0,
    @SerialName("whisper_lookahead_seconds") val whisperLookaheadSeconds: Int = 0,
    @SerialName("whisper_pos_emb") val whisperPosEmb: String? = null,
    @SerialName("whisper_pos_rows") val whisperPosRows: Int = 1500,
    @SerialName("playbacks") val playbacks: Map<String, String> = emptyMap(),
    @SerialName("transition_bank") val transitionBank: String? = null,
    @SerialName("exported_at") val exportedAt: String? = null
) {
    // Index 0 is read as width and index 1 as height, and a missing entry gives 0; for example,
    // [512] yields width 512 and height 0.
    val inputWidth: Int get() = inputResolution.getOrElse(0) { 0 }
    val inputHeight: Int get() = inputResolution.getOrElse(1) { 0 }

    // Puts height first, so [512, 256] gives "256x512"; a list with fewer than two entries gives
    // an empty string.
    fun describeInputResolution(): String {
        if (inputResolution.size >= 2) {
            return "${inputHeight}x${inputWidth}"
        }
        return ""
    }

    // Keeps only the batch sizes whose face decoder file (in models or litertModels) passes the predicate.
    fun withFilteredFaceDecoderBatchSizes(predicate: (String) -> Boolean): ExportMetadata {
        // Keys are batch sizes written as strings, such as "4", and values are file names handed
        // to the predicate.
        val fileMap = models.faceDecoderBatches
        // With an empty models map nothing is filtered, even if litertModels holds face decoder
        // entries.
        if (fileMap.isEmpty()) return this

        // A size is kept if its models entry (key "4") or its litertModels entry (key
        // "face_decoder_b4") exists and passes; a missing entry counts as rejected.
        val acceptedBatches = faceDecoderBatchSizes.filter { batchSize ->
            fileMap[batchSize.toString()]?.let(predicate) == true ||
                litertModels["face_decoder_b$batchSize"]?.let(predicate) == true
        }
        // If every size passed, this instance is returned instead of an equal copy.
        if (acceptedBatches.size == faceDecoderBatchSizes.size) return this

        // The models map is pruned along with the list, dropping keys that are not integers or
        // whose batch was rejected. Entries for sizes absent from faceDecoderBatchSizes are
        // dropped too.
        return copy(
            faceDecoderBatchSizes = acceptedBatches,
            models = models.copy(
                faceDecoderBatches = fileMap.filterKeys { it.toIntOrNull() in acceptedBatches },
            ),
        )
    }
}
