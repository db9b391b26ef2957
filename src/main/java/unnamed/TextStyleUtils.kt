/*
 * Merges optional paragraph style overrides into an AnnotatedTextSource, treating 0, null and any
 * line height with bits 32..39 clear as unspecified. If every argument is unspecified or equal to
 * the base, the base instance itself comes back and nothing is allocated; otherwise each field
 * takes the argument when specified and the base value when not.
 */
package unnamed

internal object TextStyleUtils {

    /**
     * The value copyWith reads as unspecified for every Int argument.
     */
    val Unspecified = 0
    val Infinity = LongUtils.Infinity

    /**
     * Returns [base] itself when no given value changes it, else a copy in which every
     * unspecified value (0, null, or a line height without type bits) keeps the base's value.
     */
    fun copyWith(
        base: AnnotatedTextSource,
        textAlign: Int,
        textDirection: Int,
        lineHeight: Long,
        textIndent: TextIndent?,
        platformStyle: PlatformStyle?,
        lineHeightStyle: LineHeightStyle?,
        lineBreak: Int,
        hyphens: Int,
        lineBreakStyle: LineBreakStyle?,
    ): AnnotatedTextSource {
        // Must test the same unspecified rules as the branch below, or a changed value could be
        // dropped by returning base.
        return if ((textAlign == Unspecified || textAlign == base.alignment) &&
            ((lineHeight and 0xff00000000L) == 0L || lineHeight == base.lineHeight) &&
            (textIndent == null || textIndent == base.textIndent) &&
            (textDirection == Unspecified || textDirection == base.textDirection) &&
            (platformStyle == null || platformStyle == base.platformStyle) &&
            (lineHeightStyle == null || lineHeightStyle == base.lineHeightStyle) &&
            (lineBreak == Unspecified || lineBreak == base.lineBreak) &&
            (hyphens == Unspecified || hyphens == base.hyphens) &&
            (lineBreakStyle == null || lineBreakStyle == base.lineBreakStyle)
        ) {
            base
        } else {
            AnnotatedTextSource(
                alignment = if (textAlign == Unspecified) base.alignment else textAlign,
                textDirection = if (textDirection == Unspecified) base.textDirection else textDirection,
                lineHeight = if ((lineHeight and 0xff00000000L) == 0L) {
                    base.lineHeight
                } else {
                    lineHeight
                },
                textIndent = textIndent ?: base.textIndent,
                platformStyle = platformStyle ?: base.platformStyle,
                lineHeightStyle = lineHeightStyle ?: base.lineHeightStyle,
                lineBreak = if (lineBreak == Unspecified) base.lineBreak else lineBreak,
                hyphens = if (hyphens == Unspecified) base.hyphens else hyphens,
                lineBreakStyle = lineBreakStyle ?: base.lineBreakStyle,
            )
        }
    }
}
