/*
 * Holds a titled, typed list of words at a given index and implements Indexed; equality, hash and
 * text form all cover the four values.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType

public class ExampleWordsEntity(
    override val index: Int,
    public val type: TakeawayCardType,
    public val title: String,
    public val words: ArrayList<Any?>,
) : Indexed {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExampleWordsEntity) return false
        return index == other.index
                && title == other.title
                && type == other.type
                && words == other.words
    }

    public override fun hashCode(): Int {
        // The hash takes the fields in the same order that equals compares them, multiplying the
        // running result by 31 before each addition, so equal instances hash alike.
        var result = index.hashCode()
        result = 31 * result + (title.hashCode())
        result = 31 * result + (type.hashCode())
        result = 31 * result + (words.hashCode())
        return result
    }

    public override fun toString(): String =
            "ExampleWordsEntity(index=$index, title=$title, type=$type, words=$words)"
}
