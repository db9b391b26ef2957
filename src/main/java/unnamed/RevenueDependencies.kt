package unnamed

import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * The paywall's content (the DI's `RevenueDependencies`): the current RevenueCat offering's plans,
 * with the paywall's texts in the language shown, from the stored app text (`noTrialPlansRefresh`).
 */
class RevenueDependencies(
    private val dispatchers: ChatConfig,
    private val dataManager: AppDataStore,
    private val revenueController: GetRevenueCatOfferingsUseCase,
) {
    /** Null while no offering is current; a failed fetch fails the flow. The texts follow the stored app text. */
    fun onOfferingLoaded(languageCode: String): Flow<PaywallScreenUiState?> = flow {
        val offering = revenueController.getOffering().getOrThrow()
        val config = dataManager.getUserRemoteConfigInfo() ?: UserConfiguration.Default
        emitAll(dataManager.observeMetaAppText().map { appText ->
            offering?.let { toScreenState(it, paywallTexts(appText, languageCode), languageCode, config.enablePaywallAvatarBackground) }
        })
    }.flowOn(dispatchers.io)

    companion object {
        /** The entitlement each plan's purchase unlocks, by plan. */
        private val entitlements = mapOf(
            PlanUiType.Month to "Monthly",
            PlanUiType.ThreeMonth to "3Months",
            PlanUiType.Year to "Yearly",
        )

        /** The plan whose purchase unlocks [entitlementId]; null for an entitlement no plan unlocks. */
        fun planTypeOf(entitlementId: String): PlanUiType? =
            entitlements.entries.firstOrNull { it.value == entitlementId }?.key

        /**
         * The paywall's texts: the app text's JSON object for the language, else the English one;
         * none when neither is stored or decodes.
         */
        fun paywallTexts(appText: AppText?, languageCode: String): JsonObject {
            val texts = appText?.noTrialPlansRefresh ?: return JsonObject(emptyMap())
            val encoded = texts[languageCode] ?: texts["en"] ?: return JsonObject(emptyMap())
            return runCatching { Json.parseToJsonElement(encoded).jsonObject }.getOrElse { JsonObject(emptyMap()) }
        }

        /** The texts under the key names of the paywall texts DTO (`NoTrialPlansRefreshDto`); a missing one is empty. */
        fun toScreenState(offering: Offering, texts: JsonObject, languageCode: String, isAvatarEnabled: Boolean): PaywallScreenUiState {
            fun text(key: String): String = (texts[key] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: ""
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
                benefits = (texts["benefits"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty(),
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
