/*
 * Turns the callback-based getLoginData into a suspending call on the IO dispatcher that returns
 * the data or throws the reported exception.
 */
package com.rentavo.data.gateway.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.LoginData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun BaseAuthGateway.getLoginDataSuspend(): LoginData = withContext(Dispatchers.IO) {
    // A continuation may be resumed only once, so getLoginData must invoke exactly one callback,
    // once.
    suspendCoroutine { cont ->
        getLoginData(
            onSuccess = { data ->
                cont.resume(data)
            },
            onError = { exception ->
                cont.resumeWithException(exception)
            },
        )
    }
}
