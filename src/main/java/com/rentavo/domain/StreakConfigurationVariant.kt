package com.rentavo.domain

/**
 * Whether the streak is shown.
 */
enum class StreakConfigurationVariant {
    BASELINE,
    HIDDEN,
    VISIBLE,
}
