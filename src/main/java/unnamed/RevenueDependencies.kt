package unnamed

import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The paywall's content (the DI's `RevenueDependencies`): the current RevenueCat offering's plans,
 * with the texts the offering's metadata carries for the language shown.
 */
class RevenueDependencies(
    private val dispatchers: ChatConfig,
    private val dataManager: AppDataStore,
    private val revenueController: GetRevenueCatOfferingsUseCase,
) {
    /** Null while no offering is current; a failed fetch fails the flow. */
    fun onOfferingLoaded(languageCode: String): Flow<PaywallScreenUiState?> = flow {
        val offering = revenueController.getOffering().getOrThrow()
        val config = dataManager.getUserRemoteConfigInfo() ?: UserConfiguration.Default
        emit(offering?.let { toScreenState(it, languageCode, config.enablePaywallAvatarBackground) })
    }.flowOn(dispatchers.io)

    companion object {
        /** The entitlement each plan's purchase unlocks, by plan. */
        private val entitlements = mapOf(
            PlanUiType.Month to "Monthly",
            PlanUiType.ThreeMonth to "3Months",
            PlanUiType.Year to "Yearly",
        )

        /**
         * The offering's metadata holds the paywall texts: under the language's code, else under
         * "en", else at its top level; a text missing there is empty.
         */
        fun toScreenState(offering: Offering, languageCode: String, isAvatarEnabled: Boolean): PaywallScreenUiState {
            val metadata = offering.metadata
            val texts = (metadata[languageCode] as? Map<*, *>) ?: (metadata["en"] as? Map<*, *>) ?: metadata
            fun text(key: String): String = texts[key] as? String ?: ""
            val plans = listOfNotNull(
                offering.monthly?.let { toPlan(it, PlanUiType.Month) },
                offering.threeMonth?.let { toPlan(it, PlanUiType.ThreeMonth) },
                offering.annual?.let { toPlan(it, PlanUiType.Year) },
            )
            return PaywallScreenUiState(
                plans = plans,
                unlockAppTitle = text("unlockRentavo"),
                buttonTitle = text("buttonTitle"),
                screenTitle = text("screenTitle"),
                priceAreIn = text("pricesAreIn"),
                autoRenewal = text("autoRenewal"),
                translatingButtonTitle = text("translatingButtonTitle"),
                offering = offering,
                isAvatarEnabled = isAvatarEnabled,
                benefitsTitle = text("benefitsTitle"),
                benefitsSubtitle = text("benefitsSubtitle"),
                benefits = (texts["benefits"] as? List<*>)?.filterIsInstance<String>().orEmpty(),
                securedByApple = text("securedByApple"),
                mostPopular = text("mostPopular"),
                percentageOfAllPlans = text("percentageOfAllPlans"),
                oneTimeOnly = text("oneTimeOnly"),
                specialOffer = text("specialOffer"),
                isRtlLocale = isRtlLanguage(languageCode),
                discountedPlan = null,
            )
        }

        /** A plan as the store describes its package; the price per month where the store gives one. */
        private fun toPlan(rcPackage: Package, planType: PlanUiType): PlanUiState {
            val product = rcPackage.product
            val total = product.price.formatted
            return PlanUiState(
                discountBadge = null,
                planTitle = product.title,
                planPrice = total,
                planDetails = product.description,
                shortMonthlyBilling = product.pricePerMonth()?.formatted ?: total,
                totalBilling = total,
                planType = planType,
                originalTotalBilling = null,
                purchasePlan = SelectedPlan(rcPackage, entitlements.getValue(planType)),
            )
        }
    }
}
