/*
 * Builds the rows for the acquisition-source step, reports its progress, and turns a row choice
 * into navigation plus a saved answer. On creation it logs a view event, writes the step's
 * progress into the shared flow, and fills the list with a header, a spacer and one bold row per
 * source. Choosing a row navigates to the next step and then stores the chosen kind through the
 * gateway. Only when both succeed is selection unblocked and the choice logged.
 */
package com.rentavo.presentation.ui.screens.onboarding.findoutloora

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.DataGateway
import unnamed.OnboardingListItem
import unnamed.OnboardingBoldItem
import unnamed.OnboardingProgress
import unnamed.SelectionState
import unnamed.SourceSelected
import unnamed.SourceViewed
import unnamed.SpacerItem
import unnamed.SpannedHeader
import unnamed.ValueState

class OnboardingFindOutRentavoViewModelImpl(
    private val gateway: DataGateway,
    private val analytics: AnalyticsImpl,
    private val context: Context,
    private val onboardingRepository: OnboardingFlowController,
) : BaseListOnboardingViewModel(), SelectionState {
    /**
     * Always false for this screen.
     */
    override val isActive: Boolean
        get() = false

    private val items = SnapshotStateList<OnboardingListItem>()

    override fun getData(): SnapshotStateList<OnboardingListItem> = items
    /**
     * One flow backs both uiState and selection, so progress written through uiState is what
     * selection exposes.
     */
    private val progressState = MutableStateFlow(OnboardingProgress.DEFAULT)
    override val uiState: MutableStateFlow<OnboardingProgress>
        get() = progressState
    override val selection: StateFlow<OnboardingProgress>
        get() = progressState

    init {
        analytics.trackEvent(SourceViewed, null)
        doSingleAction {
            uiState.value =
                onboardingRepository.computeOnboardingProgress(OnboardingStep.SELECT_ACQUISITION_SOURCE)
        }

        items.add(SpannedHeader())
        items.add(SpacerItem())

        // Rows are header, spacer, then the sources in NewAcquisitionSource's order. Labels are
        // resolved once here, so they keep the locale active at creation.
        items.addAll(NewAcquisitionSource.entries.map {
            val label = context.getString(it.labelRes)
            OnboardingBoldItem(it, label)
        })
    }

    override fun onItemSelected(item: ValueState, source: Any?) {
        // The selected value must be a NewAcquisitionSource, and any other value makes this cast
        // throw.
        val kind = (item.computeValue() as NewAcquisitionSource).kind
        val onboardingType = listOf(kind)
        // Any failure in the block goes to showError instead, and no selection event is logged.
        launchSingleAction(onError = { showError(it) }, onSuccess = {
            unblockSelection()
            analytics.trackEvent(SourceSelected(kind), null)
        }) {
            navigateToNextScreen()
            (gateway as UserGatewayImpl).updateUserFindOut(onboardingType)
        }
    }

    override fun reset() {
        // Reset leaves this screen by navigating back rather than clearing any state.
        navigateBack(null)
    }

    suspend fun navigateToNextScreen() {
        // The target is whatever the flow controller resolves as the step after acquisition-source
        // selection.
        val direction =
            onboardingRepository.resolveNextNavDirection(OnboardingStep.SELECT_ACQUISITION_SOURCE)
        navigate(direction, null)
    }
}
