package com.rentavo.domain.usecase.streak

import kotlinx.datetime.LocalDate

class ShouldShowRepairStreakPopupUseCase(private val useCase: StreakUseCase) {
  suspend fun invoke(date: LocalDate): Result<Boolean> {
    // A fetch failure is passed up, and missing streak info means no popup.
    val streakInfo = useCase(false).getOrElse { return Result.failure(it) }
      ?: return Result.success(false)
    // A repair offer dismissed on this same date is not shown again.
    if (streakInfo.repairDismissedDate == date) return Result.success(false)
    val repairCost = useCase.getStreakRepairCost()
    val currentStreak = useCase.getCurrentSteak()
    return Result.success(currentStreak != null && repairCost > 0)
  }
}
