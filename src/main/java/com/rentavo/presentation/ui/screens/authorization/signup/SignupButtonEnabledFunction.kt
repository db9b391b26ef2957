/*
 * Decides whether the signup continue button is enabled. invoke creates a new instance holding the
 * email and password and runs invokeSuspend right away. That call never suspends and returns true
 * only when the email fits the platform email pattern and the password is neither empty nor all
 * whitespace.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.authorization.signup

import android.util.Patterns
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlin.throwOnFailure

@DebugMetadata(
    c = "com.rentavo.presentation.ui.screens.authorization.signup.SignupViewModelImpl\$continueButtonEnabled\$1",
    f = "SignupViewModel.kt",
    l = intArrayOf(),
    m = "invokeSuspend",
    v = 2
)
internal class SignupButtonEnabledFunction(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    var email: String? = null
    var password: String? = null

    override fun invoke(
        emailValue: Any?,
        passwordValue: Any?,
        continuation: Any?
    ): Any? {
        return SignupButtonEnabledFunction(3, continuation as Continuation<Any?>).also {
            it.email = emailValue as String
            it.password = passwordValue as String
        }.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Both fields are set by invoke before this runs; an instance whose fields invoke did not
        // fill throws on these null checks.
        val email = email!!
        val password = password!!
        Result<Any?>(result).throwOnFailure()
        return Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.isNotEmpty() && !password.isBlank()
    }
}
