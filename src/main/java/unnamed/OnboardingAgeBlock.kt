package unnamed

/**
 * The learner may not go on with the onboarding: the age restriction block is on and the stored
 * onboarding info marks the learner as under the age limit.
 */
fun OnboardingInfoEntity.isBlockedByAge(isAgeRestrictionBlockEnabled: Boolean): Boolean =
    isAgeRestrictionBlockEnabled && ageRestricted == true
