/*
 * Holds the data for one fill-in-the-missing-words practice card: media links, the gapped text
 * with its blanks and options, a hint, the result state and a starred flag.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType

data class FillMissingWordsEntity(
    override val index: Int,
    val type: TakeawayCardType,
    val title: String,
    val practiceText: String,
    val instructions: String,
    val videoUrl: String?,
    val studentAudioUrl: String?,
    val textWithMissingWords: String?,
    val blanks: List<Any>,
    val hint: String,
    val result: ResultUiState?,
    val starred: Boolean,
    val options: List<String>?,
): Indexed
