package unnamed

/**
 * Equality and hash depend only on words, compared element by element.
 */
class ExampleWordsContent(val words: List<String>) : ExampleMessagesBase {

    override fun equals(obj: kotlin.Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ExampleWordsContent) {
            return false
        }
        val other = obj
        if (this.words != other.words) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.words.hashCode()
    }

    override fun toString(): String {
        // The printed label is ExampleWords, without Content.
        return "ExampleWords(words=" + this.words + ")"
    }
}
