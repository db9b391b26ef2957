package unnamed

import android.content.Context

/** The language of the context's first locale (moved out of the merged AppUtils4.kt). */
object PrimaryLanguage {
        @JvmStatic
        fun getPrimaryLanguage(context: Context): String {
            return context.resources.configuration.locales[0].language
        }
}
