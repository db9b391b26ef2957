/*
 * Holds the feedback frequency options, keeps at most one selected, and commits the choice when
 * the user leaves the screen. The fragment seeds itemsState and selectedItem before the user acts.
 * Select intents then move the selection. Back compares the selection with that baseline. If there
 * is no selection or it is unchanged, the screen just navigates back. Otherwise the ViewModel
 * updates the gateway, stores the id locally, reports the change and returns the new id to the
 * previous screen.
 */
package com.rentavo.presentation.features.lessonsettings.feedbackfrequency

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.ui.core.ActionConflictPolicy
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.DataGateway
import unnamed.FeedbackFrequencyOption
import unnamed.FeedbackFrequencySelectorIntent
import unnamed.FeedbackFrequencySelectorUiState
import unnamed.LogHolder
import unnamed.NavBackResult
import unnamed.SettingsFeedbackFreqChoiceEvent

class FeedbackFrequencySelectorViewModel(
    private val frequencyRepository: DataGateway,
    private val userDataManager: AppDataStore,
    val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    /**
     * Baseline set by the fragment. While it is null, any selection counts as a change and is
     * saved, but no choice event is sent.
     */
    var selectedItem: FeedbackFrequencyItem? = null

    /**
     * Starts with one unselected option per enum entry, in entry order. The fragment writes here
     * directly to mark the current value.
     */
    val itemsState =
        MutableStateFlow(
            FeedbackFrequencySelectorUiState(
                options = FeedbackFrequencyItem.entries.map { FeedbackFrequencyOption(it, false) },
            ),
        )

    val items = itemsState.asStateFlow()

    internal fun onIntent(intent: FeedbackFrequencySelectorIntent) {
        LogHolder.d("intent [feedback-frequency-selector]: $intent")
        // Select sets exactly the tapped option and clears every other one. For example, going
        // from Immediately to FewTimes leaves only FewTimes selected.
        when (intent) {
            is FeedbackFrequencySelectorIntent.Select ->
                itemsState.update { state ->
                    state.copy(
                        options =
                            state.options.map { opt ->
                                opt.copy(selected = opt.item == intent.item)
                            },
                    )
                }

            FeedbackFrequencySelectorIntent.Back -> {
                val newItem = itemsState.value.options.firstOrNull { it.selected }?.item
                val oldItem = selectedItem

                // With no selection or an unchanged one, the screen closes with no result and
                // makes no remote call. For example, opening with AfterLesson and keeping it just
                // navigates back.
                if (newItem == null || newItem == oldItem) {
                    navigateBack(null)
                } else {
                    // The commit runs through doSingleAction named backCommit with policy
                    // IgnoreNew, and errors it reports go to showError.
                    doSingleAction(
                        name = "backCommit",
                        policy = ActionConflictPolicy.IgnoreNew,
                        onError = ::showError,
                    ) {
                        // The id is stored locally only after the remote update succeeds. On
                        // failure it goes to handleErrorMessage with isError false, and the screen
                        // does not navigate back.
                        frequencyRepository.updateFeedbackFrequency(newItem.id)
                            .onSuccess {
                                userDataManager.storeFeedbackFrequencyId(newItem.id)

                                // A choice is only reported when there was a previous value
                                if (oldItem != null) {
                                    analytics.trackEvent(
                                        SettingsFeedbackFreqChoiceEvent(
                                            value = newItem.toAnalyticsValue(),
                                            oldValue = oldItem.toAnalyticsValue(),
                                        ),
                                        null,
                                    )
                                }

                                val resultKey = "feedback_frequency"
                                // The previous screen receives the new id under the
                                // feedback_frequency key.
                                navigateBack(NavBackResult(resultKey, newItem.id))
                            }.onFailure { e ->
                                handleErrorMessage(message = "", error = e, isError = false)
                            }
                    }
                }
            }
        }
    }

    /**
     * Because this when is an expression, it must cover every enum entry, so adding an item will
     * not compile until it has an analytics value.
     */
    private fun FeedbackFrequencyItem.toAnalyticsValue(): AnalyticsEvent.SettingsFeedbackFreqChoice.FeedbackFreqValue =
        when (this) {
            FeedbackFrequencyItem.Immediately -> AnalyticsEvent.SettingsFeedbackFreqChoice.FeedbackFreqValue.Immediately
            FeedbackFrequencyItem.FewTimes -> AnalyticsEvent.SettingsFeedbackFreqChoice.FeedbackFreqValue.FewTimes
            FeedbackFrequencyItem.AfterLesson -> AnalyticsEvent.SettingsFeedbackFreqChoice.FeedbackFreqValue.AfterLesson
        }
}
