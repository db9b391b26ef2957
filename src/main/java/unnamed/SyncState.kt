package unnamed

import com.revenuecat.purchases.Offering

/**
 * The trial paywall's content as its content use case builds it
 * (GetTrialScreenUiStateUseCaseObserveLambda): the texts for the language with the annual plan's
 * price put in, the offering, and whether audio recording and the language are available.
 */
data class SyncState(
    val title: String,
    val label: String,
    val mainInfo: String,
    val legalText: String,
    val selectedPriceText: String,
    val buyButtonText: String,
    val dismissButtonText: String,
    val offering: Offering,
    val audioRecordingEnabled: Boolean,
    val languageSupported: Boolean,
)
