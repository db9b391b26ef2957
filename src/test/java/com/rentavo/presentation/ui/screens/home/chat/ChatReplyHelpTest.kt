package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.app.App
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.ChatSuggestion

/**
 * Help with a reply (ChatTurnControls) on the practice tab's unlimited talk: reply options, the hint and a
 * suggested reply.
 */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatReplyHelpTest {
    private val chats = ChatTurnScreens()
    private val host = chats.host

    @After fun stop() = chats.stop()

    @Test
    fun helpWithAReply() {
        val chat = chats.practiceChat()
        val view = chat.requireView()
        // The reply options: the greeting's suggestions and the two more that opening them asked for.
        host.idleUntil { chats.enabled(view, "Reply options") }
        host.tap(view, "Reply options")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        var dialog = ShadowDialog.getLatestDialog()
        val asked = "I would like to talk about movies."
        host.idleUntil { asked in host.texts(dialog.window!!.decorView) }
        assertTrue(host.texts(dialog.window!!.decorView).toString(), host.texts(dialog.window!!.decorView).containsAll(listOf("I would like to talk about music.", asked)))
        // Dismissed by the phone's back, then opened again and closed.
        dialog.onBackPressed()
        host.idleUntil { !dialog.isShowing }
        host.tap(view, "Reply options")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog = ShadowDialog.getLatestDialog()
        host.idleUntil { asked in host.texts(dialog.window!!.decorView) }
        host.tap(dialog.window!!.decorView, "Close")
        host.idleUntil { !dialog.isShowing }
        // A picked option is the learner's turn, which the tutor answers.
        host.tap(view, "Reply options")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog = ShadowDialog.getLatestDialog()
        host.idleUntil { asked in host.texts(dialog.window!!.decorView) }
        host.tap(dialog.window!!.decorView, asked)
        val echo = "You said: \"$asked\". Why do you say that?"
        // The learner's line and the tutor's answer are stored by two coroutines of the chat's scope, in either order.
        host.idleUntil { host.texts(chat).containsAll(listOf(asked, echo)) }
        assertTrue(host.texts(chat).toString(), host.texts(chat).containsAll(listOf(asked, echo)))

        // The hint shows the tutor's line's first suggestion, which said is the learner's next turn.
        host.idleUntil { chats.enabled(view, "Hint") }
        host.tap(view, "Hint")
        host.idleUntil { "Use this reply" in host.texts(chat) }
        val first = "I would like to talk about music."
        assertTrue(host.texts(chat).toString(), first in host.texts(chat))
        host.tap(view, "Use this reply")
        host.idleUntil { "You said: \"$first\". Why do you say that?" in host.texts(chat) }
        // The card stays under the line it was asked for; Suggest a reply shows the newest line's.
        fun shownFor() = (chat.viewModel.chatState.value.suggestedReplies.value as List<*>).filterIsInstance<ChatSuggestion>().map { it.messageIndex }
        val hinted = shownFor().single()
        host.idleUntil { chats.enabled(view, "Suggest a reply") }
        host.tap(view, "Suggest a reply")
        host.idleUntil { shownFor().singleOrNull()?.let { it > hinted } == true }
        assertTrue(shownFor().toString(), shownFor().single() > hinted && "Use this reply" in host.texts(chat))
    }
}
