/*
 * Measures a layout in one of two modes picked by kind. Kind 0 takes the maximum width and height
 * of the incoming constraints. Any other kind measures the child whose layout id is "text", takes
 * that child's width, and takes as height the larger of a minimum height and the vertical padding
 * plus the text height. The child's first and last baselines go to the placement.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLines

internal class AdaptiveMeasurePolicy(
    private val content: Callback2?,
    private val kind: Byte,
) : MeasurePolicy {

    override fun measure_3p2s80s(wu: MeasureScope, list: List<*>, l: Long): MeasureResult {
        return when (kind.toInt()) {
            // fills the incoming maximum constraints
            0 -> wu.layout(ZtConstraints.maxWidth(l), ZtConstraints.maxHeight(l), ChildPlacement(list, this, 11))
            else -> {
                // Without content no child is measured, so the width is 0 and the height is the
                // minimum height alone. With content, first throws if no child has the "text" id.
                val textPlaceable = if (content != null) {
                    val textMeasurable =
                        list.first { ModifierHelpers.layoutId(it as Measurable) == "text" } as Measurable

                    textMeasurable.measure(ZtConstraints.copy(l, 0, 0, 0, 0, 11))
                } else {
                    null
                }
                val width = Math.max(textPlaceable?.width ?: 0, 0)
                val minHeight = wu.roundToPx(LayoutDimens.minHeight)
                val textHeight = textPlaceable?.height ?: 0
                // For example, a 48 px minimum, 16 px of padding and a 20 px text give max(48, 36)
                // = 48.
                val height = Math.max(
                    minHeight,
                    wu.toPixelSize(LayoutDimens.verticalPadding) + textHeight
                )
                val j = textPlaceable?.let { it.get(AlignmentLines.FirstBaseline) }
                val j1 = textPlaceable?.let { it.get(AlignmentLines.LastBaseline) }

                wu.layout(width, height, TextPlacement(textPlaceable, null, wu, width, height, j, j1))
            }
        }
    }
}
