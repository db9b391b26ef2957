package unnamed

import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.rentavo.dynamic_feature.DynamicFeature
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An install waiting for the user's answer in the confirmation dialog: [onAccepted] runs when the
 * user accepts, [onFailure] when the user declines, after [stateFlow] shows the error.
 */
class DynamicFeatureLoaderJob(
    val sessionState: SplitInstallSessionState,
    val feature: DynamicFeature,
    val stateFlow: MutableStateFlow<DynamicFeatureState>,
    val onAccepted: () -> Unit,
    val onFailure: (Exception) -> Unit,
)
