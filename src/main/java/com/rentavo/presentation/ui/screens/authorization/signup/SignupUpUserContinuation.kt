/*
 * Holds the resumption state of signUpUser. result keeps the value delivered on resume, and label
 * keeps the suspension point. invokeSuspend calls signUpUser again with this object so that it can
 * continue from there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.authorization.signup

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.rentavo.presentation.ui.screens.authorization.signup.SignupViewModelImpl",
    f = "SignupViewModel.kt",
    l = intArrayOf(111),
    m = "signUpUser",
    v = 2
)
internal class SignupUpUserContinuation(
    val viewModel: SignupViewModelImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended function
        this.label = this.label or Int.MIN_VALUE
        return viewModel.signUpUser(this)
    }
}
