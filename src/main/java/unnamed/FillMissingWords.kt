/*
 * Card data for a fill-missing-words practice, with its text, blanks, options and result.
 */
package unnamed

import com.rentavo.domain.gateway.CardType

public data class FillMissingWords(
    override val type: CardType = CardType.FILL_MISSING_WORDS,
    val title: String,
    val instructions: String,
    val practiceText: String,
    val hint: String,
    val videoUrl: String?,
    override val starred: Boolean,
    val textWithMissingWords: String?,
    val studentAudioUrl: String?,
    val blanks: ArrayList<PracticeWord>,
    val result: PracticeResult?,
    val options: List<String>?
) : Card()
