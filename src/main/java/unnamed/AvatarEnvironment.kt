package unnamed

import android.content.Context
import com.rentavo.app.di.ModelPackResolver

/**
 * What the engine factory reads from the app: its context, the runtime configuration whose
 * preferred providers are the per-model provider profiles, and where the model set is.
 */
internal class AvatarEnvironment(
    val context: Context,
    val profileSource: AvatarRuntimeConfig,
    val locationProvider: ModelPackResolver,
)
