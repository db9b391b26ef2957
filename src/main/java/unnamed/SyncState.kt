package unnamed

import com.revenuecat.purchases.Offering

/**
 * The trial paywall's content as its content use case builds it
 * (GetTrialScreenUiStateUseCaseObserveLambda): the texts for the language with the annual plan's
 * price put in, the offering, whether the user config has the paywall's avatar background on
 * (`audioRecordingEnabled`, the config's `isEnabled` to the lambda) and whether the language shown
 * is one of the app's.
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
