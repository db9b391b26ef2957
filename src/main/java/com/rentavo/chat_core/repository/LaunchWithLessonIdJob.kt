/*
 * Runs a block with the lesson id, rethrowing cancellation so it propagates, and passing any other
 * failure to c_2.a.c instead.
 */
package com.rentavo.chat_core.repository

import java.util.concurrent.CancellationException

import uy.c_2

private suspend fun ChatRepositoryImpl.launchWithLessonIdJob(
    lessonId: String,
    block: suspend (String) -> Unit
) {
    try {
        block(lessonId)
    } catch (e: CancellationException) {
        throw e
    } catch (throwable: Throwable) {
        c_2.a.c(throwable)
    }
}
