package com.rentavo.presentation.features.chatfeedback

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.chat.model.GrammarFeedback
import com.rentavo.chat.model.PronunciationFeedback
import com.rentavo.chat.model.PronunciationFeedback.FeedbackColor
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords.AllSavedWordsFragment
import com.rentavo.start.StartRunner
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import unnamed.ErrorSpan
import unnamed.Header
import unnamed.LessonFeedback
import unnamed.PronunciationWord

/**
 * The feedback sheet the chat opens (the main graph's chatFeedbackFragment) reads the feedback the
 * chat saved under the sheet's key; each of its controls does its job on the backend's stand-in.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFeedbackFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() {
        // Compose's apply notice for the last state writes runs here, as a queue dropped at the test's end would
        // keep later Compose content from recomposing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        screen?.close()
        host.close()
    }

    private val goes = PronunciationWord("goes,", 40, FeedbackColor.Third, 0.5, 0.9, listOf<Any>(), 2, 6, null)
    private val feedback = LessonFeedback(
        "lesson-1", 3, true, "grammar",
        GrammarFeedback(
            "I goes home", "I'm going home", GrammarFeedback.ErrorCategory.Failure,
            listOf(ErrorSpan("goes", 2, "After I, use go", 5, "verb")), null, "I go home", false, false,
        ),
        PronunciationFeedback("I goes home", null, false, Header("Good", 80, FeedbackColor.First), listOf(goes), listOf(goes)),
    )
    private lateinit var activity: FragmentActivity
    /** The sheet's activity, destroyed as the test ends: its view model would go on starting a recording in a later test. */
    private var screen: ActivityController<FragmentActivity>? = null

    /**
     * Saves [saved] under key-1 in the app's feedback cache (as the chat's openChatFeedback does) and
     * opens the main graph's feedback sheet on key-1.
     */
    private fun open(saved: LessonFeedback?): ChatFeedbackFragment {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screen = it }.get()
        val component = (RuntimeEnvironment.getApplication() as App).getFragmentComponent(activity)
        val store = component.appComponent.localDataManagerProvider.get() as AppDataStore
        val cache = component.appComponent.sessionProvider.get() as ConcurrentCacheImpl
        runBlocking {
            store.storeSavedWords(listOf("goes"))
            if (saved != null) {
                cache.getOrFetch<LessonFeedback?>("key-1", { true }, { true }, null) { Result.success(saved) }
            }
        }
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        val graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.chatFeedbackFragment) }
        controller.setGraph(graph, bundleOf("feedbackArgs" to ChatFeedbackFragmentArguments(3, "key-1")))
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ChatFeedbackFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<ChatFeedbackFragment>().single()
    }

    /** The sheet once its feedback shows (in the extension, `host` is the fragment's). */
    private fun ChatFeedbackFragment.loaded() = also { sheet ->
        val host = this@ChatFeedbackFragmentTest.host
        host.idleUntil { "I'm going home" in host.texts(sheet) }
    }

    /** Taps the [n]th control on [view]'s screen that shows [label] (a word shows in both parts). */
    private fun tap(view: View, label: String, n: Int = 1) {
        val root = generateSequence(listOf(view)) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<RootForTest>().first()
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val node = nodes.filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && SemanticsActions.OnClick in node.config }
            .getOrNull(n - 1) ?: error("no control shows $label: " + nodes.map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() to (SemanticsActions.OnClick in it.config) })
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private val state get() = (activity.supportFragmentManager.fragments.filterIsInstance<ChatFeedbackFragment>().single()).viewModel.uiStateFlow.value

    @Test
    fun theSheetShowsTheFeedbackSavedUnderItsKey() {
        val fragment = open(feedback).loaded()
        val texts = host.texts(fragment)
        assertTrue(texts.toString(), texts.containsAll(listOf("goes", "goes: After I, use go", "I'm going home", "Good 80", "goes,", "Saved")))
        // The mistake word is marked saved: the learner's words hold it without its punctuation.
        assertTrue(state.phraseDetails.words.single().saved)
    }

    @Test
    fun aTapOnACommentOrOnItsWordsShowsItsDetailsAndASecondTapHidesThem() {
        val fragment = open(feedback).loaded()
        tap(fragment.requireView(), "goes: After I, use go")
        host.idleUntil { "goes: After I, use go\nverb" in host.texts(fragment) }
        assertTrue(host.texts(fragment).toString(), "goes: After I, use go\nverb" in host.texts(fragment))
        tap(fragment.requireView(), "goes: After I, use go\nverb")
        host.idleUntil { "goes: After I, use go" in host.texts(fragment) }
        assertEquals(null, state.grammarState.selectedCommentIndex)
        // A tap on the message's word in the comment's range (GrammarPhrase) selects the comment; on
        // another word, nothing.
        tap(fragment.requireView(), "home")
        tap(fragment.requireView(), "goes")
        host.idleUntil { "goes: After I, use go\nverb" in host.texts(fragment) }
        assertEquals(0, state.grammarState.selectedCommentIndex)
    }

    @Test
    fun moreShowsTheFixedTextAndEachListenSaysItsTextOnTheStandIn() {
        val fragment = open(feedback).loaded()
        assertFalse("I go home" in host.texts(fragment))
        tap(fragment.requireView(), fragment.getString(R.string.more))
        host.idleUntil { "I go home" in host.texts(fragment) }
        assertTrue(host.texts(fragment).toString(), "I go home" in host.texts(fragment))
        // Listen beside the fixed text (PlayText), then beside the rephrase (PlayRephrase): the
        // stand-in's silence as long as each text, written where the player reads it.
        val clip = File(fragment.requireContext().filesDir, "temp_audios/temp_audio.mp3")
        tap(fragment.requireView(), "Listen", 1)
        // The file is made empty and then written: its length tells that the write is done.
        host.idleUntil { clip.length() > 0 }
        val fixed = clip.length()
        clip.delete()
        tap(fragment.requireView(), "Listen", 2)
        host.idleUntil { clip.length() > 0 }
        assertTrue("$fixed ${clip.length()}", fixed > 44 && clip.length() > fixed)
        tap(fragment.requireView(), fragment.getString(R.string.more))
        host.idleUntil { "I go home" !in host.texts(fragment) }
        assertFalse(state.grammarState.isExpanded)
    }

    @Test
    fun aTapOnAWordMarksItAndSaveTogglesItOnTheStandIn() {
        val fragment = open(feedback).loaded()
        // In the pronunciation's message (PronunciationPhraseClicked), then on the mistake word itself (Recorded).
        tap(fragment.requireView(), "goes", 2)
        host.idleUntil { state.phraseDetails.words.single().isHighlighted }
        assertTrue(state.phraseDetails.words.single().isHighlighted)
        tap(fragment.requireView(), "goes,")
        host.idleUntil { !state.phraseDetails.words.single().isHighlighted }
        assertFalse(state.phraseDetails.words.single().isHighlighted)
        // Saved on the stand-in as on the sheet; Saved's removal reaches it before Save is tapped (the two requests run side by side).
        val user = host.standIn!!.store.user("u8").apply { savedWords += "goes," }
        tap(fragment.requireView(), "Saved")
        host.idleUntil { "Save" in host.texts(fragment) && "goes," !in user.savedWords }
        tap(fragment.requireView(), "Save")
        host.idleUntil { "goes," in user.savedWords }
        assertTrue(host.texts(fragment).toString(), "goes," in user.savedWords && "Saved" in host.texts(fragment))
    }

    @Test
    fun recordAsksForTheMicrophoneAndHearsItUntilStopOrCancel() {
        val fragment = open(feedback).loaded()
        val heard = AtomicInteger()
        val readers = java.util.concurrent.ConcurrentHashMap.newKeySet<Thread>()
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    readers += Thread.currentThread()
                    Thread.sleep(16)
                    heard.addAndGet(256)
                    return 256
                }
            }
        }
        // The first Record asks for the microphone; allowed (as a user taps Allow), it records.
        tap(fragment.requireView(), "Record")
        host.idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        // Stop at once, while the recording still starts; then Record, heard, and Cancel. Each ends
        // the recording: its thread ends and the microphone is read no more.
        for (end in listOf("Stop", "Cancel")) {
            val before = heard.get()
            if (end == "Cancel") {
                tap(fragment.requireView(), "Record")
                host.idleUntil { heard.get() > before + 2_000 }
            }
            tap(fragment.requireView(), end)
            host.idleUntil { "Record" in host.texts(fragment) && !state.phraseDetails.isRecording }
            readers.forEach { it.join(60_000) }
            val after = heard.get()
            repeat(10) { host.idleUntil { true }; Thread.sleep(50) }
            assertTrue("$end: $before $after ${heard.get()}", heard.get() == after && readers.none { it.isAlive })
            if (end == "Cancel") assertTrue("$before $after", after > before + 2_000)
        }
    }

    @Test
    fun aSheetMadeAnewDoesNotAskForTheMicrophoneAgain() {
        val fragment = open(feedback).loaded()
        tap(fragment.requireView(), "Record")
        host.idleUntil { shadowOf(activity).lastRequestedPermission != null }
        // The screen turns: the activity and the sheet are made anew over the sheet's view model.
        activity = screen!!.recreate().get()
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ChatFeedbackFragment && it.isResumed } }
        repeat(5) { host.idleUntil { true }; Thread.sleep(100) }
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun myRecordingFetchesTheTurnsAudioFromTheStandIn() {
        // A lesson of the stand-in's data file: its turn's audio has an address there.
        val lesson = backend.Data.list("lessons").first().jsonObject["lesson_uuid"]!!.jsonPrimitive.content
        val fragment = open(LessonFeedback(lesson, 2, true, "grammar", feedback.grammarFeedback, feedback.pronunciationFeedback)).loaded()
        tap(fragment.requireView(), fragment.getString(R.string.practice_word_my_recording))
        host.idleUntil { state.pronunciationFeedback?.audioLocation != null }
        assertTrue(state.pronunciationFeedback?.audioLocation.toString(), state.pronunciationFeedback?.audioLocation.toString().contains("/audio/"))
    }

    @Test
    fun savedWordsOpensTheLearnersSavedWords() {
        val fragment = open(feedback).loaded()
        tap(fragment.requireView(), fragment.getString(R.string.str_saved_words))
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is AllSavedWordsFragment && it.isResumed } }
        val words = activity.supportFragmentManager.fragments.filterIsInstance<AllSavedWordsFragment>().single()
        host.idleUntil { "goes" in host.texts(words) }
        assertTrue(host.texts(words).toString(), "goes" in host.texts(words))
        // Back returns to the sheet, which does not open the saved words again.
        activity.onBackPressedDispatcher.onBackPressed()
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ChatFeedbackFragment && it.isResumed } }
        repeat(5) { host.idleUntil { true }; Thread.sleep(100) }
        assertTrue(activity.supportFragmentManager.fragments.single { it.isResumed } is ChatFeedbackFragment)
    }

    @Test
    fun belowAndroid13WithNotificationsOffRecordAsksForTheAppSettings() {
        val fragment = open(feedback).loaded()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val notifications = activity.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notifications).setNotificationsEnabled(false)
        val sdk = Build.VERSION.SDK_INT
        // Record (StartRecord), then Cancel (CancelRecord) each check; the phone answers Android 12's
        // version meanwhile.
        for ((control, answer) in listOf("Record" to R.string.str_do_not_allow, "Cancel" to R.string.str_grant_permissions)) {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
            try {
                tap(fragment.requireView(), control)
                host.idleUntil { state.isAppSettingsDialogVisible }
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            }
            val label = fragment.getString(answer)
            host.idleUntil { runCatching { label in host.texts(ShadowDialog.getLatestDialog().window!!.decorView) }.getOrDefault(false) }
            tap(ShadowDialog.getLatestDialog().window!!.decorView, label)
            if (answer == R.string.str_do_not_allow) {
                host.idleUntil { !ShadowDialog.getLatestDialog().isShowing }
                assertFalse(state.isAppSettingsDialogVisible || ShadowDialog.getLatestDialog().isShowing)
            }
        }
        host.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withNothingSavedUnderItsKeyTheSheetCloses() {
        val fragment = open(null)
        host.idleUntil { fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        assertTrue(fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty())
        assertFalse(host.texts(fragment).contains("I'm going home"))
    }
}
