package com.rentavo.presentation.features.streak

/** A streak goal's state as the streak screens read it: the backend's goal statuses. */
enum class StreakGoalStatusUi { ACTIVE, COMPLETED, ENDED }
