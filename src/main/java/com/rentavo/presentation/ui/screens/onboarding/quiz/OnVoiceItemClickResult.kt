/*
 * Returns the sample resource to play for a tapped voice card.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice

internal fun onVoiceItemClickResult(card: SelectedVoice) =
    card.sampleRes
