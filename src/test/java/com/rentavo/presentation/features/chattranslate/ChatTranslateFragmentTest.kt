/*
 * Checks that the translate screen, started through FeatureFragmentHost with a message's text,
 * shows that text, the learner's native language code and the translation. The host is built with
 * the response body its backend gives, the native language is written to the app's store before
 * the fragment starts, and the host is closed after the test.
 */
package com.rentavo.presentation.features.chattranslate

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.rentavo.app.App
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity

/** The translate screen opens with a message's text and shows it translated into the learner's native language. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTranslateFragmentTest {
    /**
     * The host is handed the JSON body its backend answers with; the assertion below looks for
     * this same translation string on screen.
     */
    private val host = FeatureFragmentHost("""{"data":{"translation":"¿Cómo estás?"}}""")

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheTextTranslatedIntoTheNativeLanguage() {
        val app = RuntimeEnvironment.getApplication() as App
        // An activity is built only to reach the fragment component and, through it, the app's
        // AppDataStore; the language is written there before host.start, so "es" is already stored
        // when the screen opens.
        val component = app.getFragmentComponent(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val store = component.appComponent.localDataManagerProvider.get() as AppDataStore
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity(nativeLanguage = NativeLanguage("es", "Spanish"))) }

        val fragment = host.start(ChatTranslateFragment(), bundleOf("text" to "How are you?"), navigation = true)
        host.idleUntil { host.texts(fragment).contains("¿Cómo estás?") }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("How are you?", "es", "¿Cómo estás?")))
    }
}
