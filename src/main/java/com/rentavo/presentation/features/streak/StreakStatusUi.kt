package com.rentavo.presentation.features.streak

/** The streak's state as the streak screens read it: the backend's streak statuses. */
enum class StreakStatusUi { ACTIVE, BROKEN, ENDED }
