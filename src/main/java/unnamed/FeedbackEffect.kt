package unnamed

/** What the feedback sheet's view model asks its fragment to do once. */
sealed interface FeedbackEffect {
    data class OpenSavedWords(val words: List<String>) : FeedbackEffect
    data object OpenAppSettings : FeedbackEffect
    data object SignInRequired : FeedbackEffect
}

/** Each effect is a one-shot event, so two equal effects in a row are still two emissions. */
typealias FeedbackEffectWrapper = EventWrapper<FeedbackEffect>
