/*
 * Maps the chat model's PronunciationFeedback to the parcelable PronunciationFeedbackUi. The
 * public extension copies the top-level fields and converts both word lists with the private
 * toWordUi. Audio locations go through AudioLocationMapper.toUi and stay null when absent. clean
 * trims non-letter, non-digit characters from both ends of a word.
 */
package unnamed

import com.rentavo.chat.model.PronunciationFeedback
import com.rentavo.presentation.parcelable.AudioLocationMapper
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi.WordUi

/** The chat's pronunciation feedback as the feedback sheet shows it, field for field. */
fun PronunciationFeedback.toPronunciationFeedbackUi(): PronunciationFeedbackUi =
    PronunciationFeedbackUi(
        text = text,
        audioLocation = audioLocation?.let(AudioLocationMapper::toUi),
        isAudio = isAudio,
        header = header?.let { PronunciationFeedbackUi.HeaderUi(it.text, it.score, it.color) },
        allWords = allWords.map { it.toWordUi() },
        mistakeWords = mistakeWords.map { it.toWordUi() },
    )

/**
 * filterIsInstance keeps only PronunciationFeedback.Syllable entries, so any other entry in
 * syllables is dropped instead of failing a cast. Each kept syllable copies its phones' text,
 * score, colour and feedback.
 */
private fun PronunciationWord.toWordUi(): WordUi =
    WordUi(
        text = text,
        score = score,
        color = color,
        audioStartSec = audioStart,
        audioEndSec = audioEnd,
        syllables = syllables.filterIsInstance<PronunciationFeedback.Syllable>().map { syllable ->
            WordUi.SyllableUi(
                syllable.text,
                syllable.phones.map { WordUi.SyllableUi.PhoneUi(it.text, it.score, it.color, it.feedback) },
            )
        },
        startIndex = startIndex,
        endIndex = endIndex,
        audioLocation = audioLocation?.let(AudioLocationMapper::toUi),
    )

/** The word without the punctuation around it ("Hello," gives "Hello"), as saved words are kept. */
fun String.clean(): String = trim { !it.isLetterOrDigit() }
