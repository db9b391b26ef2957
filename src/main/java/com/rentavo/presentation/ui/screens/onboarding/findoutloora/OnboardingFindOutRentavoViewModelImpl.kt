package com.rentavo.presentation.ui.screens.onboarding.findoutloora

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AcquisitionSources
import unnamed.AnalyticsEvent
import unnamed.CaptionListSerializer
import unnamed.DataGateway
import unnamed.OnboardingBoldItem
import unnamed.ProgressState
import unnamed.ScreenItem
import unnamed.SelectionState
import unnamed.SourceSelected
import unnamed.SpacerItem
import unnamed.SpannedHeader
import unnamed.ValueState
import unnamed.a19

class OnboardingFindOutRentavoViewModelImpl(
    private val gateway: DataGateway,
    private val analytics: AnalyticsImpl,
    private val context: Context,
    private val onboardingRepository: OnboardingFlowController,
) : BaseListOnboardingViewModel(), SelectionState {
    override val isActive: Boolean
        get() = false

    private val items = SnapshotStateList<ScreenItem>()

    override val data: SnapshotStateList<ScreenItem>
        get() = items
    private val progressState = MutableStateFlow(ProgressState.initial)
    override val uiState: MutableStateFlow<ProgressState>
        get() = progressState
    /**
     * selection and uiState expose the same flow, so one progress update reaches both.
     */
    override val selection: a19<ProgressState>
        get() = progressState

    init {
        // Fires once, when this view model is created.
        analytics.trackEvent(AnalyticsEvent.SOURCE_VIEWED, null)
        doSingleAction(
            actionUi = {
                uiState.value =
                    onboardingRepository.computeOnboardingProgress(OnboardingStep.SELECT_ACQUISITION_SOURCE)
            }
        )

        items.add(SpannedHeader())
        items.add(SpacerItem())

        // Rows are header, spacer, then the sources in AcquisitionSources.all order. Labels are
        // resolved once here, so they keep the locale active at creation.
        items.addAll(AcquisitionSources.all.map {
            val label = context.getString(it.labelRes)
            OnboardingBoldItem(it, label)
        })
    }

    override fun onItemSelected(item: ValueState, bool: CaptionListSerializer) {
        // A single-element list, so each selection saves exactly one source.
        val onboardingType = listOf(item.computeValue<NewAcquisitionSource>().kind)
        doSingleAction(errorHandler = ::showError, actionDomain = {
            unblockSelection()
            analytics.trackEvent(
                SourceSelected(item.computeValue<NewAcquisitionSource>().kind), null
            )
        }, actionUi = {
            navigateToNextScreen()
            (gateway as UserGatewayImpl).saveAcquisitionSources(onboardingType)
        })
    }

    /**
     * Resetting leaves the screen instead of clearing the selection.
     */
    override fun reset() {
        navigateBack(null)
    }

    suspend fun navigateToNextScreen() {
        val direction =
            onboardingRepository.resolveNextNavDirection(OnboardingStep.SELECT_ACQUISITION_SOURCE)
        navigate(direction, null)
    }
}
