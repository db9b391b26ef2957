package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The trial paywall's screen state (TrialViewModel.screenContentFlow): its content (null until it
 * loads), the loading flag of start trial, whether the avatar's visemes are on, and the avatar's
 * frames.
 */
data class TrialScreenState(
    val paywallState: SyncState?,
    val isLoading: Boolean,
    val enableVisemes: Boolean,
    val visemeSource: Flow<SignedTag>,
)
