@file:JvmName("RtlLanguages")

package unnamed

/**
 * Whether a language code names one of the app's right-to-left languages: "ar" or "he", in any
 * letter case (the rule the role-play translate button applies). Callers pass the device's
 * primary language or a user's native language code.
 */
fun isRtlLanguage(code: String): Boolean = setOf("ar", "he").contains(code.lowercase())
