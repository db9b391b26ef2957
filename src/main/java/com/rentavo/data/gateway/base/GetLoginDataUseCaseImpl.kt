/*
 * Suspends on the IO dispatcher until login data for the current user is available. If there is no
 * current user, it fails at once with UserNotFoundException. Otherwise it calls c on that user's
 * FirebaseAuth instance, and LoginDataCompleteListener resumes the coroutine through the onSuccess
 * or onError lambdas.
 */
package com.rentavo.data.gateway.base

import U2.f_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzad
import com.rentavo.domain.exceptions.AuthenticationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.LoginDataCompleteListener
import m8.g_2
import model.LoginData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend operator fun GetLoginDataUseCaseImpl.invoke(): LoginData = withContext(Dispatchers.IO) {
    suspendCoroutine { cont ->
        val onSuccess: (LoginData) -> Unit = { cont.resume(value = it) }
        val onError: (Exception) -> Unit = { cont.resumeWithException(exception = it) }
        val currentUser = f_2.q().f
        if (currentUser == null) {
            onError(AuthenticationException.UserNotFoundException())
        } else {
            // The cast requires the current user to be a zzad instance; any other type throws
            // ClassCastException.
            FirebaseAuth.getInstance(g_2.e((currentUser as zzad).c))
                .c(currentUser)
                .addOnCompleteListener(
                    LoginDataCompleteListener(onError, currentUser, this@invoke, onSuccess),
                )
        }
    }
}
