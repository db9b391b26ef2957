package com.rentavo.presentation.ui.screens.main.settings.lessonsettings

import com.rentavo.app.R

/**
 * The tutor's speaking speed, fastest first; [value] is the voice speed the backend stores,
 * [displayNameResId] the name the speaking speed screen shows.
 */
enum class SpeakingSpeed(val value: String, val displayNameResId: Int) {
    Normal("normal", R.string.str_speaking_speed_normal),
    Relaxed("relaxed", R.string.str_speaking_speed_relaxed),
    Slow("slow", R.string.str_speaking_speed_slow),
    ;

    companion object {
        /** The speed stored as [name], matched on its value or its name in any case; null when unknown. */
        fun findSpeedByName(name: String?): SpeakingSpeed? =
            entries.firstOrNull { it.value.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }
    }
}
