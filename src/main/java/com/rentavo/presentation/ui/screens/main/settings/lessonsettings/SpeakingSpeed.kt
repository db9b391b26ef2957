package com.rentavo.presentation.ui.screens.main.settings.lessonsettings

/** The tutor's speaking speed, fastest first; [value] is the voice speed the backend stores. */
enum class SpeakingSpeed(val value: String) {
    Normal("normal"),
    Relaxed("relaxed"),
    Slow("slow"),
}
