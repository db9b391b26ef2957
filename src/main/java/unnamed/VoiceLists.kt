package unnamed

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice

/** The voices offered for each English type, in the order the voice screen lists them. */
object VoiceLists {
    val americanVoices: List<SelectedVoice> = listOf(SelectedVoice.Classic_American)
    val britishVoices: List<SelectedVoice> = listOf(SelectedVoice.Classic_British)
}
