/*
 * Acts as a property reference bound to a MutableValue receiver: get returns its value and set
 * overwrites it, while a receiver of any other type makes either call throw ClassCastException.
 */
package com.rentavo.presentation.ui.screens.home.chat

import state.MutableValue
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ChatViewModelImplStartAutoRecording3(
    `receiver`: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : MutablePropertyReference0Impl(
    `receiver`,
    owner,
    name,
    signature,
    flags
) {
    override fun get(): Any? = (this.receiver as MutableValue).value

    override fun set(`value`: Any?) {
        (this.receiver as MutableValue).value = `value`
    }
}
