package unnamed

import android.util.Patterns

/** The checks the onboarding forms put their text fields through. */
enum class TextValidator {
    /** Letters only, words separated by a single space or hyphen. */
    NAME {
        override fun isValid(text: String): Boolean = text.matches(Regex("""^[a-zA-Z]+(?:[\s-][a-zA-Z]+)*$"""))
    },
    EMAIL {
        override fun isValid(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
    };

    abstract fun isValid(text: String): Boolean
}
