/*
 * Tests the lesson settings screen against the backend user "u8", whose settings are seeded before
 * each start. Three tests open LessonSettingsFragment directly through the host with navigation.
 * The last test builds a bare FragmentActivity with its own NavHostController on the main graph,
 * starts at the profile, and reaches the lesson settings through settings, picking each option on
 * its sub-screen. Results are checked three ways: the backend user's stored strings, the
 * AppDataStore taken from the app component, and the texts on screen.
 */
package com.rentavo.presentation.features.lessonsettings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragment
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.userprofile.UserProfileFragment
import com.rentavo.presentation.ui.screens.main.userprofile.onSettingsClick
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The lesson settings open from the settings row through the main graph; each setting picked is sent, kept and read back. They show the settings their view model loaded. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonSettingsFragmentTest {
    private val host = FeatureFragmentHost().apply {
        // Dialect british and speed relaxed are seeded before any screen loads, which is what lets
        // the first test expect "Relaxed".
        standIn!!.store.user("u8").settings.putAll(mapOf("english_dialect" to JsonPrimitive("british"), "voice_speed" to JsonPrimitive("relaxed")))
    }

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheLoadedSettings() {
        val fragment = host.start(LessonSettingsFragment(), navigation = true)
        // Waits for the view model first and then for the text, since the view renders the state
        // only after it changes.
        host.idleUntil { fragment.viewModel.uiState.value.speakingSpeed == "Relaxed" }
        val state = fragment.viewModel.uiState.value
        host.idleUntil { host.texts(fragment).contains("Relaxed") }
        // englishType is taken from the loaded state rather than fixed, so the check holds
        // whatever label the view model gives british.
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf(state.englishType, "Relaxed")))
    }

    @Test
    fun theSoundEffectsSwitchStoresItsTurn() {
        val fragment = host.start(LessonSettingsFragment(), navigation = true)
        val label = fragment.getString(R.string.sounds_lesson_sound_effects)
        host.idleUntil { label in host.texts(fragment) }
        // The store comes from the app's component and is cast to AppDataStore so its getters can
        // be read.
        val store = (fragment.requireActivity().application as App).component.localDataManagerProvider.get() as AppDataStore
        // Read before the tap, so the test works from either default: false must become true, and
        // true must become false.
        val before = runBlocking { store.getLessonSoundsEffects() }
        host.tap(fragment.requireView(), label)
        host.idleUntil { runBlocking { store.getLessonSoundsEffects() } != before }
        assertEquals(!before, runBlocking { store.getLessonSoundsEffects() })
        assertEquals(!before, fragment.viewModel.uiState.value.isSoundEffectOn)
    }

    @Test
    fun aTesterGetsTheDeveloperSettingsAndEachIsStored() {
        // is_tester is set before start, so the first settings load already shows the developer
        // section.
        host.standIn!!.store.user("u8").settings["is_tester"] = JsonPrimitive(true)
        val fragment = host.start(LessonSettingsFragment(), navigation = true)
        host.idleUntil { "Developer settings" in host.texts(fragment) }
        val store = (fragment.requireActivity().application as App).component.localDataManagerProvider.get() as AppDataStore
        host.tap(fragment.requireView(), "Use CLOSEST SYNC param")
        host.idleUntil { fragment.viewModel.uiState.value.useClosestSyncParam }
        // The capacity is typed before the override row is tapped; the wait then needs the
        // override flag to be true and the capacity to be 25 together.
        host.type(fragment.requireView(), "25")
        host.tap(fragment.requireView(), "Override Remote Visemes Cache Capacity")
        host.idleUntil { runBlocking { store.getVisemesCacheCapacityOverride() } == true && runBlocking { store.getVisemesCacheCapacity() } == 25 }
        assertTrue(fragment.viewModel.uiState.value.useClosestSyncParam)
        assertEquals(listOf(true, 25), runBlocking { listOf(store.getVisemesCacheCapacityOverride(), store.getVisemesCacheCapacity()) })
    }

    /**
     * Waits until a resumed fragment of type F is in the activity's manager and returns it; single
     * fails if two are resumed.
     */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F {
        host.idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single { it.isResumed }
    }

    /** Opens the lesson settings' [row], taps [label] on the screen it opens and goes back. */
    private fun FragmentActivity.pick(row: Int, label: String): LessonSettingsFragment {
        val lesson = shown<LessonSettingsFragment>()
        // The row tap is retried inside the wait, because runCatching turns a failed lookup on a
        // not-yet-shown row into another round.
        host.idleUntil { runCatching { host.texts(lesson); host.tap(lesson.requireView(), lesson.getString(row)) }.isSuccess }
        // Waits for a resumed fragment other than the lesson settings that shows label, which is
        // the sub-screen the row opened.
        host.idleUntil { supportFragmentManager.fragments.any { it !is LessonSettingsFragment && it.isResumed && label in host.texts(it) } }
        host.tap(supportFragmentManager.fragments.single { it.isResumed }.requireView(), label)
        // System Back pops the sub-screen, and shown then returns the lesson settings again for
        // the next pick.
        onBackPressedDispatcher.onBackPressed()
        return shown()
    }

    @Test
    fun eachLessonSettingPickedIsKeptAndReadBack() {
        // english_dialect is removed, so the later check on it proves that the British pick was
        // written.
        val user = host.standIn!!.store.user("u8").apply { settings.remove("english_dialect") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Fragments go into android.R.id.content of the activity's own manager, which is where
        // shown looks for them.
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // The start destination is changed on the inflated graph before it is assigned, since
        // assigning the graph navigates to its start.
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.profileFragment) }
        activity.shown<UserProfileFragment>().viewModel.onSettingsClick()
        val settings = activity.shown<SettingsFragment>()
        host.idleUntil { settings.getString(R.string.settings_lesson_settings) in host.texts(settings) }
        host.tap(settings.requireView(), settings.getString(R.string.settings_lesson_settings))

        // Labels come from the same resources the sub-screens use, so the taps match whatever the
        // strings are.
        val british = activity.getString(EnglishType.British.titleRes)
        val afterLesson = activity.getString(FeedbackFrequencyItem.AfterLesson.shortLabelRes)
        activity.pick(R.string.str_english_type, british)
        activity.pick(R.string.rentavo_voice, activity.getString(R.string.str_classic))
        activity.pick(R.string.str_speaking_speed, activity.getString(SpeakingSpeed.Slow.displayNameResId))
        activity.pick(R.string.settings_looras_feedback_row_title, afterLesson)
        // The last pick returns the lesson settings fragment used for the final checks.
        val lesson = activity.pick(R.string.str_pronunciation_feedback, "ARPABET")
        host.idleUntil { host.texts(lesson).containsAll(listOf("British", "Slow", afterLesson, "ARPABET")) }
        // The backend keeps the picks as british, classic_british, slow and after_lesson; the
        // pronunciation choice is read from the local store instead, keyed by the user id.
        assertEquals(listOf("british", "classic_british", "slow", "after_lesson"),
            listOf("english_dialect", "selected_voice", "voice_speed", "feedback_frequency").map { user.string(it) })
        assertTrue(host.texts(lesson).toString(), host.texts(lesson).containsAll(listOf("British", "Slow", afterLesson, "ARPABET")))
        assertEquals("ARPABET", runBlocking { ((activity.application as App).component.localDataManagerProvider.get() as AppDataStore).getPronunciationFeedback("u8") })
    }
}
