/*
 * Checks that a UserConfiguration survives a JSON round trip through its generated serializer, and
 * that a DismissersDiscountConfig decoded from partial JSON takes every absent field from its
 * DEFAULT.
 */
package com.rentavo.domain

import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DismissersDiscountConfig
import unnamed.UserConfiguration

@RunWith(RobolectricTestRunner::class)
class UserConfigurationTest {
    @Test
    fun aStoredConfigurationReadsBackAsWritten() {
        val config = UserConfiguration.Default.copy(userId = "u1", isTester = true)
        val stored = Json.encodeToString(UserConfiguration.serializer(), config)
        assertEquals(config, Json.decodeFromString(UserConfiguration.serializer(), stored))
        // The default onboarding composition, which the copy keeps, must end with the COMPLETED
        // step.
        assertEquals(OnboardingStep.COMPLETED, config.onboardingScreenComposition.last().step)
    }

    @Test
    fun aDiscountMissingFieldsTakesTheFifteenMinuteOneTimeDefaults() {
        // Only enabled is present, so the decode can equal DEFAULT with enabled set only if every
        // other field falls back to its declared default.
        val discount = Json.decodeFromString(DismissersDiscountConfig.serializer(), """{"enabled":true}""")
        assertEquals(DismissersDiscountConfig.DEFAULT.copy(enabled = true), discount)
        assertEquals(15.minutes, discount.expiration)
    }
}
