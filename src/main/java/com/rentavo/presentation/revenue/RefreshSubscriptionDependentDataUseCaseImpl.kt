/*
 * Reloads, one after another, the home, practice and settings data that depend on the
 * subscription. Each loader returns a Result. A failure is only logged, so the later reloads still
 * run and the caller never sees the error.
 */
package com.rentavo.presentation.revenue

import com.rentavo.domain.usecase.practice.GetPracticeInfoUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.HomeUseCaseImpl
import kotlinx.coroutines.coroutineScope
import unnamed.LogHolder

public class RefreshSubscriptionDependentDataUseCaseImpl(
  private val homeUseCase: HomeUseCaseImpl,
  private val practiceInfoUseCase: GetPracticeInfoUseCase,
  private val settingsInfoUseCase: GetSettingsInfoUseCase,
) {
  public suspend fun invoke() {
    coroutineScope {
      homeUseCase.loadHome(true).onFailure {
        LogHolder.logger.error(it, "[subscription-refresh] home refresh failed")
      }
      practiceInfoUseCase.getPracticeInfo(true).onFailure {
        LogHolder.logger.error(it, "[subscription-refresh] practice info refresh failed")
      }
      settingsInfoUseCase(true).onFailure {
        LogHolder.logger.error(it, "[subscription-refresh] settings refresh failed")
      }
    }
  }
}
