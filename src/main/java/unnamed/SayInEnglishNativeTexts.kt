package unnamed

import kotlinx.serialization.Serializable

/**
 * The "how do I say it in English" prompt, by native language code.
 */
@Serializable
data class SayInEnglishNativeTexts(val sayInEnglishNativeTexts: Map<String, String>)
