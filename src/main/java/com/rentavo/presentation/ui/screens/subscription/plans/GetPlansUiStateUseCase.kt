package com.rentavo.presentation.ui.screens.subscription.plans

import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.revenuecat.purchases.Store
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ActiveEntitlement
import unnamed.BusinessPlan
import unnamed.EntitlementSource
import unnamed.GeneralPlanViaApple
import unnamed.PlansUiState
import unnamed.ReplayMeta
import unnamed.RevenueDependencies
import unnamed.SubscriptionPlan
import unnamed.UndefinedPlan
import unnamed.ViaStorePlan
import unnamed.ViaWebPlan

/**
 * The learner's plan for the plans screen: a business plan when the settings' subscription names a
 * business, else the store entitlement the learner holds, by the store it was bought in and the
 * plan its entitlement belongs to.
 */
class GetPlansUiStateUseCase @Inject constructor(
    private val entitlements: EntitlementSource,
    private val settingsUseCase: GetSettingsInfoUseCase,
) {
    /**
     * Cold one-shot flow that emits a single state per collection and then completes, so later
     * subscription changes are not seen.
     */
    fun observe(): Flow<PlansUiState> = flow {
        // A failed settings load reads as no subscription; a failed entitlement lookup as none held.
        val subscription = settingsUseCase(false).getOrNull()?.paymentInfo
        val plan = subscription?.businessInfo?.toPlan()
            ?: entitlements.get().getOrNull()?.toPlan(subscription?.url)
            ?: UndefinedPlan
        val cancellationDate = subscription?.timestampSeconds
            ?.let { DateFormat.getDateInstance(DateFormat.LONG).format(Date(it * 1000)) }
        emit(PlansUiState(plan, cancellationDate.orEmpty()))
    }

    private fun ReplayMeta.BusinessInfo.toPlan(): BusinessPlan =
        BusinessPlan(adminName = adminFullName.orEmpty(), companyName = businessName.orEmpty())

    /** Null when no paywall plan unlocks the entitlement or its store is none the screen knows. */
    private fun ActiveEntitlement.toPlan(webUrl: String?): SubscriptionPlan? {
        val planType = RevenueDependencies.planTypeOf(entitlementId) ?: return null
        // The entitlement holds the store's name (RevenueCat's Store.name).
        return when (store) {
            Store.PLAY_STORE.name -> ViaStorePlan(planType)
            Store.APP_STORE.name, Store.MAC_APP_STORE.name -> GeneralPlanViaApple(planType)
            Store.STRIPE.name, Store.RC_BILLING.name -> ViaWebPlan(planType, webUrl)
            else -> null
        }
    }
}
