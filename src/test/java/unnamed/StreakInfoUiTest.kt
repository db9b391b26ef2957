/*
 * Checks StreakInfo.toUiState for a given today. Goal rows are untyped: only StreakGoalProgressDto
 * rows become StreakGoalUi, and any other row is dropped. A goal's completion timestamp is reduced
 * to its day, and the ACTIVE goal's days become goalDays. weekProgress marks the days of the
 * current Monday-first week that the streak ending today covers, and a null StreakInfo yields a
 * zero streak and an empty week.
 */
package unnamed

import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalProgressDto
import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalProgressDto.StreakGoalStatusDto
import com.rentavo.presentation.features.streak.StreakGoalStatusUi
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The streak as the streak screens read it: goals typed out of the untyped rows, this week's days. */
class StreakInfoUiTest {
    /**
     * streak fills both the second and the third argument. Goals go into an ArrayList of Any? so
     * that non-goal rows can be mixed in.
     */
    private fun info(streak: Int, vararg goals: Any?) = StreakInfo(
        "u8", streak, streak, null, null, arrayListOf(), arrayListOf(*goals), emptyList(), null, emptyList(), null, null, arrayListOf(),
    )

    @Test
    fun goalsAreTypedAndTheActiveOneGivesTheGoalDays() {
        // The string row between the two goals is dropped. In both kept rows, the last
        // StreakGoalUi field equals the goal's days (7 and 14), not the DTO's sixth value (0 and
        // 7).
        val ui = info(
            7,
            StreakGoalProgressDto(7, 30, StreakGoalStatusDto.COMPLETED, "2026-12-10", "2026-12-16T08:00:00Z", 0, true),
            "not a goal",
            StreakGoalProgressDto(14, 60, StreakGoalStatusDto.ACTIVE, "2026-12-16", null, 7, false),
        ).toUiState(LocalDate(2026, 12, 16))
        assertEquals(
            listOf(
                StreakGoalUi(7, 30, StreakGoalStatusUi.COMPLETED, LocalDate(2026, 12, 16), 7),
                StreakGoalUi(14, 60, StreakGoalStatusUi.ACTIVE, null, 14),
            ),
            ui.goals,
        )
        // 14 comes from the ACTIVE row, and the COMPLETED row's 7 is ignored.
        assertEquals(14, ui.goalDays)
    }

    @Test
    fun theWeekShowsTheDaysTheStreakCovers() {
        // 2026-12-16 is a Wednesday: a two-day streak covers Tuesday and Wednesday.
        val ui = info(2).toUiState(LocalDate(2026, 12, 16))
        assertEquals(listOf(false, true, true, false, false, false, false), ui.weekProgress)
        // With no goals there is no active goal, so goalDays is null.
        assertNull(ui.goalDays)
        // toUiState is an extension on the nullable type, so it can be called on null.
        val none = (null as StreakInfo?).toUiState(LocalDate(2026, 12, 16))
        assertEquals(0, none.currentStreak)
        assertEquals(List(7) { false }, none.weekProgress)
    }
}
