/*
 * Edit command that writes composing text into a ChunkConfig buffer. It replaces the active
 * composition, or the selection when there is none, and marks the inserted text as the new
 * composition. It then moves the cursor relative to that text by newCursorPosition, clamped to the
 * text bounds. Equality and hash use only the text string and the offset.
 */
package unnamed

public class SetComposingTextCommand(
    text: String,
    public val newCursorPosition: Int,
) : EditCommand {
    /**
     * Wraps the raw text in AnnotatedText; apply, equals and hashCode all read it back through
     * .text.
     */
    public val composingText: AnnotatedText = AnnotatedText(text)

    public override fun apply(buffer: ChunkConfig) {
        val validatedText: String = composingText.text
        val start: Int = buffer.compositionStart
        // -1 means there is no active composition, so the selection is replaced
        if (start == -1) {
            // Captured before replace, so the new composition starts where the inserted text
            // begins.
            val selectionStart: Int = buffer.selectionStart
            buffer.replace(
                selectionStart,
                buffer.selectionEnd,
                validatedText,
            )
            // Empty text sets no composition range.
            if (!validatedText.isEmpty()) {
                buffer.setComposition(
                    selectionStart,
                    selectionStart + validatedText.length,
                )
            }
        } else {
            buffer.replace(
                start,
                buffer.compositionEnd,
                validatedText,
            )
            if (!validatedText.isEmpty()) {
                buffer.setComposition(start, start + validatedText.length)
            }
        }
        // Despite their names, these read the selection after the replace; a collapsed selection
        // yields its index as the cursor, and any other selection yields -1.
        val compositionEnd: Int = buffer.selectionStart
        val compositionStart: Int = buffer.selectionEnd
        val cursorPosition: Int =
            if (compositionEnd == compositionStart) compositionStart else -1
        // A positive offset counts from the cursor, anything else from the cursor minus the text
        // length; with cursor 5 and text "hi", 1 gives 5 and 0 gives 3. The result is clamped to
        // 0..textLayout.length, so -1+0-2 becomes 0.
        val clampedCursorPosition: Int = FloatMath.clamp(
            if (newCursorPosition > 0) cursorPosition + newCursorPosition - 1 else cursorPosition +
                newCursorPosition - validatedText.length,
            0,
            buffer.textLayout.length,
        )
        // Collapses the selection to that single point.
        buffer.setSelection(clampedCursorPosition, clampedCursorPosition)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetComposingTextCommand) {
            return false
        }
        val that = other
        if (composingText.text != that.composingText.text) {
            return false
        }
        if (newCursorPosition != that.newCursorPosition) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var res = composingText.text.hashCode()
        res = res * 31 + newCursorPosition
        return res
    }

    public override fun toString(): String = "SetComposingTextCommand(text='" +
        composingText.text + "', newCursorPosition=" + newCursorPosition + ')'
}
