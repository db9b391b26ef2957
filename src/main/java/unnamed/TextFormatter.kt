package unnamed

import kotlin.time.Duration

/** Texts the home screen builds from values. */
class TextFormatter {
    /**
     * The discount offer's countdown, "m:ss", while the user's config offers the dismissers'
     * discount and at least one whole second of its window is left; else null. A null config
     * reads as UserConfiguration.Default.
     */
    fun formatOfferText(offer: Duration?, profile: UserConfiguration?): String? {
        val configuration = profile ?: UserConfiguration.Default
        if (!configuration.dismissersDiscount.enabled || offer == null) return null
        val seconds = offer.inWholeSeconds
        if (seconds <= 0L) return null
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
