package unnamed

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.usecase.TranscriptionUseCase
import com.rentavo.domain.usecase.practice.GetSavedTakeawaysUseCase
import com.rentavo.presentation.ui.core.BaseViewModel
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayTypeUi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * SavedTakeawaysFragment's view model: holds the listed takeaways and the loading flag. The
 * fragment loads the takeaways of its type through [getSavedTakeaways] (rewriting a
 * pronunciation tooltip's sounds through [replaceSoundsInSentence]) inside [launchAction].
 */
class SavedTakeawaysViewModel(
    val getSavedTakeaways: GetSavedTakeawaysUseCase,
    val replaceSoundsInSentence: TranscriptionUseCase,
    private val analytics: AnalyticsImpl,
) : BaseViewModel() {
    /** The takeaways shown and their type; the fragment replaces it once a load succeeds. */
    val uiState = MutableStateFlow(SavedTakeawaysScreenState(emptyList(), TakeawayTypeUi.Undefined))

    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /** A failed load leaves the list as it was; the failure is logged. */
    fun handleError(error: Throwable) {
        AppLogger.e(error, "Saved takeaways failed to load")
    }

    /** Runs action in the view model's scope; a failure goes to [handleError], and onIdle runs once it ends either way. */
    fun launchAction(onIdle: () -> Unit, action: suspend () -> Unit): Job =
        launchSingleAction(
            onError = { handleError(it) },
            onFinish = { onIdle() },
            action = { action() },
        )

    fun onTakeawayClicked() {
        analytics.trackEventWithoutMap(OpenSavedTakeawayEvent.INSTANCE)
    }
}
