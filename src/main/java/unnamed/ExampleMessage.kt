/*
 * Example message with text and an audio URL that may be null.
 */
package unnamed

data class ExampleMessage(
    val text: String,
    val audioUrl: String?,
)
