@file:JvmName("ExecuteWhenUserLoggedInSchedulerJob")

package com.rentavo.domain.usecase

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AuthRepository

/** Work handed to [ExecuteWhenUserLoggedInScheduler.schedule]: a suspending block. */
fun interface ScheduledWork {
    suspend fun run()
}

/** How long the scheduled work waits before asking again whether the user is logged in. */
private const val LOGIN_CHECK_INTERVAL_MILLIS = 2_000L

/**
 * The scheduled job's body: asks the auth repository whether the user is logged in until they are,
 * then runs [block] once. Cancelling the scheduler's scope drops work still waiting.
 */
fun ExecuteWhenUserLoggedInScheduler.launchWhenLoggedIn(block: ScheduledWork): Job = scope.launch {
    val auth = authRepository.get() as AuthRepository
    while (!auth.isLoggedIn()) {
        logger.logDebug("Scheduled work waits for the user to log in")
        delay(LOGIN_CHECK_INTERVAL_MILLIS)
    }
    block.run()
}

/** Drops [job] from the pending jobs once it completes, however it ends. */
fun ExecuteWhenUserLoggedInScheduler.forgetWhenDone(job: Job) {
    job.invokeOnCompletion {
        synchronized(pendingJobs) {
            pendingJobs.remove(job)
        }
    }
}
