/*
 * Plain value holding one selectable interest and whether it is checked.
 */
package unnamed

data class UserInterests2(
    val interestId: String,
    val name: String,
    val imageUrl: String,
    val isChecked: Boolean,
)
