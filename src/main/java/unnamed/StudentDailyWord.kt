/*
 * Holds one daily word for a student with its text, translation, media, labels and completion
 * flag. In toString every field is printed, but audioBase64 is wrapped in Base64Data rather than
 * inlined as the raw string.
 */
package unnamed

data class StudentDailyWord(
    val wordId: String,
    val text: String,
    val translation: String,
    val definition: String,
    val example: String,
    val phones: String,
    val gifUrl: String,
    val isCompleted: Boolean,
    val labels: StudentLabels,
    val audioBase64: String,
    val usageContext: String?,
    val usageDate: String,
) {
    override fun toString(): String {
        return "StudentDailyWord(wordId=$wordId, text=$text, translation=$translation, definition=$definition, example=$example, phones=$phones, gifUrl=$gifUrl, isCompleted=$isCompleted, labels=$labels, audioBase64=${Base64Data(audioBase64)}, usageContext=$usageContext, usageDate=$usageDate)"
    }
}
