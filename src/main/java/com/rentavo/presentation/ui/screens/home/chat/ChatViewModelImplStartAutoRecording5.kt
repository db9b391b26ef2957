/*
 * Acts as a read-only property reference that reads level from its bound AudioRecorder on every
 * get, so each call sees the current level; any other receiver throws ClassCastException.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.presentation.ui.screens.home.chat.audio.AudioRecorder
import kotlin.jvm.internal.PropertyReference0Impl

internal class ChatViewModelImplStartAutoRecording5(
    `receiver`: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : PropertyReference0Impl(
    `receiver`,
    owner,
    name,
    signature,
    flags
) {
    override fun get(): Any? = (this.receiver as AudioRecorder).level
}
