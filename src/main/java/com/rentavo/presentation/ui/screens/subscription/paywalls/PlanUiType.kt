package com.rentavo.presentation.ui.screens.subscription.paywalls

/** The plan lengths a paywall offers. */
enum class PlanUiType { Month, ThreeMonth, Year }
