/*
 * Turns a bound function reference into a no-argument callback: the reference's metadata goes to
 * FunctionReferenceImpl, and each call runs playback on the stored receiver.
 */
package com.rentavo.presentation.features.chattranslate

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [MessageTranslateViewModel.playTextAudio] used by the translate bottom sheet. */
private class MessageTranslateBottomSheetPlayAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * The receiver must be a MessageTranslateViewModel, or the cast throws ClassCastException.
     */
    override fun invoke() {
        (this.receiver as MessageTranslateViewModel).playTextAudio()
    }
}
