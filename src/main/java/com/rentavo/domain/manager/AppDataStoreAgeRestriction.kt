package com.rentavo.domain.manager

import com.rentavo.data.manager.AppDataStore
import unnamed.UserConfiguration

suspend fun AppDataStore.isAgeRestrictionBlockEnabled(): Boolean {
  val userConfig = getUserRemoteConfigInfo()
  // With no stored remote config, the default configuration's flag applies.
  return userConfig?.enableAgeRestrictionBlock ?: UserConfiguration.Default.enableAgeRestrictionBlock
}

/** The stored onboarding info marks the learner as under the age limit (under thirteen). */
suspend fun AppDataStore.isUnderThirteenAgeRestricted(): Boolean = getOnboardingInfo()?.ageRestricted == true
