package com.rentavo.presentation.revenue.paywall

/** What a paywall event decided about the discount popup: `PopupOffered` or `PopupSkipped`. */
interface PaywallDiscountEvent
