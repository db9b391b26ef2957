package unnamed

import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl

/** What an ML avatar session's controller runs on: the engine host and the context it follows the engine in. */
class AvatarEngineDeps(val engine: AvatarEngineImpl, val config: CoroutineContextProvider)
