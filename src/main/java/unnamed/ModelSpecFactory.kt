/*
 * Builds the four model contracts (audio encoder, audio embedding, denoise step and face decoder),
 * always in that order. Their tensor shapes are read from export metadata. Only the face decoder
 * depends on batchSize, in its name and leading dimension; the other three use a leading dimension
 * of 1. The denoise step's sequence length is computed once and shared by all four of its inputs.
 */
package unnamed

import com.rentavo.avatar.ml.runtime.api.AvatarModel

/**
 * Builds the specs of the avatar models, with their tensor shapes taken from the export metadata.
 */
object ModelSpecFactory {
    fun createModelSpecs(metadata: ExportMetadata, batchSize: Int): List<ModelContract> {
        val windowSize = metadata.windowSize
        val whisperSeqLen = metadata.whisperSeqLen
        // A nonzero raw length is used as is. Zero means motion frames plus window size, for
        // example 8 + 25 = 33.
        val totalLen = if (metadata.denoiseTotalLenRaw != 0) metadata.denoiseTotalLenRaw else (metadata.motionFramesK + windowSize)
        val inputWidth = metadata.inputWidth
        val inputHeight = metadata.inputHeight

        val whisper = ModelContract(
            model = AvatarModel.WHISPER_ENCODER,
            name = "whisper_encoder",
            inputs = if (metadata.whisperChunkSeconds > 0) {
                // Mel frames of 16 kHz audio with a hop of 160 samples.
                val chunkSeconds = metadata.whisperChunkSeconds + metadata.whisperContextSeconds + metadata.whisperLookaheadSeconds
                // With chunk 2, context 1 and lookahead 1 seconds, the total is 4 s and the time
                // axis is 4 * 16000 / 160 = 400. Multiplying before dividing stays exact, since
                // 16000 / 160 is 100.
                listOf(
                    NamedTensorSpec("input_features", intArrayOf(1, 80, chunkSeconds * 16000 / 160)),
                    NamedTensorSpec("pos_emb", intArrayOf(1, whisperSeqLen, metadata.audioDim))
                )
            } else {
                // Without chunking, the input has a fixed 3000 frames, which is 30 seconds at the
                // same 100 frames per second, and there is no pos_emb input.
                listOf(
                    NamedTensorSpec("input_features", intArrayOf(1, 80, 3000))
                )
            },
            outputs = listOf(
                NamedTensorSpec("hidden_states", intArrayOf(1, whisperSeqLen, metadata.numSslLayers, metadata.audioDim))
            )
        )

        val embedAudio = ModelContract(
            model = AvatarModel.EMBED_AUDIO,
            name = "embed_audio",
            inputs = listOf(
                NamedTensorSpec("audio_seq", intArrayOf(1, windowSize, metadata.numSslLayers, metadata.audioDim)),
                NamedTensorSpec("mode_one_hot", intArrayOf(1, windowSize, metadata.numModes))
            ),
            outputs = listOf(
                NamedTensorSpec("audio_emb", intArrayOf(1, windowSize, metadata.audioEmbedDim)),
                NamedTensorSpec("mode_cond", intArrayOf(1, windowSize, metadata.condDim))
            )
        )

        // The inputs span totalLen rows, but the output pred_x0 covers only windowSize rows.
        val denoiseStep = ModelContract(
            model = AvatarModel.DENOISE_STEP,
            name = "denoise_step",
            inputs = listOf(
                NamedTensorSpec("x_full", intArrayOf(1, totalLen, metadata.latentDim)),
                NamedTensorSpec("t_emb", intArrayOf(1, totalLen, metadata.condDim)),
                NamedTensorSpec("audio_emb", intArrayOf(1, totalLen, metadata.audioEmbedDim)),
                NamedTensorSpec("mode_cond", intArrayOf(1, totalLen, metadata.condDim))
            ),
            outputs = listOf(
                NamedTensorSpec("pred_x0", intArrayOf(1, windowSize, metadata.latentDim))
            )
        )

        // A batch size of 4 gives the name "face_decoder_b4".
        val faceDecoder = ModelContract(
            model = AvatarModel.FACE_DECODER,
            name = "face_decoder_b$batchSize",
            inputs = buildList {
                add(NamedTensorSpec("z", intArrayOf(batchSize, metadata.latentDim)))
                // The blink and pose inputs are added only when the metadata says the decoder uses
                // them.
                if (metadata.usesBlinkPose) {
                    add(NamedTensorSpec("blink", intArrayOf(batchSize, 1)))
                    add(NamedTensorSpec("pose", intArrayOf(batchSize, 6)))
                }
            },
            outputs = if (metadata.faceDecoderOutput == "nhwc_rgba8") {
                // Only the exact value "nhwc_rgba8" selects a single four-channel output. Any
                // other value, unknown ones included, gives separate rgb and alpha tensors. Height
                // comes before width in every shape.
                listOf(NamedTensorSpec("rgba8", intArrayOf(batchSize, inputHeight, inputWidth, 4)))
            } else {
                listOf(
                    NamedTensorSpec("rgb", intArrayOf(batchSize, inputHeight, inputWidth, 3)),
                    NamedTensorSpec("alpha", intArrayOf(batchSize, inputHeight, inputWidth, 1))
                )
            }
        )

        return listOf(whisper, embedAudio, denoiseStep, faceDecoder)
    }
}
