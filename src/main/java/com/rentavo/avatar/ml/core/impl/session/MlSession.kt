package com.rentavo.avatar.ml.core.impl.session

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.SessionConfig

/**
 * The factory of the avatar's stream sessions (DependencyFactory #2; the engine factory is handed
 * it): the sessions' [config] and the [dispatcher] their video-backed frame store works on. The
 * sessions it would make over a loaded model set (the built [AvatarStreamSession] over a diffusion
 * pipeline) are not made yet: no caller in the build asks it for one.
 */
class MlSession(val config: SessionConfig, val dispatcher: CoroutineDispatcher)
