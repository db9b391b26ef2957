package unnamed

/** The How to Say sheet's translation of what the student typed in their own language. */
sealed interface TranslationState

/** Nothing is being translated. */
class TranslationIdle : TranslationState

/** The translation is being fetched. */
class LoadingTranslation : TranslationState

/** The translation failed; [text] is what was to be translated. */
data class TranslationFailure(val text: String) : TranslationState

/** [message] is [sourceMessage] translated. */
data class TranslationSuccess(val sourceMessage: String, val message: String) : TranslationState
