package com.rentavo.presentation.ui.screens.main.settings.applanguage

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app language screen opens over the app's component and shows the languages its view model offers; back stores a pick. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLanguageFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheOfferedLanguages() {
        // Seeded before the screen starts, so the first load already sees de as the stored pick.
        host.standIn!!.store.user("u8").settings["selected_app_language"] = JsonPrimitive("de")
        val fragment = host.start(AppLanguageFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.selectedLanguageFlow.value?.code == "de" }
        val picked = fragment.viewModel.selectedLanguageFlow.value!!
        host.idleUntil { host.texts(fragment).contains(picked.nativeName) }
        val english = fragment.viewModel.availableLanguagesFlow.value.first { it.code == "en" }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf(picked.nativeName, english.nativeName)))
    }

    @Test
    fun aPickedLanguageIsStoredOnBack() {
        val fragment = host.start(AppLanguageFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.selectedLanguageFlow.value != null }
        // Takes any offered language other than the current pick, so the back tap has a change to
        // store.
        val other = fragment.viewModel.availableLanguagesFlow.value.first { it.code != fragment.viewModel.selectedLanguage }
        host.idleUntil { host.texts(fragment).contains(other.nativeName) }
        host.tap(fragment.requireView(), other.nativeName)
        host.tap(fragment.requireView(), "Back")
        host.idleUntil { host.standIn!!.store.user("u8").string("selected_app_language") == other.code }
        assertEquals(other.code, host.standIn!!.store.user("u8").string("selected_app_language"))
    }
}
