/*
 * Runs windowed diffusion sampling that turns per-frame audio features and a mode index into
 * latent frames, and decodes latents in chunks into pixel frames. The constructor builds a noise
 * schedule from the manifest and hands it to the scheduler. generate walks the request in windows
 * of windowSize frames: it encodes each window's audio with the audio encoder session, prepends
 * overlap rows of carried context, and runs a fixed number of denoiser calls per window. Context
 * from each window (latents, audio embeddings and mode conditioning) moves to the next window
 * through local history variables, and the last rows are returned as a prefix for a later call.
 * decodeLatents is separate from generate and only needs latents sized frames times latentDim.
 */
package com.rentavo.avatar.ml.engine.impl

import com.rentavo.avatar.ml.engine.api.GenerationAborted
import com.rentavo.avatar.ml.engine.api.PrefixMode
import java.nio.Buffer
import java.nio.FloatBuffer
import java.util.Arrays
import kotlin.jvm.internal.Ref
import unnamed.AvatarPipeline
import unnamed.DdimScheduler
import unnamed.GenerationPrefix
import unnamed.GenerationResult
import unnamed.LatentChunk
import unnamed.ModelSessions
import unnamed.NoiseSchedule
import unnamed.NoiseSource
import unnamed.OnnxTensor2 as FloatTensor
import unnamed.PerformanceTracker
import unnamed.PixelFrameConverter
import unnamed.RowPadding
import unnamed.TimestepEmbedder
import unnamed.TimestepEmbeddingWeights
import unnamed.WindowCallback

class DiffusionPipeline(
    private val recorder: ModelSessions,
    nn: TimestepEmbeddingWeights,
    private val noise: NoiseSource,
    internal val perfTracker: PerformanceTracker,
) : AvatarPipeline {

    /**
     * Step count for every window except a first window given an explicit firstWindowSteps; it is
     * stored as a byte and widened to Int where it is used.
     */
    private val defaultSteps = 20.toByte()
    private val config = recorder.manifest

    private val frames = config.windowSize
    private val overlap = config.motionFramesK
    /**
     * Number of rows the denoiser sees per call: overlap context rows plus a full window when the
     * manifest gives 0, otherwise the manifest value. xFull is always overlap plus frames rows
     * long and is passed with this row count.
     */
    private val outputFrames =
        if (config.denoiseTotalLenRaw == 0) { frames + overlap } else { config.denoiseTotalLenRaw }
    private val latentDim = config.latentDim
    private val audioDim = config.audioEmbedDim
    private val modeDim = config.condDim
    private val modeCount = config.numModes
    private val featureBins = config.numSslLayers
    private val featureWidth = config.audioDim
    /**
     * Multiplier between stored latents and the denoiser's scale: the manifest's dataScale for
     * flow_matching, and 1 for any other diffusion type, in which case no scaling arrays are
     * allocated.
     */
    private val velocityScale =
        (if (config.diffusion.type == "flow_matching") { config.diffusion.dataScale } else { 1.0 }).toFloat()
    /**
     * Floats of audio features per frame; a frame's features start at frame * audioStride in
     * audioFeatures.
     */
    private val audioStride = featureBins * featureWidth

    private val embeddingCache: TimestepEmbedder
    private val scheduler: DdimScheduler

    /**
     * Precomputes every per-timestep table the scheduler needs, indexed 0 until trainSteps; any
     * schedule name other than cosine or linear makes construction fail.
     */
    init {
        val trainSteps = config.diffusion.numTimesteps
        val betaSchedule = config.diffusion.schedule
        val betas: DoubleArray
        if (betaSchedule == "cosine") {
            // Squared-cosine alpha-bar curve sampled at trainSteps + 1 points
            val alphaBar = DoubleArray(trainSteps + 1)
            for (t in 0 until trainSteps + 1) {
                val cos = Math.cos((t.toDouble() / trainSteps + 0.008) / 1.008 * 1.5707963267948966)
                alphaBar[t] = cos * cos
            }
            val first = alphaBar[0]
            betas = DoubleArray(trainSteps)
            for (t in 0 until trainSteps) {
                // Dividing both alphaBar values by alphaBar[0] cancels, so beta is 1 minus the
                // ratio of consecutive alphaBar values, clamped to at most 0.999.
                betas[t] = (1.0 - alphaBar[t + 1] / first / (alphaBar[t] / first)).coerceIn(0.0, 0.999)
            }
        } else {
            if (betaSchedule != "linear") {
                error("Unknown schedule: $betaSchedule")
            }
            betas = DoubleArray(trainSteps)
            for (t in 0 until trainSteps) {
                // Rises linearly from 0.0001 at t = 0 to 0.0001 + 0.0199 = 0.02 at t = trainSteps
                // - 1.
                betas[t] = 0.0199 * t / (trainSteps - 1) + 0.0001
            }
        }
        val alphasCumprod = DoubleArray(trainSteps)
        var product = 1.0
        // Running product of (1 - beta); for example, betas 0.0001 then 0.0002 give 0.9999 and
        // then about 0.9997.
        for (t in 0 until trainSteps) {
            product *= 1.0 - betas[t]
            alphasCumprod[t] = product
        }
        val sqrtAlphasCumprod = DoubleArray(trainSteps)
        for (t in 0 until trainSteps) {
            sqrtAlphasCumprod[t] = Math.sqrt(alphasCumprod[t])
        }
        val sqrtOneMinusAlphasCumprod = DoubleArray(trainSteps)
        for (t in 0 until trainSteps) {
            sqrtOneMinusAlphasCumprod[t] = Math.sqrt(1.0 - alphasCumprod[t])
        }
        // sqrtRecip and sqrtRecipm1 are the two factors generate uses to recover a clean estimate
        // from a noise prediction and to re-noise it in the DDIM step.
        val sqrtRecipAlphasCumprod = DoubleArray(trainSteps)
        for (t in 0 until trainSteps) {
            sqrtRecipAlphasCumprod[t] = Math.sqrt(1.0 / alphasCumprod[t])
        }
        val sqrtRecipm1AlphasCumprod = DoubleArray(trainSteps)
        for (t in 0 until trainSteps) {
            sqrtRecipm1AlphasCumprod[t] = Math.sqrt(1.0 / alphasCumprod[t] - 1.0)
        }
        val schedule = NoiseSchedule(
            trainSteps,
            alphasCumprod,
            sqrtAlphasCumprod,
            sqrtOneMinusAlphasCumprod,
            sqrtRecipAlphasCumprod,
            sqrtRecipm1AlphasCumprod,
        )
        embeddingCache = TimestepEmbedder(nn)
        scheduler = DdimScheduler(schedule, config.diffusion.predictionType)
    }

    // Brings stored (unscaled) latents back into the denoiser's latent scale
    private fun scale(latents: FloatArray): FloatArray {
        // Returns the same array when no scaling applies, so the result may alias the input.
        if (velocityScale == 1f) { return latents }
        return FloatArray(latents.size) { idx -> latents[idx] * velocityScale }
    }

    override fun generate(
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
    ): GenerationResult? {
        // All validation happens before any noise is drawn or any session runs.
        if (audioFeatures.size < tFrames * audioStride) {
            throw IllegalArgumentException("audioFeatures ${audioFeatures.size} < $tFrames*$audioStride")
        }
        if (modeIndex < 0 || modeIndex >= modeCount) {
            throw IllegalArgumentException("mode index $modeIndex out of [0,$modeCount)")
        }
        if (firstWindowSteps != null && firstWindowSteps < 1) {
            throw IllegalArgumentException("firstWindowSteps $firstWindowSteps < 1")
        }
        // Only a landing call, one with suffix latents, fixes trailing frames; otherwise no frames
        // are fixed.
        val suffixFramesCount =
            if (suffixLatents != null) { config.suffixFramesMInference } else { 0 }
        if (suffixLatents != null) {
            // A landing call is a single window: the fixed suffix fills the window's last
            // suffixFramesCount frames, and only the frames before it are returned.
            if (tFrames != frames) {
                throw IllegalArgumentException("a landing call requires tFrames == windowSize ($frames), got $tFrames")
            }
            if (suffixLatents.size != suffixFramesCount * latentDim) {
                throw IllegalArgumentException("suffixLatents ${suffixLatents.size} != $suffixFramesCount*$latentDim")
            }
        }
        // Suffix latents are moved into the denoiser's latent scale
        val suffixScaled: FloatArray? = if (suffixLatents == null) {
            null
        } else {
            if (velocityScale == 1f) { suffixLatents } else {
                FloatArray(suffixLatents.size) { j -> suffixLatents[j] * velocityScale }
            }
        }
        val isTransition = suffixLatents != null
        // Frames actually returned; for example, windowSize 20 with 4 suffix frames returns 16
        // latent frames, while a call without a suffix returns every requested frame.
        val pureBranchFrames = if (isTransition) { frames - suffixFramesCount } else { tFrames }
        val pureLatents = FloatArray(pureBranchFrames * latentDim)
        val outAudioEmb = FloatArray(pureBranchFrames * audioDim)
        val outModeCond = FloatArray(pureBranchFrames * modeDim)
        // result holds the starting noise for all tFrames frames; each window reads its own slice,
        // and denoised output goes to pureLatents instead.
        val result = FloatArray(tFrames * latentDim)
        val tLatent = pureBranchFrames

        // Initial noise for every frame of the request
        val seeded = noise.sample(result.size)
        System.arraycopy(seeded, 0, result, 0, seeded.size)

        // A carried-over prefix only applies to motion-frame continuation
        val motionPrefix =
            if (prefix == null || mode != PrefixMode.MOTION_FRAMES || prefix.latents == null) { null } else { prefix }
        var historyLatents = motionPrefix?.latents
        // Row counts come from array sizes, so each history array may hold a different number of
        // frames.
        var historyLatentFrames =
            if (motionPrefix != null) { (motionPrefix.latents?.size ?: 0) / latentDim } else { 0 }
        var historyAudioEmb = motionPrefix?.audioEmb
        var historyAudioFrames =
            if (motionPrefix != null) { (motionPrefix.audioEmb?.size ?: 0) / audioDim } else { 0 }
        var historyModeCond = motionPrefix?.modeCond
        var historyModeFrames =
            if (motionPrefix != null) { (motionPrefix.modeCond?.size ?: 0) / modeDim } else { 0 }

        var firstWindow = true
        var windowStart = 0
        var windowCount = 0
        var written = 0
        // Windows start every windowSize frames and do not overlap; for example, tFrames 50 with
        // windowSize 20 gives windows 0-20, 20-40 and 40-50, the last with 10 real frames padded
        // up to 20.
        while (windowStart < tFrames) {
            val windowEnd = windowStart + frames
            val end = minOf(windowEnd, tFrames)
            val windowFrames = end - windowStart
            // Context stays empty until some history exists. The first window of a motion-frame
            // continuation uses as many prefix frames as it has, up to overlap. Later windows use
            // up to overlap frames, fewer only while windowStart is smaller.
            val contextFrames = if (historyLatents == null) {
                0
            } else if (firstWindow && mode == PrefixMode.MOTION_FRAMES) {
                minOf(overlap, historyLatentFrames)
            } else {
                minOf(overlap, windowStart)
            }
            // Reports the end frame of the window before its work starts.
            onProgress?.invoke(end)

            val audioCount = windowFrames * audioStride
            val windowAudio = FloatArray(audioCount)
            System.arraycopy(audioFeatures, windowStart * audioStride, windowAudio, 0, audioCount)
            // Encoder inputs always have windowSize rows; truncate cuts the padding rows off both
            // outputs again.
            val paddedAudio = RowPadding.padRows(windowFrames, audioStride, frames, windowAudio)
            if (modeIndex < 0 || modeIndex >= modeCount) {
                throw IllegalArgumentException("mode index $modeIndex out of [0,$modeCount)")
            }
            // Every row carries the same one-hot vector for the requested mode.
            val oneHot = FloatArray(modeCount)
            oneHot[modeIndex] = 1.0f
            val oneHotRows = FloatArray(windowFrames * modeCount)
            for (row in 0 until windowFrames) {
                System.arraycopy(oneHot, 0, oneHotRows, row * modeCount, modeCount)
            }
            val paddedOneHot = RowPadding.padRows(windowFrames, modeCount, frames, oneHotRows)
            val encoded = recorder.audioEncoder().run(
                mapOf(
                    "audio_seq" to toTensor(
                        paddedAudio, 1L, frames.toLong(), featureBins.toLong(), featureWidth.toLong()
                    ),
                    "mode_one_hot" to toTensor(paddedOneHot, 1L, frames.toLong(), modeCount.toLong()),
                )
            )
            val audioEmb = truncate(frames, audioDim, windowFrames, encoded.getValue("audio_emb").toFloatArray())
            val modeCond = truncate(frames, modeDim, windowFrames, encoded.getValue("mode_cond").toFloatArray())

            // Context rows are right-aligned and zero-filled on the left
            val latentContext = minOf(contextFrames, historyLatentFrames)
            var latentPrefix: FloatArray
            if (latentContext > 0 && historyLatents != null) {
                latentPrefix = scale(sliceRows(historyLatentFrames, latentDim, latentContext, historyLatents))
                if (latentContext != overlap) {
                    val padded = FloatArray(overlap * latentDim)
                    if (latentContext > 0) {
                        System.arraycopy(
                            latentPrefix, 0, padded, (overlap - latentContext) * latentDim, latentContext * latentDim
                        )
                    }
                    latentPrefix = padded
                }
            } else {
                latentPrefix = FloatArray(overlap * latentDim)
            }
            // Audio context follows the same right-aligned rule, without scaling.
            val audioContext = minOf(contextFrames, historyAudioFrames)
            var audioPrefix: FloatArray
            if (audioContext > 0 && historyAudioEmb != null) {
                audioPrefix = sliceRows(historyAudioFrames, audioDim, audioContext, historyAudioEmb)
                if (audioContext != overlap) {
                    val padded = FloatArray(overlap * audioDim)
                    if (audioContext > 0) {
                        System.arraycopy(
                            audioPrefix, 0, padded, (overlap - audioContext) * audioDim, audioContext * audioDim
                        )
                    }
                    audioPrefix = padded
                }
            } else {
                audioPrefix = FloatArray(overlap * audioDim)
            }
            // Only the first row of the window's mode conditioning is repeated over all
            // outputFrames rows, context rows included.
            val fullAudioEmb = audioPrefix + RowPadding.padRows(windowFrames, audioDim, frames, audioEmb)
            val fullModeCond = FloatArray(outputFrames * modeDim)
            for (row in 0 until outputFrames) {
                System.arraycopy(modeCond, 0, fullModeCond, row * modeDim, modeDim)
            }

            // Noise for the window's real frames comes from result; padding frames past tFrames
            // get fresh samples, so the denoiser always sees windowSize noisy rows.
            val realCount = windowFrames * latentDim
            val padFrames = frames - windowFrames
            var windowNoise = FloatArray(realCount)
            System.arraycopy(result, windowStart * latentDim, windowNoise, 0, realCount)
            if (padFrames != 0) {
                val paddedNoise = FloatArray(frames * latentDim)
                System.arraycopy(windowNoise, 0, paddedNoise, 0, realCount)
                val padCount = padFrames * latentDim
                System.arraycopy(noise.sample(padCount), 0, paddedNoise, realCount, padCount)
                windowNoise = paddedNoise
            }
            val audioEmbTensor = toTensor(fullAudioEmb, 1L, outputFrames.toLong(), audioDim.toLong())
            val modeCondTensor = toTensor(fullModeCond, 1L, outputFrames.toLong(), modeDim.toLong())

            // firstWindowSteps only applies to the first window; later windows use defaultSteps.
            var steps = defaultSteps.toInt()
            if (firstWindow && firstWindowSteps != null) {
                steps = firstWindowSteps
            }
            val schedule = scheduler.schedule
            val sqrtRecipm1 = schedule.sqrtRecipm1AlphasCumprod
            val sqrtRecip = schedule.sqrtRecipAlphasCumprod
            if (steps < 1) {
                throw IllegalArgumentException("steps $steps < 1")
            }
            // Evenly spaced training timesteps, visited from noisiest to cleanest
            val stride = schedule.numTrainSteps / steps
            val ascending = IntArray(steps)
            for (idx in 0 until steps) {
                ascending[idx] = idx * stride
            }
            val timesteps = IntArray(steps)
            for (idx in 0 until steps) {
                timesteps[idx] = ascending[steps - 1 - idx]
            }
            // x holds only the window's frames; the context rows are prepended again on every step
            // and are never updated.
            var x = Arrays.copyOf(windowNoise, windowNoise.size)
            val suffixCount = suffixScaled?.size ?: 0
            for (step in 0 until steps) {
                if (isCancelled()) {
                    throw GenerationAborted()
                }
                val t = timesteps[step]
                // The fixed suffix overwrites the last rows of x before each call, so the denoiser
                // always sees those frames clean.
                if (suffixCount > 0) {
                    System.arraycopy(suffixScaled!!, 0, x, x.size - suffixCount, suffixCount)
                }
                val xFull = latentPrefix + x
                // Context rows and fixed suffix rows are treated as clean (timestep 0)
                val timestepRows = IntArray(outputFrames)
                for (row in 0 until outputFrames) {
                    timestepRows[row] = if (row < overlap) {
                        0
                    } else if (suffixFramesCount > 0 && row >= outputFrames - suffixFramesCount) {
                        0
                    } else {
                        t
                    }
                }

                val weights = embeddingCache.weights
                val embDim = weights.embeddingDim
                val tEmb = FloatArray(outputFrames * embDim)
                for (row in 0 until outputFrames) {
                    val timestep = timestepRows[row]
                    // Embeddings are cached per timestep in embeddingCache, so each distinct
                    // timestep goes through the MLP once; context rows reuse the timestep-0 entry.
                    var embedding = embeddingCache.cache[timestep]
                    if (embedding == null) {
                        val freqDim = weights.frequencyDim
                        val hiddenDim = weights.embeddingDim
                        val half = freqDim / 2
                        // Sinusoidal timestep encoding followed by a two-layer MLP
                        val sinusoid = FloatArray(freqDim)
                        val position = timestep.toDouble()
                        for (idx in 0 until half) {
                            // Frequencies fall geometrically from 1 at idx 0; at timestep 0 the
                            // sine half is all zeros and the cosine half all ones.
                            val angle = Math.exp(idx * -Math.log(10000.0) / half) * position
                            sinusoid[idx] = Math.sin(angle).toFloat()
                            sinusoid[idx + half] = Math.cos(angle).toFloat()
                        }
                        val hidden = FloatArray(hiddenDim)
                        for (out in 0 until hiddenDim) {
                            // weight1 is read row-major as hiddenDim rows of freqDim values, and
                            // weight2 below as hiddenDim rows of hiddenDim values.
                            val base = out * freqDim
                            var acc = 0.0f
                            for (idx in 0 until freqDim) {
                                acc = weights.weight1[base + idx] * sinusoid[idx] + acc
                            }
                            hidden[out] = acc + weights.bias1[out]
                        }
                        // Mish activation
                        for (out in 0 until hiddenDim) {
                            val v = hidden[out]
                            // Computes v * tanh(softplus(v)) in double and narrows it to float.
                            hidden[out] = v * Math.tanh(Math.log(Math.exp(v.toDouble()) + 1.0)).toFloat()
                        }
                        val computed = FloatArray(hiddenDim)
                        for (out in 0 until hiddenDim) {
                            val base = out * hiddenDim
                            var acc = 0.0f
                            for (idx in 0 until hiddenDim) {
                                acc = weights.weight2[base + idx] * hidden[idx] + acc
                            }
                            computed[out] = acc + weights.bias2[out]
                        }
                        embeddingCache.cache[timestep] = computed
                        embedding = computed
                    }
                    System.arraycopy(embedding, 0, tEmb, row * embDim, embDim)
                }

                val denoised = recorder.denoiser().run(
                    mapOf(
                        "x_full" to toTensor(xFull, 1L, outputFrames.toLong(), latentDim.toLong()),
                        "t_emb" to toTensor(tEmb, 1L, outputFrames.toLong(), modeDim.toLong()),
                        "audio_emb" to audioEmbTensor,
                        "mode_cond" to modeCondTensor,
                    )
                )
                // The output named pred_x0 is treated as noise unless the prediction type is
                // x_start.
                val predicted = denoised.getValue("pred_x0").toFloatArray()
                val x0: FloatArray
                if (scheduler.predictionType != "x_start") {
                    // The model predicted noise; derive the clean estimate from it
                    val recipScale = sqrtRecip[t].toFloat()
                    val recipm1Scale = sqrtRecipm1[t].toFloat()
                    val converted = FloatArray(x.size)
                    for (idx in 0 until x.size) {
                        // x0 = x * sqrt(1 / alphaBar_t) - eps * sqrt(1 / alphaBar_t - 1).
                        converted[idx] = x[idx] * recipScale - predicted[idx] * recipm1Scale
                    }
                    x0 = converted
                } else {
                    x0 = predicted
                }
                // The last step returns the clean estimate itself instead of re-noising it to a
                // later timestep.
                if (step == steps - 1) {
                    x = x0
                    break
                }
                // Deterministic DDIM step towards the next timestep
                val nextAlphaCumprod = schedule.alphasCumprod[timesteps[step + 1]]
                val recipScale = sqrtRecip[t].toFloat()
                val recipm1Scale = sqrtRecipm1[t].toFloat()
                val sqrtNext = Math.sqrt(nextAlphaCumprod).toFloat()
                val sqrtOneMinusNext = Math.sqrt(1.0 - nextAlphaCumprod).toFloat()
                val next = FloatArray(x.size)
                for (idx in 0 until x.size) {
                    val scaled = x[idx] * recipScale
                    val clean = x0[idx]
                    // Recovers the implied noise from x and x0, then mixes x0 and that noise using
                    // the next timestep's alphaBar, with no random term.
                    next[idx] = (scaled - clean) / recipm1Scale * sqrtOneMinusNext + clean * sqrtNext
                }
                x = next
            }
            // The suffix is written once more because the final step's x0 replaced those rows.
            if (suffixCount > 0) {
                System.arraycopy(suffixScaled!!, 0, x, x.size - suffixCount, suffixCount)
            }
            // Returned and carried latents are always in unscaled form; scale() converts history
            // back before it is reused.
            if (velocityScale != 1f) {
                val unscaled = FloatArray(x.size)
                for (idx in 0 until x.size) {
                    unscaled[idx] = x[idx] / velocityScale
                }
                x = unscaled
            }

            // Drops the padded rows of a short last window.
            val windowLatents = truncate(frames, latentDim, windowFrames, x)
            // Suffix rows are left out of the output; with no suffix, every real frame of the
            // window is emitted.
            val emitted = windowFrames - suffixFramesCount
            System.arraycopy(windowLatents, 0, pureLatents, written * latentDim, emitted * latentDim)
            val emittedAudioEmb = truncate(windowFrames, audioDim, emitted, audioEmb)
            val emittedModeCond = truncate(windowFrames, modeDim, emitted, modeCond)
            System.arraycopy(emittedAudioEmb, 0, outAudioEmb, written * audioDim, emitted * audioDim)
            System.arraycopy(emittedModeCond, 0, outModeCond, written * modeDim, emitted * modeDim)
            // The callback receives this window's frame range and its newly emitted rows, in
            // unscaled form.
            onWindow?.invoke(
                windowStart,
                windowStart + emitted,
                truncate(windowFrames, latentDim, emitted, windowLatents),
                emittedAudioEmb,
                emittedModeCond,
            )
            written += emitted

            // Keeps the newest overlap rows of audio and mode history; a window shorter than
            // overlap is merged with the previous history, so up to overlap rows remain.
            if (windowFrames >= overlap) {
                historyAudioEmb = sliceRows(windowFrames, audioDim, overlap, audioEmb)
                historyModeCond = sliceRows(windowFrames, modeDim, overlap, modeCond)
                historyModeFrames = overlap
                historyAudioFrames = overlap
            } else {
                val audioHistory = mergeHistory(historyAudioEmb, historyAudioFrames, audioEmb, windowFrames, audioDim)
                val modeHistory = mergeHistory(historyModeCond, historyModeFrames, modeCond, windowFrames, modeDim)
                historyModeCond = modeHistory.first
                historyModeFrames = modeHistory.second
                historyAudioEmb = audioHistory.first
                historyAudioFrames = audioHistory.second
            }
            windowCount++
            historyLatents = windowLatents
            // Latent history is every real frame of the window; the next window slices its own
            // context from the end.
            historyLatentFrames = windowFrames
            firstWindow = false
            windowStart = windowEnd
        }

        // Prefix for a follow-up call: the last min(overlap, tLatent) returned latent frames plus
        // the current audio and mode history, with no latent rows when either count is zero.
        val tOv = if (overlap > 0 && tLatent > 0) { minOf(overlap, tLatent) } else { 0 }
        val hint = GenerationPrefix(
            if (tOv > 0) {
                sliceRows(tLatent, latentDim, tOv, pureLatents)
            } else null,
            historyAudioEmb,
            historyModeCond,
        )
        return GenerationResult(pureLatents, tLatent, windowCount, hint, outAudioEmb, outModeCond)
    }

    /**
     * Stacks existing history rows above fresh rows and keeps the last min(overlap, total) rows.
     * For example, overlap 4 with 3 history rows and 2 fresh rows keeps the newest 2 history rows
     * and both fresh rows. A null existing leaves its rows zero.
     */
    fun mergeHistory(
        existing: FloatArray?,
        history: Int,
        fresh: FloatArray,
        freshFrames: Int,
        dim: Int,
    ): Pair<FloatArray, Int> {
        val total = history + freshFrames
        val stacked = FloatArray(total * dim)
        existing?.let { System.arraycopy(it, 0, stacked, 0, history * dim) }
        System.arraycopy(fresh, 0, stacked, history * dim, freshFrames * dim)
        val keep = minOf(overlap, total)
        val carry = sliceRows(total, dim, keep, stacked)
        return Pair(carry, keep)
    }

    /**
     * Decodes latent frames in fixed chunks of chunk frames through the decoder session for that
     * chunk size. PixelFrameConverter is given each chunk's real frame count, the shared scratch
     * holder, and the list that collects the results.
     */
    fun decodeLatents(
        latents: FloatArray,
        frames: Int,
        chunk: Int,
        rgba: Boolean,
    ): ArrayList<LatentChunk>? {
        if (latents.size != frames * latentDim) {
            throw IllegalArgumentException("latents ${latents.size} != $frames*$latentDim")
        }
        val session = recorder.decoder(chunk)
        val rgbaLayout = config.faceDecoderOutput == "nhwc_rgba8"
        val decoded = ArrayList<LatentChunk>(frames)
        val carrier = FloatArray(chunk * latentDim)
        val scratch = Ref.ObjectRef<ByteArray?>()
        var start = 0
        while (start < frames) {
            val end = minOf(start + chunk, frames)
            val real = end - start
            // The carrier is reused across chunks, so a short last chunk has its unused tail
            // zeroed instead of keeping the previous chunk's frames; for example, 50 frames in
            // chunks of 16 leave 2 real frames and 14 zero rows.
            if (real < chunk) {
                Arrays.fill(
                    carrier,
                    real * latentDim,
                    carrier.size,
                    0f,
                )
            }
            System.arraycopy(
                latents, start * latentDim, carrier, 0, real * latentDim
            )
            // The tensor wraps carrier without copying it.
            val input = mapOf(
                Pair(
                    "z", toTensor(
                        carrier, chunk.toLong(), latentDim.toLong()
                    )
                )
            )
            session.runWith(input, PixelFrameConverter(rgbaLayout, rgba, scratch, real, decoded, this))
            start = end
        }
        return decoded
    }

    companion object {

        @JvmStatic
        fun truncate(rows: Int, dim: Int, keep: Int, src: FloatArray): FloatArray {
            if (keep == rows) { return src }
            val out = FloatArray(keep * dim)
            System.arraycopy(src, 0, out, 0, out.size)
            return out
        }

        @JvmStatic
        fun FloatTensor.toFloatArray(): FloatArray {
            val buf = buffer.duplicate()
            (buf as Buffer).rewind()
            if (buf.hasArray() && buf.arrayOffset() == 0 && buf.remaining() == buf.array().size) {
                return buf.array()
            }
            val out = FloatArray(buf.remaining())
            buf[out]
            return out
        }

        @JvmStatic
        fun sliceRows(rows: Int, dim: Int, keep: Int, src: FloatArray): FloatArray {
            val out = FloatArray(keep * dim)
            System.arraycopy(src, (rows - keep) * dim, out, 0, out.size)
            return out
        }

        @JvmStatic
        fun toTensor(data: FloatArray, vararg shape: Long): FloatTensor =
            FloatTensor(
                FloatBuffer.wrap(
                    data
                ), shape, null
            )
    }
}
