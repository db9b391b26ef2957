package com.rentavo.presentation.ui.screens.onboarding.quiz

/** How a quiz message card's audio plays: not at all, at normal speed, or slowed down. */
enum class PlaybackMode { Idle, Playing, PlayingSlow }
