/*
 * Holds default text style values and merges override arguments into an existing span style,
 * returning the same object when nothing would change. Packed sizes and spacings count as
 * unspecified when their unit bits are zero, and colors count as unspecified at 16L. An argument
 * in either state, or a null one, keeps the style's current value. merge runs one large equality
 * check first and calls buildStyle only when some argument differs. buildStyle resolves the
 * foreground from the brush or color and takes every other attribute from the argument or the
 * style. Two helpers interpolate packed text units, either by picking one end or numerically.
 */
package unnamed

val DefaultFontSize: Long = UnitMath.sp(14)

val ZeroFontSize: Long = UnitMath.sp(0)

val DefaultColor: Long = StandardColors.background

// 16L marks an unspecified color.
val DefaultBrush: ForegroundStyle =
    if (StandardColors.foreground != 16L) ColorForeground(StandardColors.foreground) else UnspecifiedMeasure.INSTANCE

// Returns the style itself when no argument would change it; a packed size whose
// unit bits (0xff00000000) are zero counts as unspecified.
fun merge(
    style: SpanAttributes,
    color: Long,
    brush: FillBrush?,
    alpha: Float,
    fontSize: Long,
    fontWeight: FontWeightValue?,
    fontStyle: FontStyleValue?,
    fontSynthesis: FontSynthesisValue?,
    fontFamily: FontFamilyValue?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShiftValue?,
    textGeometricTransform: GeometricTransformValue?,
    localeList: LocaleListValue?,
    background: Long,
    textDecoration: TextDecorationValue?,
    shadow: ShadowValue?,
    platformStyle: PlatformSpanValue?,
    drawStyle: DrawStyleValue?
): SpanAttributes {
    // Each clause holds when its argument would leave that attribute as it is. A specified color
    // forces a rebuild only when no brush is given, and any brush that differs from the current
    // foreground's brush also forces one.
    if (((fontSize and 0xff00000000L) == 0L || TextUnitValue.same(fontSize, style.fontSize)) &&
        !(brush == null && color != 16L && !ColorMath.sameColor(color, style.textForegroundStyle.color())) &&
        (fontStyle == null || fontStyle == style.fontStyle) &&
        (fontWeight == null || fontWeight == style.fontWeight) &&
        (fontFamily == null || fontFamily === style.fontFamily) &&
        ((letterSpacing and 0xff00000000L) == 0L || TextUnitValue.same(letterSpacing, style.letterSpacing)) &&
        (textDecoration == null || textDecoration == style.textDecoration) &&
        brush == style.textForegroundStyle.brush() &&
        (brush == null || alpha == style.textForegroundStyle.alpha()) &&
        (fontSynthesis == null || fontSynthesis == style.fontSynthesis) &&
        (fontFeatureSettings == null || fontFeatureSettings == style.fontFeatureSettings) &&
        (baselineShift == null || baselineShift == style.baselineShift) &&
        (textGeometricTransform == null || textGeometricTransform == style.textGeometricTransform) &&
        (localeList == null || localeList == style.localeList) &&
        (background == 16L || ColorMath.sameColor(background, style.background)) &&
        (shadow == null || shadow == style.shadow) &&
        (platformStyle == null || platformStyle == style.platformStyle) &&
        (drawStyle == null || drawStyle == style.drawStyle)
    ) {
        return style
    }
    return buildStyle(
        style, color, brush, alpha, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
        fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
        textDecoration, shadow, platformStyle, drawStyle
    )
}

private fun buildStyle(
    style: SpanAttributes,
    color: Long,
    brush: FillBrush?,
    alpha: Float,
    fontSize: Long,
    fontWeight: FontWeightValue?,
    fontStyle: FontStyleValue?,
    fontSynthesis: FontSynthesisValue?,
    fontFamily: FontFamilyValue?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShiftValue?,
    textGeometricTransform: GeometricTransformValue?,
    localeList: LocaleListValue?,
    background: Long,
    textDecoration: TextDecorationValue?,
    shadow: ShadowValue?,
    platformStyle: PlatformSpanValue?,
    drawStyle: DrawStyleValue?,
): SpanAttributes {
    // A solid brush becomes a color with alpha applied, or unspecified if that gives 16L. A shader
    // brush keeps its own alpha, and any other brush type reaches the no-match error. With no
    // brush, a specified color is used.
    val span: ForegroundStyle = when {
        brush != null && brush is SolidFill -> {
            ColorBlending.withAlpha(brush.color, alpha)
                .takeIf { it != 16L }
                ?.let { ColorForeground(it) }
                ?: UnspecifiedMeasure.INSTANCE
        }

        brush != null && brush is ShaderFill -> {
            BrushForeground(brush, alpha)
        }
        brush != null -> {
            BranchErrors.noMatch()
        }
        color != 16L -> ColorForeground(color)
        else -> UnspecifiedMeasure.INSTANCE
    }

    val current = style.textForegroundStyle
    // A new shader brush over an existing one inherits the old alpha when its own alpha is NaN. A
    // non-brush span over a brush foreground, or an unspecified span, keeps the current
    // foreground; otherwise the new span replaces it.
    val mergedSpan =
        if (span is BrushForeground && current is BrushForeground) {
            BrushForeground(span.shaderBrush, span.brushAlpha.takeIf { !it.isNaN() } ?: current.brushAlpha)
        } else if ((span !is BrushForeground || current is BrushForeground) &&
            (span !is BrushForeground && current is BrushForeground || span == UnspecifiedMeasure.INSTANCE)
        ) {
            current
        } else {
            span
        }

    return SpanAttributes(
        mergedSpan,
        if ((fontSize and 0xff00000000L) == 0L) style.fontSize else fontSize,
        fontWeight ?: style.fontWeight,
        fontStyle ?: style.fontStyle,
        fontSynthesis ?: style.fontSynthesis,
        fontFamily ?: style.fontFamily,
        fontFeatureSettings ?: style.fontFeatureSettings,
        if ((letterSpacing and 0xff00000000L) == 0L) style.letterSpacing else letterSpacing,
        baselineShift ?: style.baselineShift,
        textGeometricTransform ?: style.textGeometricTransform,
        localeList ?: style.localeList,
        if (background == 16L) style.background else background,
        textDecoration ?: style.textDecoration,
        shadow ?: style.shadow,
        style.platformStyle ?: platformStyle,
        drawStyle ?: style.drawStyle,
    )
}

fun lerpDiscrete(a: Any?, b: Any?, fraction: Float): Any? {
    // Any fraction below 0.5, negatives included, picks a; 0.5 and above pick b.
    return if (fraction < 0.5) a else b
}

fun lerpTextUnit(start: Long, stop: Long, fraction: Float): Long {
    val type = start and 0xff00000000L
    return if (type == 0L || (stop and 0xff00000000L) == 0L) {
        // One or both sizes are unspecified, so they cannot be interpolated;
        // the first is used if fraction < 0.5, otherwise the second.
        (lerpDiscrete(TextUnitValue(start), TextUnitValue(stop), fraction) as TextUnitValue).packed
    } else {
        // Both units are specified here, so their types must match before the values are
        // interpolated and repacked with the start's type.
        UnitMath.requireSameType(start, stop)
        UnitMath.pack(type, UnitMath.lerp(TextUnitValue.value(start), TextUnitValue.value(stop), fraction))
    }
}
