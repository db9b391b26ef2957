package com.rentavo.presentation.ui.screens.main.userprofile

/** The profile's three stat cards, handed to the card click. */
enum class ProgressStatCardType { Streak, Gems, Stars }
