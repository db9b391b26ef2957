package com.rentavo.presentation.ui.screens.main.settings.lessonsettings

import com.rentavo.app.R

/**
 * A voice the tutor speaks in: [id] as the backend stores it (the settings' selected voice), the
 * name the voice screen shows and the clip it plays as a sample; the speaking speed screen plays
 * the voice's clip of each speed.
 */
enum class SelectedVoice(
    val id: String,
    val nameRes: Int,
    val sampleRes: Int,
    val slowResId: Int,
    val mediumResId: Int,
    val fastResId: Int,
) {
    Classic_American(
        "classic_american", R.string.str_classic, R.raw.american_classic_type,
        R.raw.american_classic_slow, R.raw.american_classic_medium, R.raw.american_classic_fast,
    ),
    Classic_British(
        "classic_british", R.string.str_classic, R.raw.british_classic_type,
        R.raw.british_classic_slow, R.raw.british_classic_medium, R.raw.british_classic_fast,
    ),
    ;

    companion object {
        /** The voice stored as [name], matched on its id or its name in any case; null when unknown. */
        fun findVoiceByName(name: String?): SelectedVoice? =
            entries.firstOrNull { it.id.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }
    }
}
