package unnamed

import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import com.rentavo.avatar.ml.runtime.api.ModelKey

/** The model loader's provider policies. */
object ProviderPolicies {
    /**
     * The per-model fallback providers the loader adds to a LiteRT plan. No file gives them, and
     * they are read only when LiteRT is ready, which it is not in this build; none is listed.
     */
    val defaults: Map<ModelKey, ExecutionProvider> = emptyMap()
}
