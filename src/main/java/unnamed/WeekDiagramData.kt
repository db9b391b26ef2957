/*
 * Values for one week in the diagram. JvmOverloads generates Java constructors that can omit the
 * trailing defaulted fields.
 */
package unnamed

data class WeekDiagramData @JvmOverloads constructor(
    val weekName: String,
    val fraction: Float,
    val totalWords: Int,
    val increaseFraction: Float = 0f,
    val increaseValue: Int = 0,
    val isLastWeek: Boolean = false
)
