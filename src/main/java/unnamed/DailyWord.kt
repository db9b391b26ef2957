/*
 * A slide that holds one daily word value and whose type is always DAILY_WORD. Equality and
 * hashing combine that type with the value, so two instances match when their values match.
 */
package unnamed

import com.rentavo.domain.gateway.SlideType

class DailyWord(val value: DailyWordValue) : SlideBase() {
    override val name: SlideType = SlideType.DAILY_WORD

    override fun toString(): String {
        return "DailyWord(name=$name, value=$value)"
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyWord) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }
}
