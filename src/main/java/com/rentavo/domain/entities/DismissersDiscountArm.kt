package com.rentavo.domain.entities

/**
 * The experiment arm of the discount offered to users who dismiss the paywall.
 */
enum class DismissersDiscountArm {
    NOT_IN_EXP,
    ALL_DISCOUNTED,
}
