package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.impl.diagnostics.TraceLogger
import kotlinx.coroutines.CoroutineScope
import unnamed.AudioDecoder
import unnamed.AvatarAnimator
import unnamed.AvatarEngineConfig
import unnamed.ConfigOption
import unnamed.EngineHandle
import unnamed.SpeechAudioPlayer
import unnamed.SpliceBudget

/**
 * Stand-in for the ML avatar's frame engine, the builder [AvatarEngineImpl] is given
 * (ComponentFactory #0), with its inputs as the DI hands them: the engine factory, the speech
 * decoder and player, the trace logger, the splice budget, the engine config, the animator and
 * option 3. A build has the engine factory resolve and load the model set; the engine would then
 * render the avatar's frames with the diffusion models and play speech under them. That renderer is
 * not in this source tree (its steps are the out `AvatarEngineImpl*` files, over classes that exist
 * nowhere), so the factory's stream session is never made and every build fails: the engine host's
 * lifecycle reports the failure to its leases and the avatar falls back to visemes, as it does when
 * the models can't be had.
 */
internal class AvatarSession(
    val engineFactory: AvatarStreamFrameProducerFactory,
    val decoder: AudioDecoder,
    val speechPlayer: SpeechAudioPlayer,
    val traceLogger: TraceLogger,
    val spliceBudget: SpliceBudget,
    val engineConfig: AvatarEngineConfig,
    val animator: AvatarAnimator,
    val option: ConfigOption,
) : suspend (CoroutineScope) -> EngineHandle {
    override suspend fun invoke(scope: CoroutineScope): EngineHandle {
        val components = engineFactory.create() ?: throw IllegalStateException("avatar-engine: model set unavailable")
        components.engine.close()
        throw UnsupportedOperationException("avatar-engine: no frame engine in this build")
    }
}
