package unnamed

import com.rentavo.domain.gateway.SlideType

/**
 * @property name Name of the [SlideType] slide type
 * @property value [VocabularyProgressValue] of the slide
 */
class VocabularyProgress(
    val value: VocabularyProgressValue
) : SlideBase() {
    /**
     * name is the same for every instance, so equality and hash vary only with value.
     */
    override val name: SlideType = SlideType.VOCABULARY_PROGRESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is VocabularyProgress && name == other.name && value == other.value
    }

    /**
     * For example, if value hashes to 0, the result is name.hashCode() * 31.
     */
    override fun hashCode(): Int = name.hashCode() * 31 + value.hashCode()

    override fun toString(): String = "VocabularyProgress(name=$name, value=$value)"
}
