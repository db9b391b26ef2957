/*
 * Pairs start and end LocalDate values with a passed flag.
 */
package unnamed

import kotlinx.datetime.LocalDate

data class StreakDateRange(
    val start: LocalDate,
    val end: LocalDate,
    val passed: Boolean
) {
}
