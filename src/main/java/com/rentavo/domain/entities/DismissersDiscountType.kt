package com.rentavo.domain.entities

/**
 * Whether a paywall discount is offered once or for a limited time.
 */
enum class DismissersDiscountType {
    ONETIME,
    LIMITED_TIME,
}
