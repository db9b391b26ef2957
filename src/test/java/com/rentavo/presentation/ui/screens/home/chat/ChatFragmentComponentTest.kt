/*
 * Builds the chat screen's Dagger component from the app and activity components and creates
 * ChatViewModel from its factory. It then checks the first state, the shared chat repository, and
 * what the feedback, daily word and translate intents do. Each test calls buildComponent() for a
 * new activity and component. Before the factory is created, the chat arguments are written into
 * the ChatSession that the component is given. Tests that need responses build their own
 * FeatureFragmentHost, keep it in host, and drive the view model with onIntent.
 */
package com.rentavo.presentation.ui.screens.home.chat

import androidx.fragment.app.FragmentActivity
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.runBlocking
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.ChatConnectionState
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.story.GetLessonStoriesUseCase
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.presentation.features.chat.DailyWordClicked
import com.rentavo.presentation.features.chat.FeedbackClicked
import com.rentavo.presentation.features.chat.SelectionAnchor
import com.rentavo.presentation.features.chat.SelectionBounds
import com.rentavo.presentation.features.chat.SelectionState
import com.rentavo.presentation.features.chat.SelectionTranslateClicked
import com.rentavo.presentation.features.chat.TextSelection
import com.rentavo.presentation.features.chatdailyword.ChatDailyWordFragment
import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragment
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi
import com.rentavo.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ChatComponent
import unnamed.ChatMessageResponse
import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity
import unnamed.ChatSession
import unnamed.DependencyBundle

/**
 * The chat screen's component, made as ChatFragment makes it (the app component and the activity
 * component's four), builds the chat view model through DependencyFactory #4 for the chat the
 * navigation arguments hold, and the view model's first state is that chat's; the view model takes the
 * chat repository the avatar's bundle holds.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFragmentComponentTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Null unless a test builds a host, and stop() closes it only when one was set.
     */
    private var host: FeatureFragmentHost? = null

    @After fun stop() { host?.close() }

    /**
     * Each call creates a fresh FragmentActivity through Robolectric, so no two tests share
     * activity-scoped objects.
     */
    private fun buildComponent(): ChatComponent {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val activityComponent = app.getFragmentComponent(activity)
        val navArguments = activityComponent.dispatcherProvider.get() as ChatSession
        // chatArgs must be set before the component is created so the view model reads this chat:
        // the first test reads PracticeZone and "lesson-1" back from chatData.
        navArguments.chatArgs = ChatData(ChatType.PracticeZone, "lesson-1", true, false, "Practice", null).toModel(null)

        // The arguments go in the order the factory declares: app component, the three providers
        // cast to their use cases, and the ChatSession holding chatArgs.
        return DaggerChatFragmentComponent.factory().create(
            app.component,
            activityComponent.sessionProvider.get() as GetDailyWordUseCase,
            activityComponent.userRepositoryProvider.get() as GetLessonStoriesUseCase,
            navArguments,
            activityComponent.contentProvider.get() as GetPracticeInfoUseCase,
        )
    }

    @Test
    fun chatViewModelIsBuiltThroughTheComponentForTheHeldChat() {
        val viewModel = buildComponent().buildViewModelFactory().create(ChatViewModel::class.java)

        assertEquals(ChatType.PracticeZone, viewModel.chatData.chatType)
        assertEquals("lesson-1", viewModel.chatData.lessonUuid)
        val state = viewModel.chatState.value
        assertTrue(state.isFreeChat)
        assertFalse(state.isOutsidePracticeZone)
        assertTrue(state.isPracticeOrDaily)
        // The connected flag follows the chat's connection state.
        assertFalse(state.isConnected.value)
        (app.component.soundHolder.get() as ChatConnectionState).isConnected.value = true
        assertTrue(state.isConnected.value)
    }

    @Test
    fun theScreenAndTheAvatarShareOneChatRepository() {
        val component = buildComponent()
        val viewModel = component.buildViewModelFactory().create(ChatViewModel::class.java)

        // assertSame checks identity: equal but separate repositories would fail.
        assertSame((component.firstChatPreferenceProvider.get() as DependencyBundle).first, viewModel.chatRepository)
    }

    @Test
    fun aFeedbackTapFetchesTheMessagesFeedbackAndOpensTheSheetOnIt() {
        val host = FeatureFragmentHost("""{"real_time":{"text":"I goes home"},"grammar":{"rephrase":"I go home","error_category":"failure"}}""").also { host = it }
        val viewModel = buildComponent().buildViewModelFactory().create(ChatViewModel::class.java)

        viewModel.onIntent(FeedbackClicked(ChatMessageResponse(0, 3, "t9", 0, 0, "I goes home", null, false, true)))
        // The event is read from replayCache, so the check works even if it was emitted before
        // this wait started.
        host.idleUntil { viewModel.navigationEvents.replayCache.lastOrNull()?.content?.actionId == R.id.to_feedback }
        val directions = viewModel.navigationEvents.replayCache.last().content
        assertEquals(R.id.to_feedback, directions.actionId)

        // The sheet, opened with the chat's arguments, reads what the chat fetched under its key.
        val sheet = host.start(ChatFeedbackFragment(), directions.arguments, navigation = true)
        host.idleUntil { host.texts(sheet).contains("I go home") }
        // The message shows a word at a time, the fixed text whole.
        assertTrue(host.texts(sheet).toString(), host.texts(sheet).containsAll(listOf("I", "goes", "home", "I go home")))
    }

    @Test
    fun aDailyWordTapOpensTheChatsDailyWordOnThatWord() {
        val host = FeatureFragmentHost("{}").also { host = it }
        val viewModel = buildComponent().buildViewModelFactory().create(ChatViewModel::class.java)
        val word = StudentDailyWordUi(
            "w7", "2026-12-17", null, "serendipity", "casualidad", "a happy accident",
            "Meeting her was pure serendipity.", "ser-en-dip-i-ty", "", false,
            StudentDailyWordUi.LabelsUi(emptyList()), "",
        )
        // Writes the delegate's backing value directly, and the wait below makes sure dailyWord
        // has caught up before the tap.
        viewModel.delegate._dailyWord.value = word
        host.idleUntil { viewModel.dailyWord.value == word }

        viewModel.onIntent(DailyWordClicked)
        host.idleUntil { viewModel.navigationEvents.replayCache.isNotEmpty() }
        val directions = viewModel.navigationEvents.replayCache.last().content
        val screen = host.start(ChatDailyWordFragment(), directions.arguments, navigation = true)
        host.idleUntil { host.texts(screen).contains("serendipity") }
        assertEquals("serendipity", screen.viewModel.uiState.value.word)
    }

    @Test
    fun aSelectedWordIsTranslatedIntoTheLearnersLanguage() {
        val host = FeatureFragmentHost("""{"data":{"translation":"casualidad"}}""").also { host = it }
        // The native language is stored before the view model is built, so the translation targets
        // "es".
        runBlocking {
            (app.component.localDataManagerProvider.get() as AppDataStore)
                .updateOnboardingInfo(OnboardingInfoEntity(nativeLanguage = NativeLanguage("es", "Spanish")))
        }
        val viewModel = buildComponent().buildViewModelFactory().create(ChatViewModel::class.java)
        // Selects "serendipity" from index 0 to 10 on message 0, and the menu is made visible so
        // the translate action has a selection to work on.
        viewModel.selection.state.value = SelectionState(0, TextSelection("serendipity", 0, 10), SelectionAnchor(0f, 0f), SelectionBounds(0f, 0f, 0f, 0f))
        viewModel.selection.menuVisible.value = true

        viewModel.onIntent(SelectionTranslateClicked)
        host.idleUntil { viewModel.selection.actions.value?.translation != null }
        assertEquals("casualidad", viewModel.selection.actions.value?.translation)
        // Checks that the translation came from a request whose text contains translate_message,
        // not from a value held locally.
        assertTrue(host.requests.toString(), host.requests.any { "translate_message" in it })
    }
}
