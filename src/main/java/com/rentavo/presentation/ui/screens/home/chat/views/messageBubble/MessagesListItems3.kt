/*
 * Renders the chat row at one index, reading the message from the list and keeping two state
 * holders and three callbacks in composer slots. The state holders wrap showCopyMenu and onRetry,
 * and the callbacks wrap bubbleContent, statusContent and onMessageTap, so those values reach the
 * final rendering call only through these wrappers. Seed and immersive-starter messages also fire
 * their callbacks whenever this branch runs.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import messagelist.MessageCallback
import messagelist.MessageListCallback
import messagelist.MessageStateProducer

import Ud.l

import X.G_2
import androidx.compose.runtime.MutableState
import X.g_2
import X.q0_2

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.e_2

import messages.ChatMessage
import messages.ImmersiveMessage
import messages.SeedMessage

import kotlin.jvm.internal.Lambda

class MessagesListItems3(
    private val messages: List<Any>,
    private val onSeedMessage: () -> Unit,
    private val onImmersiveStarterMessage: () -> Unit,
    private val avatarSize: (Any?, Any?) -> Any?,
    private val avatarContent: (Any?) -> Any?,
    private val selectedMessageId: (Any?, Any?) -> Any?,
    private val bubbleContent: l,
    private val reactionsContent: (Any?) -> Any?,
    private val statusContent: d_2,
    private val onMessageTap: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val onItemPositioned: (Any?, Any?) -> Any?,
    private val onMessageAction: l,
    private val showSpeedMenu: (Any?) -> Any?,
    private val onSpeedMenuDismiss: (Any?) -> Any?,
    private val showCopyMenu: MutableState<*>,
    private val onRetry: MutableState<*>
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    // Compiled item content: computes the change flags for scope and index, then renders the bubble or skips.
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as G.b_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as androidx.compose.runtime.d_2
        val changed = (changedArg as Number).toInt()
        // If neither bit of 6 is set in changed, the scope check adds 4 when true or 2 when false;
        // otherwise changed is kept. For example, changed = 0 with g true gives 4.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index gets the same treatment in bits 0x30, so changed = 0 with both checks false
        // gives dirty = 2 | 16 = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and the second argument is false only for
        // exactly 146. With changed = 0 that cannot happen, because this code never sets 0x80.
        if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
            // A bad index throws IndexOutOfBoundsException, and an item that is not a ChatMessage
            // throws ClassCastException.
            val message = messages[index] as ChatMessage
            composer.Y(637801940)
            composer.Y(1849434622)
            var remembered1 = composer.M()
            val empty: G_2 = g_2.a
            // The holder is built only while the slot returns the g_2.a sentinel, compared by
            // identity; later passes reuse it without rechecking the message.
            if (remembered1 === empty) {
                remembered1 = e_2.h(MessageStateProducer(showCopyMenu, message, 0))
                composer.j0(remembered1)
            }
            val state1 = remembered1 as q0_2<*>
            var remembered2 = g1.a_2.i(1849434622, composer, false)
            if (remembered2 === empty) {
                remembered2 = e_2.h(MessageStateProducer(onRetry, message, 1))
                composer.j0(remembered2)
            }
            val state2 = remembered2 as q0_2<*>
            composer.p(false)

            // Other message types trigger nothing here.
            when (message) {
                is SeedMessage -> onSeedMessage()
                is ImmersiveMessage -> if (message.isStarter) onImmersiveStarterMessage()
            }

            composer.Y(-1633490746)
            // Kotlin's Boolean or does not short-circuit, so both checks always run before the
            // rebuild decision.
            val reactionsChanged = composer.g(bubbleContent) or composer.i(message)
            var remembered3 = composer.M()
            if (reactionsChanged || remembered3 === empty) {
                remembered3 = MessageCallback(bubbleContent, message, 0)
                composer.j0(remembered3)
            }
            val reactions = remembered3 as Function1<*, *>
            composer.p(false)

            composer.Y(-1633490746)
            val continuationChanged = composer.g(bubbleContent) or composer.i(message)
            var remembered4 = composer.M()
            if (continuationChanged || remembered4 === empty) {
                // It is built from the same inputs as the callback above and differs only by the
                // trailing 1.
                remembered4 = MessageCallback(bubbleContent, message, 1)
                composer.j0(remembered4)
            }
            val continuation = remembered4 as Function1<*, *>
            composer.p(false)

            composer.Y(-1746271574)
            val lambdaChanged = composer.g(statusContent) or composer.g(onMessageTap) or composer.i(message)
            var remembered5 = composer.M()
            if (lambdaChanged || remembered5 === empty) {
                remembered5 = MessageListCallback(statusContent, onMessageTap, message)
                composer.j0(remembered5)
            }
            val lambda = remembered5 as Function1<*, *>
            composer.p(false)

            android.support.v4.media.session.b_2.q(
                message, state1, state2, null, avatarSize, avatarContent, selectedMessageId,
                reactions, continuation, reactionsContent, lambda, onItemPositioned, onMessageAction,
                showSpeedMenu, onSpeedMenuDismiss, composer, 432, 8
            )
            composer.p(false)
        } else {
            // When P returns false nothing is read, remembered or invoked.
            composer.S()
        }
        return Unit
    }
}
