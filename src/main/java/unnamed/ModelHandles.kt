package unnamed

import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import com.rentavo.avatar.ml.core.impl.lifecycle.EngineLifecycle

/** What a lease reaches: its engine (made on first use) and the lifecycle that owns its state. */
internal class ModelHandles(val engine: Lazy<AvatarEngineImpl>, val registry: EngineLifecycle)
