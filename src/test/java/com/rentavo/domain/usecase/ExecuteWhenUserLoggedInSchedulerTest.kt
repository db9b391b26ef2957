/*
 * Runs ExecuteWhenUserLoggedInScheduler on a TestScope with a fake auth repository whose login
 * flag the test flips. It checks that a job scheduled while logged out stays queued, then runs and
 * leaves the queue after login.
 */
package com.rentavo.domain.usecase

import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import javax.inject.Provider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AuthRepository
import unnamed.LoggerImpl

/** Scheduled work waits for the login, runs once, and is then no longer pending. */
@OptIn(ExperimentalCoroutinesApi::class)
class ExecuteWhenUserLoggedInSchedulerTest {
    private var loggedIn = false
    /**
     * A dynamic proxy answers isLoggedIn from the loggedIn field and throws for any other method,
     * so the scheduler may call nothing else on the repository.
     */
    private val auth = java.lang.reflect.Proxy.newProxyInstance(
        AuthRepository::class.java.classLoader, arrayOf(AuthRepository::class.java),
    ) { _, method, _ -> if (method.name == "isLoggedIn") loggedIn else error("not used") } as AuthRepository

    @Test
    fun workRunsOnceTheUserIsLoggedIn() {
        val scope = TestScope()
        val scheduler = ExecuteWhenUserLoggedInScheduler(Provider { auth }, scope, LoggerImpl(),
            object : IAuthStateObservingFeature { override suspend fun isEnabled() = true })
        var runs = 0
        scheduler.schedule { kotlinx.coroutines.yield(); runs++ }
        // runCurrent runs only tasks due now and does not move virtual time, so the job must still
        // be pending and unrun here.
        scope.runCurrent()
        assertEquals(0, runs)
        assertEquals(1, scheduler.pendingJobs.size)

        loggedIn = true
        // Virtual time moves only when the test advances it; the 2001 ms step must cover the
        // scheduler noticing the login and finishing the job, including its yield.
        scope.advanceTimeBy(2_001)
        assertEquals(1, runs)
        assertTrue(scheduler.pendingJobs.isEmpty())
    }
}
