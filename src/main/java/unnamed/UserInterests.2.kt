package unnamed

/**
 * Fields are read-only; a changed isChecked needs a copy.
 */
data class UserInterests(
    val interestId: String,
    val name: String,
    val imageUrl: String,
    val isChecked: Boolean,
)
