package unnamed

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Lazy

/**
 * What the start's late initializers read (AppInitializer's session replay start): the
 * application context and the Mixpanel client, made only when first asked for.
 */
class DeferredInitializer(
    val context: Context,
    val sessionProvider: Lazy<MixpanelAPI>,
)
