/*
 * Runs security evaluations one at a time behind a mutex and shares the last result between
 * callers. refresh either returns the stored state, or collects an optional attestation verdict
 * and a list of tamper signals, passes both to the evaluator, and stores the new state with its
 * timestamp. A failure in either input is logged and replaced by null or an empty list, so a stale
 * cache still leads to an evaluation.
 */
package com.rentavo.security.impl

import com.rentavo.security.api.AttestationProvider
import com.rentavo.security.api.AttestationRequest
import unnamed.SecurityRiskEvaluator
import com.rentavo.security.api.SecurityState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Caches the computed security state for a fixed TTL of 10 minutes.
 *
 * [refresh] returns the cached state while it is fresh and runs a new
 * evaluation otherwise.
 */
internal class SecurityStateRepositoryImpl(
    private val attestationProvider: AttestationProvider,
    private val tamperSignalsProvider: TamperSignalsProviderImpl,
    private val assessor: SecurityRiskEvaluator
) {
    /**
     * cachedState and lastRefreshMs are read and written only inside the mutex. When two callers
     * find the cache stale, only one evaluation runs, and the second caller reuses its result.
     */
    private val cachedState = MutableStateFlow<SecurityState?>(null)
    private val mutex = Mutex()

    private val ttlMs: Long = 10 * 60 * 1000
    /**
     * A value of zero together with a null state means no evaluation has run yet. The null check,
     * not this value, decides the first miss.
     */
    private var lastRefreshMs: Long = 0
    private val clock: () -> Long = System::currentTimeMillis

    suspend fun refresh(): SecurityState {
        return mutex.withLock {
            val nowMs = clock()
            val cachedStateValue = cachedState.value
            if (cachedStateValue != null) {
                // Example: a state stored at 1,000,000 ms is served until 1,599,999 ms. At
                // 1,600,000 ms its age equals ttlMs (600,000), so a new evaluation runs.
                val cachedAgeMs = nowMs - lastRefreshMs
                if (cachedAgeMs < ttlMs) {
                    LoggerProvider.logger.i(
                        "Cache hit; ageMs=$cachedAgeMs, level=${cachedStateValue.level}"
                    )
                    return@withLock cachedStateValue
                }
            }

            LoggerProvider.logger.i("Cache miss; running security evaluation")

            // getAttestation already returns a Result, and this catch also handles a provider that
            // throws. ensureActive rethrows when the caller was cancelled, so no failure is logged
            // or stored for it.
            val attestation = try {
                attestationProvider.getAttestation(AttestationRequest())
            } catch (e: Throwable) {
                coroutineContext.ensureActive()
                Result.failure(e)
            }
                .onFailure {
                    LoggerProvider.logger.i("Integrity attestation unavailable: ${it.message}")
                }
                .getOrNull()

            val tamperSignals = try {
                Result.success(tamperSignalsProvider.collectSignals())
            } catch (e: Throwable) {
                coroutineContext.ensureActive()
                Result.failure(e)
            }
                .onFailure {
                    LoggerProvider.logger.i("Tamper signal collection failed: ${it.message}")
                }
                .getOrDefault(emptyList())

            val state = assessor.evaluate(
                RiskInput(
                    verdict = attestation,
                    tamperSignals = tamperSignals
                )
            )

            LoggerProvider.logger.i(
                "Assessment computed; level=%s, tamperSignals=%s, verdict=%s",
                state.level,
                state.tamperSignals,
                state.verdict
            )
            cachedState.value = state
            // The timestamp is taken before the evaluation starts, so the time spent evaluating
            // counts toward the entry's age.
            lastRefreshMs = nowMs

            state
        }
    }
}
