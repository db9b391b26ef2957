/*
 * Acts as a read-only property reference whose get returns the value of its bound receiver cast to
 * Value, so any other receiver type throws ClassCastException.
 */
package com.rentavo.presentation.ui.screens.home.chat

import observable.Value
import kotlin.jvm.internal.PropertyReference0Impl

internal class ChatViewModelImplStartAutoRecording2(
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
    override fun get(): Any? = (this.receiver as Value).value
}
