package unnamed

import com.rentavo.chat.model.PronunciationFeedback
import com.rentavo.chat.model.PronunciationFeedback.FeedbackColor

/** The score of the whole answer; null when the answer has none. */
fun PronunciationDto.parseWordFeedback(): Header? =
    header?.let { dto -> dto.text?.let { Header(it, dto.score ?: 0, FeedbackColor.of(dto.color)) } }

/** Every scored word of the answer; a word without text is dropped. */
fun PronunciationDto.mapPronunciationFeedback(): List<PronunciationWord> = content?.words.orEmpty().mapNotNull { word ->
    PronunciationWord(
        word.text ?: return@mapNotNull null,
        word.score ?: 0,
        FeedbackColor.of(word.color),
        word.audioStart ?: 0.0,
        word.audioEnd ?: 0.0,
        word.syllables.orEmpty().map { syllable ->
            PronunciationFeedback.Syllable(
                syllable.text.orEmpty(),
                syllable.phones.orEmpty().map {
                    PronunciationScoreItem(it.text.orEmpty(), it.score ?: 0, FeedbackColor.of(it.color), it.feedback.orEmpty())
                },
            )
        },
        word.startIndex ?: 0,
        word.endIndex ?: 0,
        null,
    )
}

/** The words that did not get the best mark. */
fun PronunciationDto.filterErrorFeedback(): List<PronunciationWord> =
    mapPronunciationFeedback().filter { it.color != FeedbackColor.First }
