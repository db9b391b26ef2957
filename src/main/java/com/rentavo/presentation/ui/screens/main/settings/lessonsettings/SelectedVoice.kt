package com.rentavo.presentation.ui.screens.main.settings.lessonsettings

import com.rentavo.app.R

/**
 * A voice the tutor speaks in: [id] as the backend stores it (the settings' selected voice), the
 * name the voice screen shows and the clip it plays as a sample.
 */
enum class SelectedVoice(val id: String, val nameRes: Int, val sampleRes: Int) {
    Classic_American("classic_american", R.string.str_classic, R.raw.american_classic_type),
    Classic_British("classic_british", R.string.str_classic, R.raw.british_classic_type),
}
