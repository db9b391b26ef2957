/*
 * Turns a failure into the sign-in error event's values: the status code of the first ApiException
 * in its cause chain (0 if none), its text, its message, and a debug text of its cause plus a
 * shortened stack trace. toSignInError copies them in that order.
 */
package com.rentavo.analytics

import com.google.android.gms.common.api.ApiException
import unnamed.SignInError

/** A failure taken apart for the sign-in error event (moved from ComposeUtils' toErrorInfo). */
class ErrorDetails(
    val errorCode: Int,
    val description: String,
    val errorDescription: String,
    val debugDescription: String,
)

fun toErrorInfo(e: Throwable): ErrorDetails {
    val causes = generateSequence(e) { it.cause }
    val apiException = causes.firstOrNull { it is ApiException } as ApiException?
    val firebaseCode = apiException?.statusCode ?: 0

    val description = e.toString()
    val message = e.message.orEmpty()
    val errorDescription = e.cause?.toString()

    val stackTrace = e.stackTrace.take(5)
    /**
     * With 12 frames, five are printed and a last line reads ... 7 more. With five or fewer
     * frames, no such line is added.
     */
    val remaining = (e.stackTrace.size - stackTrace.size).coerceAtLeast(0)

    val text = e.toString()
    /**
     * listOfNotNull drops the cause line when there is no cause.
     */
    val debugDescription = listOfNotNull(
        errorDescription,
        if (stackTrace.isNotEmpty()) {
            text + "\n" + stackTrace.joinToString("\n") { "\tat $it" } +
                (if (remaining > 0) "\n\t... $remaining more" else "")
        } else {
            text
        }
    ).joinToString("\n")

    return ErrorDetails(firebaseCode, description, message, debugDescription)
}

/** The sign-in error event for a failure (moved from ComposeUtils' signInError). */
fun Throwable.toSignInError(): SignInError {
    val details = toErrorInfo(this)
    return SignInError(details.errorCode, details.description, details.errorDescription, details.debugDescription)
}
