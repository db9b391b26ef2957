/*
 * Runs under Robolectric on the application context and checks the locale that withLocale applies
 * for an empty tag, a bare language and a language with a region.
 */
package unnamed

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app language applied to a context: a new language gives a context in it, none keeps it. */
@RunWith(RobolectricTestRunner::class)
class WithLocaleTest {
    /**
     * Captured before the test, because withLocale also changes the JVM default locale.
     */
    private val saved = Locale.getDefault()

    @After fun restore() = Locale.setDefault(saved)

    @Test
    fun aNewLanguageGivesAContextInItAndNoneKeepsTheContext() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, app.withLocale(""))
        val spanish = app.withLocale("es")
        assertEquals("es", spanish.resources.configuration.locales[0].language)
        assertEquals(Locale("es"), Locale.getDefault())
        // A tag with a region comes back whole, as pt-BR.
        assertEquals("pt-BR", app.withLocale("pt-BR").resources.configuration.locales[0].toLanguageTag())
    }
}
