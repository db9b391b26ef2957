package unnamed

/** The How to Say sheet's translation of what the student typed in their own language. */
sealed interface TranslationState

/**
 * Nothing is being translated; [text] is what the sheet shows until then (the remote config's
 * text for the learner's native language, or none).
 */
data class TranslationIdle(val text: String = "") : TranslationState

/** The translation is being fetched. */
class LoadingTranslation : TranslationState

/** The translation failed; [text] is what was to be translated. */
data class TranslationFailure(val text: String) : TranslationState

/** [message] is [sourceMessage] translated. */
data class TranslationSuccess(val sourceMessage: String, val message: String) : TranslationState
