/*
 * Runs a cancellable loop that validates the SSO session at an interval read from the store when
 * start is called. Each start cancels the previous job, so one scheduler runs at most one loop.
 * The loop ends when its job is cancelled, when the sso-login toggle is off, or after a revoked
 * result has been handed to the callback on the main dispatcher.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.feature_toggles.ISSOLoginFeature
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LoggerImpl
import unnamed.AuthGateway
import unnamed.Revoked
import unnamed.SessionValid
import unnamed.StayLoggedIn

/**
 * Periodically validates the SSO session in the background and reports a revoked session.
 */
class SsoSessionValidationScheduler(
    private val sessionValidator: ValidateSsoSessionUseCase,
    private val dataManager: AppDataStore,
    private val authGateway: AuthGateway,
    private val logger: LoggerImpl,
    private val featureToggles: ISSOLoginFeature,
) {
    var job: Job? = null

    fun start(scope: CoroutineScope, onRevoked: (String) -> Unit) {
        job?.cancel()
        job = scope.launch {
            // The interval is read once per start, so a later change in the store applies only
            // after start is called again.
            coroutineContext.pollSession(dataManager.getSsoLoginSessionIdValidationInterval(), onRevoked)
        }
    }

    private suspend fun CoroutineContext.pollSession(
        interval: Duration,
        onRevoked: (String) -> Unit,
    ) {
        logger.logDebug("SSO validate: starting poll every $interval")
        while (true) {
            // Checks the Job in this context, so cancelling job ends the loop.
            if (!isActive) break
            if (!featureToggles.isEnabled()) {
                logger.logDebug("SSO validate: sso-login feature disabled, stopping poll")
                break
            }
            when (val result = sessionValidator()) {
                is Revoked -> if (handleRevoked(result.validatedToken, onRevoked)) break
                SessionValid, StayLoggedIn -> Unit
            }
            // The first check runs at once, and each wait follows a check. With a 15-minute
            // interval, checks run at 0, 15, 30 minutes and so on.
            delay(interval)
        }
    }

    private suspend fun handleRevoked(token: String, onRevoked: (String) -> Unit): Boolean =
        withContext(Dispatchers.Main) {
            onRevoked(token)
            true
        }
}
