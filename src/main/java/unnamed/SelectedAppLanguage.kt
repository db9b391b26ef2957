package unnamed

/** App language selection entry: its [code] and display [name]. */
data class SelectedAppLanguage(
    val code: String,
    val name: String,
)
