/*
 * Slide carrying a word string. slideType is always WORD, so equality and hashing in practice vary
 * only with value.
 */
package unnamed

import com.rentavo.domain.gateway.SlideType

class WordSlide(val value: String) : SlideBase() {
    val slideType: SlideType = SlideType.WORD

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WordSlide) return false
        return slideType == other.slideType && value == other.value
    }

    override fun hashCode(): Int {
        var result = slideType.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        // The string shows slideType under the label name.
        return "Word(name=$slideType, value=$value)"
    }
}
