package com.rentavo.domain.entities

/**
 * Where the app goes after the splash screen. The splash screen branches on the ordinal, so the
 * order is that of its branches: the welcome screen, onboarding, the main screen, the sign-in for
 * an existing user.
 */
enum class AppStartDestination { Initial, Onboarding, Main, ExistingUserLogin }
