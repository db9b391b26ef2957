package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import java.text.Normalizer
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import unnamed.ChatConfig
import unnamed.TextHelpers

class TranscriptionUseCase(
    private val preferences: AppDataStore,
    private val settings: GetSettingsInfoUseCase,
    private val dispatchers: ChatConfig,
) {
    /**
     * Returns a flat list of phoneme tokens. Words missing from the map are dropped, so with
     * {"cat": "k ae1 t"}, "the cat" gives [k, ae1, t].
     */
    suspend operator fun invoke(sentence: String): List<String> = withContext(dispatchers.default) {
        val words = normalizeText(sentence).split(whitespaceRegex).filter { it.isNotEmpty() }
        val lookup =
            preferences.getPronunciationJson("en")
                ?.let {
                    // With no stored JSON, the map is empty and the result is empty. Malformed
                    // JSON throws from decodeFromString.
                    Json.decodeFromString<Map<String, String>>(it)
                } ?: emptyMap()
        // Keys are matched in lowercase, so "Cat" finds "cat", but "cat," does not.
        words.mapNotNull { word -> lookup[word.lowercase()] }
            .flatMap { phonemes -> phonemes.split(whitespaceRegex).filter { it.isNotEmpty() } }
    }

    suspend fun readPrefsOnce(): Pair<Dialect, FeedbackType> {
        val speechPrefs = settings(false).getOrNull()
        val dialect =
            Dialect.entries.firstOrNull { it.id == speechPrefs?.englishDialect }
                ?: Dialect.AMERICAN
        // If settings fail, this looks up with an empty id. Unmatched values fall back to AMERICAN
        // and ARPABET.
        val feedbackName = preferences.getPronunciationFeedback(speechPrefs?.userId ?: "")
        val feedbackType =
            FeedbackType.entries.firstOrNull { it.name == feedbackName }
                ?: FeedbackType.ARPABET
        return dialect to feedbackType
    }

    suspend fun replaceSoundsInSentence(sentence: String): String =
        withContext(dispatchers.default) {
            val phonemized =
                phonemize(
                    normalizeText(sentence),
                    preferences.getPronunciationJson("en")?.let {
                        Json.decodeFromString<Map<String, String>>(it)
                    }
                        ?: emptyMap(),
                )
            phonemized
        }

    private companion object {
        val whitespaceRegex = Regex("\\s+")
        val stressedPhonemesRegex = Regex("^(?:[a-z]{1,3}[0-2]?)(?:\\s+(?:[a-z]{1,3}[0-2]?))*$")

        fun phonemize(sentence: String, dict: Map<String, String>): String {
            val trimmed = sentence.trim()
            val words = whitespaceRegex.split(trimmed).filter { it.isNotEmpty() }
            return buildString {
                for (w in words) {
                    val lower = w.lowercase()
                    dict[lower]
                        ?.also { append(it) }
                        ?: run {
                            // On a miss, a trailing 1 adds ˈ, a 2 adds ˌ and a 0 adds no mark. The
                            // stripped key is looked up again and appended as is when absent.
                            val last = lower.lastOrNull()
                            val hasDigit = last?.isDigit() == true
                            val key = if (hasDigit) TextHelpers.stripStressDigit(lower) else lower
                            val core = dict[key] ?: key
                            if (hasDigit) {
                                when (last) {
                                    '1' -> append("ˈ")

                                    '2' -> append("ˌ")
                                }
                            }
                            append(core)
                        }
                }
            }
        }

        /**
         * NFC merges combining marks into letters where it can, so "é" survives; only marks left
         * uncombined (type Mn) are removed.
         */
        fun normalizeText(input: String): String =
            Normalizer.normalize(input, Normalizer.Form.NFC)
                .asSequence()
                .filterNot { ch -> Character.getType(ch) == Character.NON_SPACING_MARK.toInt() }
                .joinToString("")
    }
}
