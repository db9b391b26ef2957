/*
 * Tests SecurityStateRepositoryImpl with a counting attestation provider and the real
 * tamper-signal provider over the Robolectric application. It also tests SecurityRiskEvaluator's
 * risk-level rules and parseIntegrityToken on a token assembled in the test.
 */
package com.rentavo.security.impl

import com.rentavo.security.api.AccountLicensingStatus
import com.rentavo.security.api.AppIntegrityStatus
import com.rentavo.security.api.AttestationProvider
import com.rentavo.security.api.AttestationRequest
import com.rentavo.security.api.DeviceIntegrityStatus
import com.rentavo.security.api.SecurityRiskLevel
import com.rentavo.security.api.TamperSignalType
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.IntegrityVerdict
import unnamed.SecurityRiskEvaluator
import unnamed.TamperSignal
import unnamed.parseIntegrityToken

@RunWith(RobolectricTestRunner::class)
class SecurityStateRepositoryImplTest {
    /**
     * The best value of each field; the tests build worse verdicts from it with copy.
     */
    private val good = IntegrityVerdict(AppIntegrityStatus.PLAY_RECOGNIZED, DeviceIntegrityStatus.STRONG, AccountLicensingStatus.LICENSED)

    /**
     * Counts getAttestation calls. runCatching turns an answer that throws into a failed Result.
     * The counter is incremented before answer runs, so failed attempts are counted too.
     */
    private class CountingProvider(val answer: () -> IntegrityVerdict) : AttestationProvider {
        var calls = 0
        override suspend fun getAttestation(request: AttestationRequest) = runCatching { calls++; answer() }
    }

    /**
     * Tamper signals come from the real application's package manager and package name, so they
     * reflect the test install.
     */
    private fun repository(provider: AttestationProvider): SecurityStateRepositoryImpl {
        val app = RuntimeEnvironment.getApplication()
        return SecurityStateRepositoryImpl(provider, TamperSignalsProviderImpl(app, app.packageManager, app.packageName), SecurityRiskEvaluator())
    }

    @Test
    fun refreshEvaluatesOnceAndServesTheCachedStateWithinTheTtl() = runBlocking {
        // An unlicensed account alone is expected to raise the level to HIGH.
        val provider = CountingProvider { good.copy(accountLicensing = AccountLicensingStatus.UNLICENSED) }
        val repository = repository(provider)
        val state = repository.refresh()
        assertEquals(SecurityRiskLevel.HIGH, state.level)
        // Not installed from Play in the test, so that signal is among the findings.
        assertEquals(true, TamperSignalType.NOT_PLAY_STORE_INSTALLED in state.tamperSignals)
        // The second refresh returns the same object, and the provider was asked only once.
        assertSame(state, repository.refresh())
        assertEquals(1, provider.calls)
    }

    @Test
    fun failedAttestationLeavesNoVerdictAndNeverLowRisk() = runBlocking {
        // The provider throws on every call, so refresh gets a failed attestation.
        val state = repository(CountingProvider { throw IllegalStateException("no Play services") }).refresh()
        assertNull(state.verdict)
        assertNotEquals(SecurityRiskLevel.LOW, state.level)
    }

    @Test
    fun riskLevelRules() {
        val evaluator = SecurityRiskEvaluator()
        // Wraps each tamper type in a TamperSignal with an empty detail and returns only the
        // evaluated level.
        fun level(verdict: IntegrityVerdict?, vararg types: TamperSignalType) =
            evaluator.evaluate(RiskInput(verdict, types.map { TamperSignal(it, "") })).level
        // The expected levels: a good verdict with no signals gives LOW; a debug anomaly, a
        // missing verdict or BASIC device integrity gives MEDIUM; a root indicator together with a
        // debug anomaly, FAILED device integrity or an unrecognised app gives HIGH.
        assertEquals(SecurityRiskLevel.LOW, level(good))
        assertEquals(SecurityRiskLevel.HIGH, level(good, TamperSignalType.ROOT_INDICATOR, TamperSignalType.DEBUG_BUILD_ANOMALY))
        assertEquals(SecurityRiskLevel.MEDIUM, level(good, TamperSignalType.DEBUG_BUILD_ANOMALY))
        assertEquals(SecurityRiskLevel.MEDIUM, level(null))
        assertEquals(SecurityRiskLevel.MEDIUM, level(good.copy(deviceIntegrity = DeviceIntegrityStatus.BASIC)))
        assertEquals(SecurityRiskLevel.HIGH, level(good.copy(deviceIntegrity = DeviceIntegrityStatus.FAILED)))
        assertEquals(SecurityRiskLevel.HIGH, level(good.copy(appIntegrity = AppIntegrityStatus.UNRECOGNIZED)))
    }

    @Test
    fun integrityTokenPayloadGivesTheVerdict() {
        // Both basic and device integrity are listed, and the expected status is DEVICE.
        val payload = """{"appIntegrity":{"appRecognitionVerdict":"PLAY_RECOGNIZED"},
            "deviceIntegrity":{"deviceRecognitionVerdict":["MEETS_BASIC_INTEGRITY","MEETS_DEVICE_INTEGRITY"]},
            "accountDetails":{"appLicensingVerdict":"UNLICENSED"}}"""
        // The payload is base64url without padding between two dots; the header and signature are
        // plain words, so the expected verdict comes from the middle part alone.
        val token = "header." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".sig"
        assertEquals(
            IntegrityVerdict(AppIntegrityStatus.PLAY_RECOGNIZED, DeviceIntegrityStatus.DEVICE, AccountLicensingStatus.UNLICENSED),
            parseIntegrityToken(token),
        )
        // A token with no dots is expected to raise IllegalArgumentException.
        assertEquals(true, runCatching { parseIntegrityToken("no-dots") }.exceptionOrNull() is IllegalArgumentException)
    }
}
