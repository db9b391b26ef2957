/*
 * Tests the reset of the practice tab's unlimited talk through the ChatTurnScreens helper, which
 * supplies the host, practiceChat, screens and enabled. Fragment identity (===) tells whether a
 * new chat replaced the old one: Cancel keeps the same instance, while Reset and Start over each
 * bring in a different ChatFragment. The new talk counts as ready once a text ending in the
 * greeting's question appears.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The reset of the practice tab's unlimited talk (ChatTurnControls): Reset asks first, then a new talk opens;
 * Start over begins another.
 */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatResetTest {
    private val chats = ChatTurnScreens()
    private val host = chats.host

    @After fun stop() = chats.stop()

    @Test
    fun theResetStartsANewTalk() {
        val chat = chats.practiceChat()
        val view = chat.requireView()
        host.idleUntil { "Reset" in host.texts(chat) }
        // Reset asks first: Cancel keeps the talk.
        host.tap(view, "Reset")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        var dialog = ShadowDialog.getLatestDialog()
        // The dialog title is compared with the string resource, so the check does not depend on
        // hard-coded text.
        assertTrue(host.texts(dialog.window!!.decorView).toString(), dialog.context.getString(R.string.str_reset_lesson_dialog_title) in host.texts(dialog.window!!.decorView))
        host.tap(dialog.window!!.decorView, "Cancel")
        host.idleUntil { !dialog.isShowing }
        // Identity check: after Cancel, the very same fragment is still the only resumed screen.
        assertTrue(chats.screens().single() === chat)
        // Confirmed, a new talk opens with the tutor's greeting.
        host.tap(view, "Reset")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog = ShadowDialog.getLatestDialog()
        // The dialog's confirm button also reads "Reset", so the tap targets the dialog's view and
        // not the chat's.
        host.tap(dialog.window!!.decorView, "Reset")
        // Waits for a ChatFragment instance other than the old one to be resumed.
        host.idleUntil { chats.screens().any { it is ChatFragment && it !== chat } }
        val fresh = chats.screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { host.texts(fresh).any { it.endsWith("What would you like to talk about?") } }
        // Start over begins another at once.
        host.idleUntil { "Start over" in host.texts(fresh) && chats.enabled(fresh.requireView(), "Start over") }
        host.tap(fresh.requireView(), "Start over")
        host.idleUntil { chats.screens().any { it is ChatFragment && it !== fresh } }
        val next = chats.screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { host.texts(next).any { it.endsWith("What would you like to talk about?") } }
        // List equality proves that the newest chat is the only resumed screen.
        assertEquals(listOf(next), chats.screens())
    }
}
