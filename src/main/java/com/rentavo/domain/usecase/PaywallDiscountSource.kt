package com.rentavo.domain.usecase

/**
 * Where a paywall discount comes from: the entry offer shown when the paywall is reached, or the
 * offer made when the user dismisses the paywall.
 */
enum class PaywallDiscountSource { ENTRY, DISMISS }
