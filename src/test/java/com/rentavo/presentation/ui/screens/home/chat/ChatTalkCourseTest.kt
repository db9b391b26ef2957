package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.app.App
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.RentavoResponse

/**
 * The course of the practice tab's unlimited talk (ChatTurnControls): topics, next topic, skip, regenerate
 * and continue.
 */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTalkCourseTest {
    private val chats = ChatTurnScreens()
    private val host = chats.host

    @After fun stop() = chats.stop()

    @Test
    fun theTalksCourse() {
        val chat = chats.practiceChat()
        val view = chat.requireView()
        // The talk's topics (the stand-in's are the data file's interests), a picked one and the next.
        host.idleUntil { "Music" in host.texts(chat) }
        host.tap(view, "Music")
        host.idleUntil { "Let's talk about music. What do you like about music?" in host.texts(chat) }
        host.tap(view, "Next topic")
        host.idleUntil { "Let's talk about sports. What do you like about sports?" in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), "Let's talk about sports. What do you like about sports?" in host.texts(chat))
        // Skip stops the tutor's line that plays.
        host.idleUntil { chat.viewModel.player.playingFlowReadOnly.value }
        host.tap(view, "Skip")
        host.idleUntil { !chat.viewModel.player.playingFlowReadOnly.value }
        assertFalse(chat.viewModel.player.playingFlowReadOnly.value)

        // Regenerate: the learner's turn is answered anew.
        host.tap(view, "Type")
        host.idleUntil { "Type your answer" in host.texts(chat) }
        host.type(view, "I like football")
        host.tap(view, "Send")
        val echo = "You said: \"I like football\". Why do you say that?"
        host.idleUntil { echo in host.texts(chat) }
        fun answer() = chat.viewModel.chatState.value.messages.value.filterIsInstance<RentavoResponse>().last()
        val before = answer().transactionUniqueId
        host.idleUntil { chats.enabled(view, "Regenerate") }
        host.tap(view, "Regenerate")
        host.idleUntil { answer().text == echo && answer().transactionUniqueId != before }
        assertNotEquals(before, answer().transactionUniqueId)

        // A closed talk shows Continue, which connects it again.
        chat.viewModel.chatRepository.closeMessagesStream(false)
        host.idleUntil { "Continue" in host.texts(chat) }
        host.tap(view, "Continue")
        host.idleUntil { "Continue" !in host.texts(chat) }
        assertFalse(host.texts(chat).toString(), "Continue" in host.texts(chat))
    }
}
