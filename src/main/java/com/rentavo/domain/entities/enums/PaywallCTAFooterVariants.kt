package com.rentavo.domain.entities.enums

/**
 * The text under the paywall's call to action.
 */
enum class PaywallCTAFooterVariants {
    SUBSCRIBE_NOW,
}
