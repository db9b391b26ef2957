package unnamed

import com.rentavo.avatar.visemes.core.api.VisemesApi

/** Where an on-demand feature module is: not loaded, loading, ready, or failed ([DynamicFeatureErrorState]). */
sealed interface DynamicFeatureState

/** Nothing requested yet. */
data object DynamicFeatureNotLoadedState : DynamicFeatureState

/** Being fetched or installed; [progress] is a percentage, or null while it can't be told. */
data class DynamicFeatureLoadingState(val progress: Int?) : DynamicFeatureState

/** Installed, with its entry point [instance]; [loadTimeMs] is null when the start wasn't seen. */
data class DynamicFeatureReadyState(val instance: VisemesApi, val loadTimeMs: Long?) : DynamicFeatureState
