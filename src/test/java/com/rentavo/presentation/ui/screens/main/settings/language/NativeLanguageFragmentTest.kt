package com.rentavo.presentation.ui.screens.main.settings.language

import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.LanguageLessonItem
import unnamed.NativeLanguageScreenIntent

/** The native language setting over the app's component and the backend's stand-in: its back button, and a picked language is kept and the settings read it back. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NativeLanguageFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    @Test
    fun aPickedLanguageIsKeptAndShownInTheSettings() {
        val fragment = host.start(NativeLanguageFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.nativeLanguageFlow.value.languages.any { it is LanguageLessonItem } }
        // The back button shows its word.
        host.clickable(fragment.requireView(), fragment.getString(R.string.onboarding_back))
        val spanish = fragment.viewModel.nativeLanguageFlow.value.languages.filterIsInstance<LanguageLessonItem>().first { it.language.code == "es" }
        fragment.viewModel.onIntent(NativeLanguageScreenIntent.ItemSelected(spanish))
        host.idleUntil { host.standIn!!.store.user("u8").settings["native_language"] != null }

        val settings = host.start(SettingsFragment(), navigation = true)
        val row = settings.getString(R.string.settings_native_language)
        host.idleUntil { host.texts(settings).let { row in it && "Spanish" in it } }
        assertTrue(host.texts(settings).toString(), "Spanish" in host.texts(settings))
    }
}
