/*
 * Builds the trial paywall screen state by fetching the RevenueCat offering, choosing the paywall
 * metadata for the locale (or English when that locale has none), and decoding it. It then
 * assembles a SyncState from the decoded texts, the annual price and currency, the offering and
 * flags from the config and locale. Each problem is returned as a Result failure instead of being
 * thrown: a failed offering fetch, missing metadata or video section, a missing annual plan, or
 * any error raised while building the state.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import com.rentavo.presentation.revenue.GeneralRevenueCatException
import unnamed.AppText
import unnamed.PaywallMetadataDto
import unnamed.GetTrialScreenUiStateUseCase
import unnamed.SyncState
import unnamed.UserConfiguration as AudioRecordingConfig
import unnamed.isLanguageSupported

internal class GetTrialScreenUiStateUseCaseObserveLambda(
    private val useCase: GetTrialScreenUiStateUseCase,
    private val locale: String,
) {

    suspend fun invoke(
        paywallText: AppText,
        config: AudioRecordingConfig,
    ): Result<SyncState> {
        val offeringsResult = useCase.getRevenueCatOfferingsUseCase.getOffering()
        // A failed offering fetch returns here, before the try block, so its original exception is
        // the failure value.
        val offering = offeringsResult.getOrElse { return Result.failure(it) }
        val dependencyInjector = useCase.dependencyInjector
        try {
            // Texts for the requested language, falling back to English
            val texts = paywallText
                .paywallMetadata
                .orEmpty()
                .let { it[locale] ?: it["en"] }
                ?.let(PaywallMetadataDto::decode)
            val video = texts
                ?.paywall
                ?.video
            // Both the decoded texts and their video section are required, because every later
            // field reads from video.
            if (texts == null || video == null) {
                return Result.failure(NullPointerException("Paywall metadata is null"))
            }
            val paywallInfo = video.texts
            // A null offering and an offering without an annual package both end here with a
            // GeneralRevenueCatException failure.
            val annual = offering?.annual ?: return Result.failure(
                GeneralRevenueCatException("Offering should have annual plan")
            )
            val annualPrice = annual.product.price
            val currencyCode = annual.product.price.currencyCode

            // The five parts are joined with nulls treated as empty, then every "%@" becomes the
            // formatted annual price; for example, parts "Billed ", "%@", " yearly" with the rest
            // null give "Billed <formatted price> yearly".
            val legalLinks = if (paywallInfo != null) {
                listOf(
                    paywallInfo.firstPart,
                    paywallInfo.secondPart,
                    paywallInfo.thirdPart,
                    paywallInfo.fourthPart,
                    paywallInfo.fifthPart,
                ).joinToString("", transform = { it.orEmpty() })
                    .let { it.replace("%@", dependencyInjector.priceFormatter.formatPrice(annualPrice)) }
            } else {
                ""
            }

            // Missing optional texts become empty strings, so the state always carries non-null
            // text fields.
            return Result.success(
                SyncState(
                    title = dependencyInjector.resolveTitle(paywallText, locale),
                    label = video.content?.firstOrNull()?.text ?: "",
                    mainInfo = video.header?.title ?: "",
                    legalText = legalLinks,
                    selectedPriceText = paywallInfo?.currencyText.orEmpty().replace("%@", currencyCode),
                    buyButtonText = video.buttons?.buy.orEmpty(),
                    dismissButtonText = video.buttons?.dismiss.orEmpty(),
                    offering = offering,
                    audioRecordingEnabled = config.enablePaywallAvatarBackground,
                    languageSupported = isLanguageSupported(locale),
                )
            )
        } catch (e: Throwable) {
            // Errors from decoding, price formatting or building the state become a failure result
            // instead of propagating.
            return Result.failure(e)
        }
    }
}
