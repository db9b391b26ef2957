/*
 * Slide that wraps a SlideValue and fixes slideType to SKILLS. Equality and hashing use both
 * slideType and value, so two SkillsSlide objects are equal exactly when their values are equal.
 */
package unnamed

import com.rentavo.domain.gateway.SlideType

class SkillsSlide(
    val value: SlideValue,
) : SlideBase() {
    val slideType: SlideType = SlideType.SKILLS

    /**
     * Returns `true` if this object is equal to the given [other] object.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SkillsSlide &&
            this.slideType == other.slideType &&
            this.value == other.value
    }

    override fun hashCode(): Int {
        var result = slideType.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * The text prints the slide type under the key "name", inside "Skills(...)".
     */
    override fun toString(): String = "Skills(name=" + this.slideType + ", value=" + this.value + ')'
}
