package com.rentavo.domain.usecase.streak

import com.rentavo.domain.gateway.StreakStatus
import kotlinx.datetime.LocalDate

class ShouldShowRepairStreakPopupUseCase(private val useCase: StreakUseCase) {
  suspend fun invoke(date: LocalDate): Result<Boolean> {
    // A fetch failure is passed up, and missing streak info means no popup.
    val streakInfo = useCase(false).getOrElse { return Result.failure(it) }
      ?: return Result.success(false)
    // The popup needs a broken streak of at least 2 and a repair entry for this date's string
    // form; a dismissed offer is no longer among the repairs.
    if (streakInfo.status != StreakStatus.BROKEN || streakInfo.currentStreak < 2 ||
      !streakInfo.repairs.contains(date.toString())) return Result.success(false)
    val repairCost = useCase.getStreakRepairCost()
    val currentStreak = useCase.getCurrentSteak()
    return Result.success(currentStreak != null && repairCost > 0)
  }
}
