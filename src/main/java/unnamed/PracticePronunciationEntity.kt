/*
 * Holds one indexed pronunciation practice card with its practice, the student's audio URL, result
 * and starred flag.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType

data class PracticePronunciationEntity(
    override val index: Int,
    val title: String,
    val type: TakeawayCardType,
    val practice: PracticeEntity,
    val studentAudioUrl: String?,
    val result: ResultUiState?,
    val starred: Boolean,
) : Indexed
