package com.rentavo.domain.entities.enums

/**
 * The tutor video the paywall plays.
 */
enum class PaywallVideoVariant {
    SERIOUS_RENTAVO,
    SMILING_RENTAVO,
}
