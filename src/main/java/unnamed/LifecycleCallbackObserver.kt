/*
 * Runs a callback while a lifecycle is started. On ON_START it calls callbackProvider with the
 * owner scope and stores the returned StopEffectResult in the shared ref. On ON_STOP it runs that
 * result's stop effect and then clears the ref, so a later stop finds nothing to run. Other events
 * are ignored.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LifecycleCallbackObserver(
    private val owner: LifecycleEffectScope,
    private val uiActiveCallbackContainer: Ref.ObjectRef<StopEffectResult?>,
    private val callbackProvider: (LifecycleEffectScope) -> StopEffectResult,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                uiActiveCallbackContainer.element = callbackProvider(owner)
            }

            Lifecycle.Event.ON_STOP -> {
                uiActiveCallbackContainer.element?.runStopEffect()
                uiActiveCallbackContainer.element = null
            }

            else -> Unit
        }
    }
}
