package com.rentavo.presentation.ui.screens.main.settings.language

import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragment
import com.rentavo.start.StartRunner
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.LanguageLessonItem
import unnamed.NativeLanguageScreenIntent

/** The native language setting over the app's component and the backend's stand-in: its back button, and a picked language is kept and the settings read it back; its search filters the list, and English can be kept for the app. */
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

    @Test
    fun theSearchFiltersTheListAndThePickOffersTheAppInEnglish() {
        val fragment = host.start(NativeLanguageFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.nativeLanguageFlow.value.languages.any { it is LanguageLessonItem } }
        val all = fragment.viewModel.nativeLanguageFlow.value.languages.filterIsInstance<LanguageLessonItem>()
        host.type(fragment.requireView(), "span")
        val found = fragment.viewModel.nativeLanguageFlow.value.languages.filterIsInstance<LanguageLessonItem>()
        assertTrue(found.toString(), found.isNotEmpty() && found.size < all.size && found.all { "span" in it.language.name.lowercase() })
        val spanish = found.first { it.language.code == "es" }
        val others = all.map { it.language.nativeName }.filter { name -> found.none { it.language.nativeName == name } }
        assertTrue(host.texts(fragment).none { it in others })

        // Spanish picked, which the app's texts come in too: the app's language is asked for; English is kept.
        fragment.viewModel.onIntent(NativeLanguageScreenIntent.ItemSelected(spanish))
        host.idleUntil { fragment.viewModel.nativeLanguageFlow.value.languageChange != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        host.tap(dialog, fragment.getString(R.string.onboarding_language_english))
        host.idleUntil { fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        assertEquals("en", runBlocking { fragment.viewModel.appLanguagesManager.readAppLanguage() })
    }
}
