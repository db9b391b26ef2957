/*
 * A single generate call maps audio features for tFrames frames to a nullable GenerationResult,
 * optionally seeded by a prefix and suffix latents, with a cancel check and optional progress and
 * window callbacks.
 */
package unnamed

import com.rentavo.avatar.ml.engine.api.PrefixMode

/** Turns audio features into avatar latents, window by window. */
interface AvatarPipeline {
    fun generate(
        audioFeatures: FloatArray,
        tFrames: Int,
        modeIndex: Int,
        mode: PrefixMode,
        prefix: GenerationPrefix?,
        suffixLatents: FloatArray?,
        firstWindowSteps: Int?,
        isCancelled: () -> Boolean,
        onProgress: ((Int) -> Unit)?,
        onWindow: WindowCallback?,
    ): GenerationResult?
}
