package com.rentavo.avatar.ml.core.impl.session

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AvatarEngineConfig
import unnamed.AvatarStreamState
import unnamed.ModelRunnerLoader
import unnamed.SessionConfig

/**
 * The factory of the avatar's stream sessions (DependencyFactory #2; the engine factory is handed
 * it): the sessions' [config] and the [dispatcher] their video-backed frame store works on.
 */
class MlSession(val config: SessionConfig, val dispatcher: CoroutineDispatcher) {
    /**
     * Makes the stream session over the loaded models [engine] (the built [AvatarStreamSession] over
     * a diffusion pipeline), reporting each decode batch (rows, nanoseconds) to [onDecodeBatch].
     * That session and the frame engine that drives it are not in this source tree (see
     * `AvatarSession`), so none is made: the engine factory releases the models and the build fails.
     */
    fun create(
        engine: ModelRunnerLoader,
        engineConfig: AvatarEngineConfig,
        state: AvatarStreamState,
        onDecodeBatch: (Int, Long) -> Unit,
    ): AvatarStreamSession = throw UnsupportedOperationException("avatar-engine: no frame engine in this build")
}
