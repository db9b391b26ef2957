package unnamed

/** A word of a pronunciation card's practice text, as the takeaway screen shows it. */
data class PracticeWordEntity(
    val word: String,
    val translation: String?,
    val pronunciation: String?,
    val audioUrl: String?,
)
