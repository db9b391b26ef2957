package com.rentavo.domain

/**
 * How a lesson's key takeaways are shown.
 */
enum class KeyTakeawayVariant {
    BASELINE,
    VISIBLE,
}
