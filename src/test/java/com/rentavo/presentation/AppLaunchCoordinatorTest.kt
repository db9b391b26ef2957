/*
 * Table-driven check of isBelowVersion. Versions compare as numbers part by part, a missing part
 * counts as lower, and an empty or non-numeric minimum never reports the version as below.
 */
package com.rentavo.presentation

import org.junit.Assert.assertEquals
import org.junit.Test

/** The force-update rule: the app's version against the device config's lowest supported one. */
class AppLaunchCoordinatorTest {
    @Test
    fun versionsCompareByNumberPartByPart() {
        // Numeric comparison is why "2.9.0" is below "2.10": 9 < 10, even though "2.9" sorts after
        // "2.10" as text.
        val cases = listOf(
            Triple("2.24.2", "2.24.3", true),
            Triple("2.9.0", "2.10", true),
            Triple("2.24", "2.24.1", true),
            Triple("2.24.2", "2.24.2", false),
            Triple("2.24.2", "2.24", false),
            Triple("3.0", "2.99.99", false),
            Triple("2.24.2", "", false),
            Triple("2.24.2", "next", false),
        )
        for ((current, minimum, below) in cases) {
            assertEquals("$current below $minimum", below, isBelowVersion(current, minimum))
        }
    }
}
