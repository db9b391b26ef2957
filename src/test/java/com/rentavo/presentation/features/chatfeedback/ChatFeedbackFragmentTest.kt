package com.rentavo.presentation.features.chatfeedback

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.rentavo.app.App
import com.rentavo.chat.model.GrammarFeedback
import com.rentavo.chat.model.PronunciationFeedback
import com.rentavo.chat.model.PronunciationFeedback.FeedbackColor
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ErrorSpan
import unnamed.FeedbackIntent
import unnamed.Header
import unnamed.LessonFeedback
import unnamed.PronunciationWord

/** The feedback sheet the chat opens reads the feedback the chat saved under the sheet's key. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFeedbackFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    private val goes = PronunciationWord("goes,", 40, FeedbackColor.Third, 0.5, 0.9, listOf<Any>(), 2, 6, null)
    private val feedback = LessonFeedback(
        "lesson-1", 3, true, "grammar",
        GrammarFeedback(
            "I goes home", "I go home", GrammarFeedback.ErrorCategory.Failure,
            listOf(ErrorSpan("goes", 2, "After I, use go", 5, "verb")), null, "I go home", false, false,
        ),
        PronunciationFeedback("I goes home", null, false, Header("Good", 80, FeedbackColor.First), listOf(goes), listOf(goes)),
    )

    /** Saves [saved] under key-1 in the app's feedback cache (as the chat's openChatFeedback does) and opens the sheet on key-1. */
    private fun open(saved: LessonFeedback?): ChatFeedbackFragment {
        val app = RuntimeEnvironment.getApplication() as App
        val component = app.getFragmentComponent(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val store = component.appComponent.localDataManagerProvider.get() as AppDataStore
        val cache = component.appComponent.sessionProvider.get() as ConcurrentCacheImpl
        runBlocking {
            store.storeSavedWords(listOf("goes"))
            if (saved != null) {
                cache.getOrFetch<LessonFeedback?>("key-1", { true }, { true }, null) { Result.success(saved) }
            }
        }
        return host.start(ChatFeedbackFragment(), bundleOf("feedbackArgs" to ChatFeedbackFragmentArguments(3, "key-1")), navigation = true)
    }

    @Test
    fun theSheetShowsTheFeedbackSavedUnderItsKey() {
        val fragment = open(feedback)
        host.idleUntil { host.texts(fragment).contains("I go home") }
        val texts = host.texts(fragment)
        assertTrue(texts.toString(), texts.containsAll(listOf("I goes home", "goes: After I, use go", "I go home", "Good 80", "goes,")))
        // The mistake word is marked saved: the learner's words hold it without its punctuation.
        assertTrue(fragment.viewModel.uiStateFlow.value.phraseDetails.words.single().saved)
    }

    @Test
    fun aTapOnACommentShowsItsDetailsAndASecondTapHidesThem() {
        val fragment = open(feedback)
        host.idleUntil { host.texts(fragment).contains("I go home") }
        fragment.viewModel.onIntent(FeedbackIntent.GrammarCommentSelected(0))
        host.idleUntil { "goes: After I, use go\nverb" in host.texts(fragment) }
        assertTrue(host.texts(fragment).toString(), "goes: After I, use go\nverb" in host.texts(fragment))
        fragment.viewModel.onIntent(FeedbackIntent.GrammarCommentSelected(0))
        host.idleUntil { "goes: After I, use go" in host.texts(fragment) }
        assertEquals(null, fragment.viewModel.uiStateFlow.value.grammarState.selectedCommentIndex)
    }

    @Test
    fun withNothingSavedUnderItsKeyTheSheetCloses() {
        val fragment = open(null)
        host.idleUntil { fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        assertTrue(fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty())
        assertFalse(host.texts(fragment).contains("I go home"))
    }
}
