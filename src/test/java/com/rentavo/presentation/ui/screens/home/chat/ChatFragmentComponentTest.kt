package com.rentavo.presentation.ui.screens.home.chat

import androidx.fragment.app.FragmentActivity
import com.rentavo.app.App
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase
import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.story.GetLessonStoriesUseCase
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ChatSession

/**
 * The chat screen's component, made as ChatFragment makes it (the app component and the activity
 * component's four), builds the chat view model through DependencyFactory #4 for the chat the
 * navigation arguments hold, and the view model's first state is that chat's.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFragmentComponentTest {
    @Test
    fun chatViewModelIsBuiltThroughTheComponentForTheHeldChat() {
        val app = RuntimeEnvironment.getApplication() as App
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val activityComponent = app.getFragmentComponent(activity)
        val navArguments = activityComponent.dispatcherProvider.get() as ChatSession
        navArguments.chatArgs = ChatData(ChatType.PracticeZone, "lesson-1", true, false, "Practice", null).toModel(null)

        val component = DaggerChatFragmentComponent.factory().create(
            app.component,
            activityComponent.sessionProvider.get() as GetDailyWordUseCase,
            activityComponent.userRepositoryProvider.get() as GetLessonStoriesUseCase,
            navArguments,
            activityComponent.contentProvider.get() as GetPracticeInfoUseCase,
        )
        val viewModel = component.buildViewModelFactory().create(ChatViewModel::class.java)

        assertEquals(ChatType.PracticeZone, viewModel.chatData.chatType)
        assertEquals("lesson-1", viewModel.chatData.lessonUuid)
        val state = viewModel.chatState.value
        assertTrue(state.isFreeChat)
        assertFalse(state.isOutsidePracticeZone)
        assertTrue(state.isPracticeOrDaily)
        assertFalse(state.isConnected.value)
    }
}
