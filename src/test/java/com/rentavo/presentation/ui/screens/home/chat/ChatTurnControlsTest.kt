package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.app.App
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The chat's own controls of a turn (ChatTurnControls) on the home's daily lesson's chat over the backend's
 * stand-in: typing a turn. The practice zone's talk: ChatReplyHelpTest, ChatTalkCourseTest, ChatResetTest.
 */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTurnControlsTest {
    private val chats = ChatTurnScreens()
    private val host = chats.host

    @After fun stop() = chats.stop()

    @Test
    fun typingATurn() {
        val chat = chats.lessonChat()
        val view = chat.requireView()
        // A lesson's talk has no reset.
        assertFalse(host.texts(chat).toString(), "Reset" in host.texts(chat))
        host.tap(view, "Type")
        host.idleUntil { "Type your answer" in host.texts(chat) }
        assertFalse(chats.enabled(view, "Send"))
        host.type(view, "A coffee, please")
        assertTrue(chats.enabled(view, "Send"))
        host.tap(view, "Send")
        // The typed turn is the learner's, the tutor answers it and the field is emptied.
        val reply = "Good choice. Would you like anything to eat with that?"
        host.idleUntil { host.texts(chat).containsAll(listOf("A coffee, please", reply, "Type your answer")) }
        assertTrue(host.texts(chat).toString(), host.texts(chat).containsAll(listOf("A coffee, please", reply, "Type your answer")))
        // The field's Close (before the chat's own) closes it.
        chats.tapFirst(view, "Close")
        host.idleUntil { "Type your answer" !in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), "Type" in host.texts(chat))
    }
}
