package unnamed

/** What the feedback sheet's view model asks its fragment to do once. */
sealed interface FeedbackEffect {
    data class OpenSavedWords(val words: List<String>) : FeedbackEffect
    data object OpenAppSettings : FeedbackEffect
    data object SignInRequired : FeedbackEffect
}

/**
 * Wraps each effect so that two equal effects in a row are still two emissions; whoever handles it
 * sets handled, so a collector that subscribes again (a recreated fragment too) does not handle it twice.
 */
class FeedbackEffectWrapper(val effect: FeedbackEffect) {
    var handled: Boolean = false
}
