package com.rentavo.domain.usecase.streak

import com.rentavo.domain.gateway.StreakStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate
import unnamed.HideRepairStreakPopup
import unnamed.ShowRepairStreakPopup
import unnamed.toDateString

class ShouldShowRepairStreakPopupUseCase(
    private val useCase: StreakUseCase,
) {
    suspend operator fun invoke(brokenDate: LocalDate): Result<Any> {
        // A failure while reading this flag is not wrapped into the result
        val isRepairEnabled = useCase.manager.dataFlow().map { it.isStreakRepairEnabled }.first()
        if (!isRepairEnabled) return Result.success(HideRepairStreakPopup)

        // Forces a fresh fetch. A fetch failure stays a failure, and exceptions thrown inside the
        // block, including while reading the cost, become failures too.
        return useCase(true).mapCatching { streak ->
            val brokenDateStr = brokenDate.toDateString().toString()
            // The popup needs a broken streak of at least 2 and a repair entry matching the broken
            // date's string form.
            val shouldShow =
                streak.status == StreakStatus.BROKEN &&
                    streak.currentStreak >= 2 &&
                    streak.repairs.contains(brokenDateStr)

            if (!shouldShow) return@mapCatching HideRepairStreakPopup

            ShowRepairStreakPopup(useCase.getStreakRepairCost())
        }
    }
}
