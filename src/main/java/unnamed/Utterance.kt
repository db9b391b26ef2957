/*
 * A speech event carrying visemes, captions and an optional message index.
 */
package unnamed

data class Utterance(
    val visemes: List<Viseme>,
    val messageIndex: Int?,
    val captions: List<TextSpan>
) : SpeechEvent
