/*
 * Gets a Play Integrity token for a fresh nonce and turns it into an IntegrityVerdict, returning
 * any failure as a Result instead of throwing. getAttestation builds the nonce, waits on
 * requestIntegrityToken, which turns the Play task callbacks into a suspending call, and passes
 * the token to parseIntegrityToken. The IntegrityManager is created from the application context
 * on first use and reused by later calls.
 */
package com.rentavo.security.impl

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.rentavo.security.api.AttestationProvider
import com.rentavo.security.api.AttestationRequest
import unnamed.IntegrityVerdict
import unnamed.parseIntegrityToken
import java.util.UUID
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

public class PlayIntegrityAttestationProviderImpl(
    context: Context
) : AttestationProvider {
    /**
     * Storing the application context keeps the passed context, which may be an Activity, from
     * being retained by this object.
     */
    private val applicationContext: Context = context.applicationContext

    private val integrityManager: IntegrityManager by lazy(LazyThreadSafetyMode.NONE) {
        IntegrityManagerFactory.create(applicationContext)
    }

    override suspend fun getAttestation(request: AttestationRequest): Result<IntegrityVerdict> {
        // The nonce is the 36-character UUID text encoded as URL-safe Base64 on one line without
        // padding, so 36 bytes become 48 characters.
        return try {
            // A new random nonce is generated and sent for every call.
            val nonce = Base64.encodeToString(
                UUID.randomUUID().toString().toByteArray(Charsets.UTF_8),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )

            val integrityToken = requestIntegrityToken(nonce)
            Result.success(parseIntegrityToken(integrityToken))
        } catch (e: Throwable) {
            // Cancellation of the calling coroutine is rethrown instead of being reported as a failure.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    private suspend fun requestIntegrityToken(nonce: String): String {
        // Only one of the three task listeners fires for a task, so the continuation is resumed
        // once. A Play task that is canceled cancels the continuation, so the wait ends with a
        // CancellationException instead of never finishing.
        return suspendCancellableCoroutine { continuation ->
            val request = IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build()

            integrityManager.requestIntegrityToken(request)
                .addOnSuccessListener { response ->
                    continuation.resume(response.token())
                }
                .addOnFailureListener { error ->
                    continuation.resumeWithException(error)
                }
                .addOnCanceledListener {
                    continuation.cancel()
                }
        }
    }
}
