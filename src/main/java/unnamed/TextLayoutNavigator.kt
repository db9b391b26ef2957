/*
 * Finds whole-line ranges in laid-out text relative to an offset. getRange moves forward to the
 * line that starts at or after the offset, and getSize moves backward to the line that ends at or
 * before it. adjustForDirection returns a line's start or its last character index, depending on
 * whether the requested direction differs from the paragraph's direction. layoutResult must be set
 * before either call.
 */
package unnamed

import androidx.compose.ui.text.style.ResolvedTextDirection

internal class TextLayoutNavigator : ReceiverMenuBinder() {
    lateinit var layoutResult: TextLayout2

    override fun getRange(i: Int): IntArray? {
        if (getText().isNotEmpty() && i < getText().length) {
            val textDirection = rtl
            var offset: Int
            if (i < 0) {
                offset = layoutResult.multiParagraph.getLineForOffset(0)
            } else {
                offset = layoutResult.multiParagraph.getLineForOffset(i)
                if (adjustForDirection(offset, textDirection) != i) {
                    offset++
                }
            }
            if (offset < layoutResult.multiParagraph.lineCount) {
                return pairOf(
                    adjustForDirection(offset, textDirection),
                    adjustForDirection(offset, ltr) + 1
                )
            }
        }
        return null
    }

    override fun getSize(i: Int): IntArray? {
        if (getText().isNotEmpty() && i > 0) {
            val textDirection = ltr
            var offset: Int
            if (i > getText().length) {
                offset = layoutResult.multiParagraph.getLineForOffset(getText().length)
            } else {
                offset = layoutResult.multiParagraph.getLineForOffset(i)
                if (adjustForDirection(offset, textDirection) + 1 != i) {
                    offset--
                }
            }
            if (offset >= 0) {
                return pairOf(
                    adjustForDirection(offset, rtl),
                    adjustForDirection(offset, ltr) + 1
                )
            }
        }
        return null
    }

    fun adjustForDirection(i: Int, direction: ResolvedTextDirection): Int {
        return if (direction != layoutResult.getParagraphDirection(layoutResult.getLineStart(i))) {
            layoutResult.getLineStart(i)
        } else {
            layoutResult.getLineEnd(i) - 1
        }
    }

    companion object {
        var instance: TextLayoutNavigator? = null
        private val rtl = ResolvedTextDirection.Rtl
        private val ltr = ResolvedTextDirection.Ltr
    }
}
