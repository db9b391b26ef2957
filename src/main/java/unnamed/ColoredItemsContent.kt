/*
 * Renders each tag of a progress summary as a small text chip inside a composable lambda, with
 * variant 0 using the primary tag style and any other variant the secondary one. Both branches
 * follow the same flow: ask the composer whether to run, map each tag's color name to a color
 * constant, read typography from a composition local, and emit padded text on a rounded colored
 * background; otherwise the group is skipped.
 */
package unnamed

class ColoredItemsContent(private val items: ProgressSummary, private val variant: Byte) :
    InvokeFunction3<LayoutScope, Composer, Int, Unit> {
    override fun invoke(scope: LayoutScope, rawComposer: Composer, changed: Int) {
        when (variant.toInt()) {
            0 -> {
                val composer = rawComposer as ComposerImpl
                // The second argument is false only when bits 0 and 4 of changed are exactly 16,
                // so changed 16 gives false and changed 17 gives true.
                if (composer.shouldExecute(changed and 1, changed and 17 != 16)) {
                    (items.tags as ArrayList<ColoredTag>).forEach { tag ->
                        val color = when (tag.color) {
                            "red" -> ColorConstants.tagRed
                            "orange" -> ColorConstants.tagOrange
                            else -> ColorConstants.tagDefault
                        }
                        // The color match is exact and case-sensitive, so "Red" or an empty string
                        // falls to tagDefault; tags must be an ArrayList at runtime or the cast
                        // throws.
                        val label = tag.label
                        val style = (composer.consume(CodecHolder.typographyLocal) as AppTypography).primaryTagStyle
                        // Padding is applied after clip and background, so the colored rounded
                        // area includes the 2.0 inset around the label; the other text parameters
                        // stay at their defaults.
                        TextComposables.text(
                            label,
                            PaddingModifiers.padding(
                                BackgroundModifiers.background(
                                    ClipModifiers.clip(Modifier, ShapeFactory.rounded(6.0f)),
                                    color,
                                    ShapeConstants.rectangle
                                ),
                                2.0f
                            ),
                            0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            style, composer, 0, 0, 131068)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = rawComposer as ComposerImpl
                if (composer.shouldExecute(changed and 1, changed and 17 != 16)) {
                    (items.tags as ArrayList<ColoredTag>).forEach { tag ->
                        val color = when (tag.color) {
                            "red" -> ColorConstants.tagRed
                            "orange" -> ColorConstants.tagOrange
                            else -> ColorConstants.tagDefault
                        }
                        val label = tag.label
                        // This is the only difference from variant 0: the secondary tag style.
                        val style = (composer.consume(CodecHolder.typographyLocal) as AppTypography).secondaryTagStyle
                        TextComposables.text(
                            label,
                            PaddingModifiers.padding(
                                BackgroundModifiers.background(
                                    ClipModifiers.clip(Modifier, ShapeFactory.rounded(6.0f)),
                                    color,
                                    ShapeConstants.rectangle
                                ),
                                2.0f
                            ),
                            0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            style, composer, 0, 0, 131068)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
