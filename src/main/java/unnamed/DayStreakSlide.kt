/*
 * A slide of type SlideType.DAY_STREAK that wraps a DayStreakValue; equality and hashing combine
 * the fixed slide type with the value, so two slides match when their values match.
 */
package unnamed

import com.rentavo.domain.gateway.SlideType

class DayStreakSlide(
    val value: DayStreakValue
) : SlideBase() {
    override val slideType = SlideType.DAY_STREAK

    override fun equals(other: Any?): Boolean {
        return this === other || (other is DayStreakSlide && slideType == other.slideType && value == other.value)
    }

    override fun hashCode(): Int = 31 * slideType.hashCode() + value.hashCode()

    override fun toString(): String = "DayStreak(name=$slideType, value=$value)"
}
