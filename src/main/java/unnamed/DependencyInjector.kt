package unnamed

/**
 * The trial paywall's text helpers (the DI's `DependencyInjector`, SwitchingProvider #15; its
 * members are what the trial content, GetTrialScreenUiStateUseCaseObserveLambda, reads): the store price formatter that fills the texts'
 * "%@", and the title of the screen's translate button (the language switch the trial screen
 * tracks as PaywallTrialTranslateBtnClicked).
 */
class DependencyInjector(val priceFormatter: PriceFormatter = PriceFormatter) {
    /**
     * The stored app text's translate button text for the language, else the English one, else
     * none.
     */
    fun resolveTitle(appText: AppText, locale: String): String {
        val texts = appText.translateButton.orEmpty()
        return texts[locale] ?: texts["en"] ?: ""
    }
}
