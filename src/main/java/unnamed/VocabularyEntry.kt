/*
 * Pairs a student's message, with an optional audio URL, with its improved form for one indexed
 * takeaway card of a given type.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType

data class VocabularyEntry(
    override val index: Int,
    val type: TakeawayCardType,
    val title: String,
    val studentMessage: String,
    val studentAudioUrl: String?,
    val improvedMessage: String
) : Indexed {
    override fun toString(): String =
        "MyMessageVocabularyEntity(index=$index, type=$type, title=$title, studentMessage=$studentMessage, studentAudioUrl=$studentAudioUrl, improvedMessage=$improvedMessage)"
}
