/*
 * Bundles avatar runtime settings in a data class where every field has a default, so callers set
 * only what differs. The default provider map sends the face decoder and whisper encoder models to
 * LiteRT GPU.
 */
package unnamed

import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import com.rentavo.avatar.ml.runtime.api.ModelKey
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Configuration for the avatar runtime.
 */
internal data class AvatarRuntimeConfig(
    val preferredProviders: Map<ModelKey, ExecutionProvider> = DEFAULT_PROVIDERS,
    val allowNpuJit: Boolean = false,
    val profileModels: Boolean = false,
    val inferenceSteps: Int = 20,
    val transitionSteps: Int = 8,
    val initialModeIndex: Int = 2,
    val trace: Boolean = false,
    val useDftPath: Boolean = false,
    val debugBuildDelay: Duration = 0.milliseconds,
    val forceLegacyAudioPlayer: Boolean = false,
) {
    companion object {
        val DEFAULT_PROVIDERS: Map<ModelKey, ExecutionProvider> = mapOf(
            ModelKey.FACE_DECODER to ExecutionProvider.LITERT_GPU,
            ModelKey.WHISPER_ENCODER to ExecutionProvider.LITERT_GPU,
        )

        /**
         * Must stay below DEFAULT_PROVIDERS, because companion properties initialize top to bottom
         * and this constructor call reads that map as a default.
         */
        val DEFAULT = AvatarRuntimeConfig()
    }
}
