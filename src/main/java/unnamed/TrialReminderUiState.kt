package unnamed

/**
 * The trial reminder screen's state (TrialReminderViewModel.uiState): the stored reminder texts for
 * the language shown, the push text with the reminder's date, the date, the translate button's
 * title and whether the language is right-to-left. Empty until the texts load.
 */
data class TrialReminderUiState(
    val title: String,
    val button: String,
    val content: String,
    val push: String,
    val toggle: String,
    val translateTitle: String,
    val formattedDate: String,
    val lang: Boolean,
) {
    companion object {
        @JvmField
        val initial = TrialReminderUiState("", "", "", "", "", "", "", false)
    }
}
