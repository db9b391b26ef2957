package unnamed

import android.content.Context

/** The language of the context's first locale. */
object PrimaryLanguage {
        /**
         * The language code of the first locale in the resource configuration, such as "en".
         * Configuration.getLocales needs API 24.
         */
        @JvmStatic
        fun getPrimaryLanguage(context: Context): String {
            return context.resources.configuration.locales[0].language
        }
}
