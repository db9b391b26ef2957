/*
 * Builds PracticeWordViewModel against a LocalBackend, using the real lesson-flow gateway, word
 * lookup use case and analytics, and sets the phrase-vocabulary feature for each view model. One
 * test calls updateText and reads selectedText and canPractice in single-word and phrase modes.
 * The other sets the backend body or status, calls onPracticeClicked, and steps the main looper
 * until navigationEvents, meaninglessState or errorEvents change. Firebase sign-in runs in init,
 * before each test. stop flushes the looper, signs out, cancels the cache scope and closes the
 * backend.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent.TextLookupContext
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IPhraseVocabularyFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.lesson.GetWordInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.LoggerImpl
import unnamed.PracticeWordToDetailsArgs
import unnamed.StudentApi
import unnamed.TimeProvider
import unnamed.WordNormalizer

/** Practicing a typed word: the text as the screen keeps it, and the lookup opening the word's details or telling what failed. */
@RunWith(RobolectricTestRunner::class)
class PracticeWordViewModelTest {
    /**
     * The application context given to Mixpanel, Firebase, DeviceInfo and ImagePreloader.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Runs the lookup cache's coroutines. stop cancels it after each test.
     */
    private val scope = CoroutineScope(Job())
    /**
     * Tests set body or status before each lookup so that the lookup returns a found word, an
     * empty word or a failure.
     */
    private val backend = LocalBackend()

    /**
     * Each call builds a fresh view model. phrasesOn is what the phrase feature's isEnabled
     * returns.
     */
    private fun viewModel(phrasesOn: Boolean): PracticeWordViewModel {
        // Mixpanel gets a local server URL in place of its default one.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Auth-state observing is off, and the third argument throws if it is called.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val student = backend.service(StudentApi::class.java)
        // DailyWordEnricher shares the same StudentApi service as the gateway.
        val gateway = LessonFlowGatewayImpl(student, backend.service(LearningApi::class.java),
            DailyWordEnricher(student, ImagePreloader(context)), runner)
        // Word lookups are cached through ConcurrentCacheImpl on the test scope. The TimeProvider
        // keeps only its interface defaults.
        val lookup = GetWordInfoUseCase(gateway, ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()))
        val phrases = object : IPhraseVocabularyFeature { override suspend fun isEnabled() = phrasesOn }
        return PracticeWordViewModel(lookup, testStore(), analytics, phrases, WordNormalizer())
    }

    init {
        // JUnit makes a new instance for each test, so this sign-in runs before every test's view
        // models are built.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    @After fun stop() {
        // The view model's Compose state writes have Compose's apply notice queued on the main looper: it is run
        // here, as a queue dropped at the test's end would keep later Compose content from recomposing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        backend.close()
    }

    /**
     * Steps the main looper in 50 ms slices for up to 20 s of wall-clock time and returns without
     * failing on timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun typedTextDropsDigitsAndKeepsSeveralWordsOnlyWhenPhrasesAreOn() {
        val single = viewModel(phrasesOn = false)
        // In single-word mode the digit and the space are both dropped: "ice 2cream" becomes
        // "icecream", and that non-empty text can be practiced.
        single.updateText("ice 2cream")
        assertEquals("icecream" to true, single.selectedText.value to single.canPractice.value)
        // "42" leaves no text once its digits are dropped, so practice is not allowed.
        single.updateText("42")
        assertEquals(false, single.canPractice.value)

        val phrases = viewModel(phrasesOn = true)
        // splitWordsState is set in the background from the phrase feature, so the test waits for
        // it before typing.
        idleUntil { phrases.splitWordsState.value }
        // In phrase mode the double space becomes one: "ice  cream " becomes "ice cream ".
        phrases.updateText("ice  cream ")
        // The trailing space stays so the next word can be typed.
        assertEquals("ice cream ", phrases.selectedText.value)
        // Twelve one-letter words are typed, and the text keeps only ten of them.
        phrases.updateText((1..12).joinToString(" ") { "w" })
        assertEquals(10, phrases.selectedText.value.split(" ").size)
    }

    @Test
    fun aFoundWordOpensItsDetailsAndAFailedLookupIsToldApart() {
        val vm = viewModel(phrasesOn = false)
        // A found word whose translation map has "es" mapped to ["hola"], with an audioBlob that
        // comes back unchanged as the word's audio.
        backend.body = """{"text":"hello","translation":{"es":["hola"]},"definitions":[],"is_saved":false,"syllables":null,"audioBlob":"QUJD"}"""
        vm.updateText("hello")
        vm.onPracticeClicked()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        // The last replayed event must carry PracticeWordToDetailsArgs, or the cast fails the
        // test.
        val details = vm.navigationEvents.replayCache.last().content as PracticeWordToDetailsArgs
        assertEquals(listOf("hello", "hola", "QUJD"), details.wordInfo.let { listOf(it.word, it.translation, it.audio) })
        assertEquals(TextLookupContext.PronunciationPractice, details.lookupContext)
        // busy is cleared after the lookup, which can happen after the navigation event.
        idleUntil { !vm.busy.value }
        assertEquals(false, vm.busy.value)

        // A word the backend finds no meaning in is shown as such, not as an error.
        backend.body = """{"text":"","translation":{},"definitions":[],"is_saved":false,"syllables":null}"""
        // The empty body from above makes this lookup meaningless: meaninglessState turns on and
        // no error is emitted.
        vm.updateText("hmm")
        vm.onPracticeClicked()
        idleUntil { vm.meaninglessState.value }
        assertEquals(true to 0, vm.meaninglessState.value to vm.errorEvents.replayCache.size)

        // With status 500 the lookup fails and emits exactly one error event, since the
        // meaningless lookup emitted none.
        backend.status = 500
        vm.updateText("fail")
        vm.onPracticeClicked()
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }
        assertEquals(1, vm.errorEvents.replayCache.size)
    }
}
