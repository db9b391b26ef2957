package unnamed

import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.revenue.GeneralRevenueCatException
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.revenuecat.purchases.Offering
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * The trial plans screen's content (the DI's `TrialPlansStore`, ProviderFactory22 #1): the stored
 * app text's other-plans texts (`paywallOtherPlans`) for the language shown, else the English
 * ones, with the current offering's monthly and annual plans at the store's prices.
 */
class TrialPlansStore(
    val appDataStore: AppDataStore,
    val mapper: DependencyInjector,
    val revenueRepository: GetRevenueCatOfferingsUseCase,
    private val dispatchers: ChatConfig,
) {
    /** Null while no app text is stored; a content that can't be built fails the flow. */
    fun observe(languageCode: String): Flow<TrialPlansContentUiState?> =
        appDataStore.observeMetaAppText().map { appText ->
            appText?.let { content(it, revenueRepository.getOffering().getOrThrow(), languageCode) }
        }.flowOn(dispatchers.io)

    /**
     * The texts for the language, "%@" in the prices disclaimer being the currency and in the
     * saving badge the yearly plan's saving against twelve monthly payments, in percent. The
     * yearly plan starts chosen. Both plans must be offered.
     */
    internal fun content(appText: AppText, offering: Offering?, languageCode: String): TrialPlansContentUiState {
        val locales = appText.paywallOtherPlans.orEmpty()
        val texts = (locales[languageCode] ?: locales["en"] ?: throw NullPointerException("PaywallOtherPlans metadata is null"))
            .let { json.decodeFromString(OtherPlansVersionDto.serializer(), it) }
        val monthly = offering?.monthly ?: throw GeneralRevenueCatException("Offering should have monthly plan")
        val yearly = offering.annual ?: throw GeneralRevenueCatException("Offering should have annual plan")
        val metadata = texts.planMetadata
        val monthlyMicros = monthly.product.price.amountMicros
        val saving = if (monthlyMicros > 0) {
            (100 - yearly.product.price.amountMicros * 100.0 / (monthlyMicros * 12)).roundToInt()
        } else {
            0
        }
        return TrialPlansContentUiState(
            plansTitle = texts.plansTitle.orEmpty(),
            btnEnabledTitle = texts.buttonEnabledTitle.orEmpty(),
            btnEnabledTitleWithoutTrial = texts.buttonEnabledTitleWithoutTrial.orEmpty(),
            btnDisabledTitle = texts.buttonDisabledTitle.orEmpty(),
            btnPromoCodeTitle = texts.promoCodeButtonTitle.orEmpty(),
            btnBellowTitle = texts.belowButtonTitle.orEmpty(),
            btnBellowTitleWithoutTrial = texts.belowButtonTitleWithoutTrial.orEmpty(),
            pricesDisclaimer = texts.pricesDisclaimer.orEmpty().replace("%@", monthly.product.price.currencyCode),
            monthlyPlan = PlanItemUiState(
                title = texts.monthTitle.orEmpty(),
                price = mapper.priceFormatter.formatPrice(monthly.product.price),
                period = metadata?.monthlyBilling.orEmpty(),
                badge = null,
                isHighlighted = false,
                isEnabled = false,
            ),
            yearlyPlan = PlanItemUiState(
                title = texts.yearTitle.orEmpty(),
                price = mapper.priceFormatter.formatPrice(yearly.product.price),
                period = metadata?.yearlyBilling.orEmpty(),
                badge = metadata?.saveFormat?.replace("%@", saving.toString()),
                isHighlighted = true,
                isEnabled = true,
            ),
            btnTranslateTitle = mapper.resolveTitle(appText, languageCode),
            header = texts.header?.map { HeaderItemUi(it.text, it.imageName) },
            // The monthly card's note (it has no trial), the plan metadata's monthly text.
            noFreeTrial = metadata?.monthly.orEmpty(),
            offering = offering,
            isRtlLocale = isRtlLanguage(languageCode),
        )
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    }
}
