package com.rentavo.presentation.ui.screens.main.settings.applanguage

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app language screen opens over the app's component and shows the languages its view model offers. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLanguageFragmentTest {
    private val host = FeatureFragmentHost(
        """{"email":"a@b.c","userId":"u8","userType":"free","selectedAppLanguage":{"code":"de","name":"German"}}"""
    )

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheOfferedLanguages() {
        val fragment = host.start(AppLanguageFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.selectedLanguageFlow.value?.code == "de" }
        val picked = fragment.viewModel.selectedLanguageFlow.value!!
        host.idleUntil { host.texts(fragment).contains(picked.nativeName) }
        val english = fragment.viewModel.availableLanguagesFlow.value.first { it.code == "en" }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf(picked.nativeName, english.nativeName)))
    }
}
