package unnamed

import java.util.Locale

/** The locale the app runs in now. */
fun currentLocale(): Locale = Locale.getDefault()
