package unnamed

import kotlinx.serialization.Serializable

/**
 * Fields without a default are required when decoding, and a missing one fails deserialization.
 * Fields with a default may be absent.
 */
@Serializable
data class ExportMetadata(
    val windowSize: Int,
    val batchSize: Int,
    val motionFramesK: Int,
    val whisperSeqLen: Int,
    val latentDim: Int,
    val audioDim: Int,
    val audioEmbedDim: Int,
    val condDim: Int,
    val gruHidden: Int,
    val gruLayers: Int,
    val numSslLayers: Int,
    val timeEmbedDim: Int,
    val modelType: String,
    val numModes: Int,
    val modeNames: List<String>,
    val usesBlinkPose: Boolean,
    val audioEncoderType: String,
    val motionFramesEnabled: Boolean,
    val diffusion: DiffusionConfig,
    val faceDecoderBatchSizes: List<Int> = emptyList(),
    val models: ExportModels = ExportModels(),
    val timeProjWeights: String? = null,
    val format: String? = null,
    val resizeMode: String? = null,
    val faceAeAlpha: Boolean = false,
    val premultiplyAlpha: Boolean = false,
    val inputResolution: List<Int> = emptyList(),
    val litertModels: Map<String, String> = emptyMap(),
    val bidirectional: Boolean = false,
    val suffixFramesEnabled: Boolean = false,
    val suffixFramesMInference: Int = 0,
    val denoiseTotalLenRaw: Int = 0,
    val filmPostGru: Boolean = false,
    val faceDecoderOutput: String? = null,
    val whisperInput: String = "input_features",
    val whisperChunkSeconds: Int = 0,
    val whisperContextSeconds: Int = 0,
    val whisperLookaheadSeconds: Int = 0,
    val whisperPosEmb: String? = null,
    val whisperPosRows: Int = 1500,
    val playbacks: Map<String, String> = emptyMap(),
    val transitionBank: String? = null,
    val exportedAt: String? = null
) {
    // Index 0 is the width and index 1 the height. A missing entry reads as 0.
    val inputWidth: Int get() = inputResolution.getOrElse(0) { 0 }
    val inputHeight: Int get() = inputResolution.getOrElse(1) { 0 }

    // Height comes first, so [640, 480] gives "480x640". Fewer than two entries give an empty
    // string.
    fun describeInputResolution(): String {
        if (inputResolution.size >= 2) {
            return "${inputHeight}x${inputWidth}"
        }
        return ""
    }

    // Keeps only the batch sizes whose face decoder file (in models or litertModels) passes the predicate.
    fun withFilteredFaceDecoderBatchSizes(predicate: (String) -> Boolean): ExportMetadata {
        val fileMap = models.faceDecoderBatches
        // With no per-batch file map, nothing is filtered, even if litertModels lists decoders.
        if (fileMap.isEmpty()) return this

        val acceptedBatches = faceDecoderBatchSizes.filter { batchSize ->
            fileMap[batchSize.toString()]?.let(predicate) == true ||
                litertModels["face_decoder_b$batchSize"]?.let(predicate) == true
        }
        // Returns the same instance when every batch is accepted.
        if (acceptedBatches.size == faceDecoderBatchSizes.size) return this

        return copy(
            faceDecoderBatchSizes = acceptedBatches,
            models = models.copy(
                faceDecoderBatches = fileMap.filterKeys { it.toIntOrNull() in acceptedBatches },
            ),
        )
    }
}
