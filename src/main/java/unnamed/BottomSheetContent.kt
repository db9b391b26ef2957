/*
 * Implements a two-argument composable body whose behaviour is picked by the variant byte that
 * each of the three constructors fixes. Every constructor stores its eight arguments into the same
 * eight fields, so each field holds a different kind of value per variant and invoke casts it
 * back. Variant 1 lays out a sheet column and, when a drag handle is given, builds a variant-0
 * instance around it with three description strings read from resources. Variant 0 wraps its
 * content in a box with a remembered dismiss action and semantics block. Variant 2 interpolates
 * between two text styles by a fraction read from state and passes the result on.
 */
package unnamed

import com.rentavo.app.R

/** Composable lambda body shared by three call sites; [variant] selects which one runs. */
class BottomSheetContent : Function2<Any?, Any?, Any?> {
    /**
     * Fixed to 0, 1 or 2 by the constructor used; invoke runs the variant-0 and variant-1 branches
     * only on an exact match and the text-style branch for any other value.
     */
    @JvmField val variant: Byte
    /**
     * In variant 2 this slot holds the start StyleSpec, and in variants 0 and 1 the sheet state;
     * the other fields are reused the same way, so a change to one constructor's assignments must
     * be matched by the casts in invoke.
     */
    @JvmField val sheetState: Any?
    @JvmField val onDismiss: Any?
    @JvmField val scope: Any?
    @JvmField val expanded: Boolean
    /**
     * Holds the dismiss description String in variant 0, the animatable in variant 1 and the color
     * state in variant 2; expandLabel, collapseLabel and content are reused in the same way.
     */
    @JvmField val dismissLabel: Any?
    @JvmField val expandLabel: Any?
    @JvmField val collapseLabel: Any?
    @JvmField val content: Any?

    constructor(
        startStyle: StyleSpec,
        endStyle: StyleSpec,
        fraction: ObservedState,
        color: ObservedState,
        overrideColor: Boolean,
        overrideColorState: ObservedState,
        text: SlotContent,
        options: ContentOptions,
    ) {
        // Argument order differs from field order: fraction lands in scope, color in dismissLabel,
        // overrideColor in expanded, overrideColorState in expandLabel, text in collapseLabel and
        // options in content, and invoke's else branch reads them back from exactly these fields.
        variant = 2
        sheetState = startStyle
        onDismiss = endStyle
        scope = fraction
        dismissLabel = color
        expanded = overrideColor
        expandLabel = overrideColorState
        collapseLabel = text
        content = options
    }

    /**
     * Variant 0 keeps each argument in its like-named field; variant 1 creates one of these around
     * its drag handle, passing the three resource strings as the labels and the handle as content.
     */
    constructor(
        sheetState: androidx.compose.material3.r,
        onDismiss: Function0<*>,
        scope: LaunchScope,
        expanded: Boolean,
        dismissLabel: String,
        expandLabel: String,
        collapseLabel: String,
        content: Function2<*, *, *>,
    ) {
        variant = 0
        this.sheetState = sheetState
        this.onDismiss = onDismiss
        this.scope = scope
        this.expanded = expanded
        this.dismissLabel = dismissLabel
        this.expandLabel = expandLabel
        this.collapseLabel = collapseLabel
        this.content = content
    }

    /**
     * Variant 1 stores insets in content, animatable in dismissLabel, dragHandle in expandLabel
     * and sheetContent in collapseLabel; dragHandle may be null, which invoke checks before
     * building the handle.
     */
    constructor(
        insets: Function2<*, *, *>,
        animatable: androidx.compose.animation.core.a,
        sheetState: androidx.compose.material3.r,
        dragHandle: Function2<*, *, *>?,
        sheetContent: androidx.compose.runtime.internal.a,
        onDismiss: Function0<*>,
        scope: LaunchScope,
        expanded: Boolean,
    ) {
        variant = 1
        content = insets
        dismissLabel = animatable
        this.sheetState = sheetState
        expandLabel = dragHandle
        collapseLabel = sheetContent
        this.onDismiss = onDismiss
        this.scope = scope
        this.expanded = expanded
    }

    /**
     * p1 is cast to the ComposeContext and p2 to a Number holding changed flags; every branch
     * works by emitting through the composer and returns Unit, except the foreground case that
     * calls Failures.noWhenBranch and returns null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptyValue = ComposerValues.empty
        when (variant) {
            0.toByte() -> {
                val intValue = (p2 as Number).toInt()
                val scope = this.scope as LaunchScope
                val onDismiss = this.onDismiss as Function0<*>
                val sheetState = this.sheetState as androidx.compose.material3.r
                val composer = p1 as ComposeContext
                // Only bits 0 and 1 of the flags are used: flags 2 give shouldExecute(0, false)
                // because (2 and 3) == 2, while flags 3 give shouldExecute(1, true); when it
                // returns false the whole body is skipped via skipToGroupEnd.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Uses or rather than ||, so every changed check is evaluated even after an
                    // earlier one reports a change.
                    val dismissChanged = composer.changed(sheetState) or composer.changed(onDismiss) or
                        composer.changedInstance(scope)
                    // The dismiss action is rebuilt only when sheetState, onDismiss or scope
                    // changed or the remembered slot returns ComposerValues.empty; otherwise the
                    // stored instance is reused across recompositions.
                    var dismissAction = composer.rememberedValue()
                    if (dismissChanged || dismissAction === emptyValue) {
                        dismissAction = androidx.compose.material3.n(scope, sheetState, onDismiss)
                        composer.updateRememberedValue(dismissAction)
                    }
                    val actionModifier = LambdaModifiers.of(dismissAction as Function0<*>)
                    // Covers all seven inputs handed to BottomSheetSemantics, so changing any
                    // label, the expanded flag, sheetState, onDismiss or scope replaces the
                    // remembered semantics block; a new input added there must be added to this
                    // check too.
                    val labelsChanged = composer.changedFlag(expanded) or composer.changed(sheetState) or
                        composer.changed(dismissLabel as String) or composer.changed(onDismiss) or
                        composer.changed(expandLabel as String) or composer.changedInstance(scope) or
                        composer.changed(collapseLabel as String)
                    var semanticsBlock = composer.rememberedValue()
                    if (labelsChanged || semanticsBlock === emptyValue) {
                        semanticsBlock = BottomSheetSemantics(
                            expanded,
                            sheetState,
                            dismissLabel,
                            expandLabel,
                            collapseLabel,
                            onDismiss,
                            scope,
                        )
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // The semantics block is layered onto the modifier that carries the dismiss
                    // action, so both apply to the box that hosts the content.
                    val modifier = SemanticsModifiers.semantics(actionModifier, true, semanticsBlock as Function1<*, *>)
                    val body = content as Function2<*, *, *>
                    // The content sits in a box aligned by Alignments.boxAlignment.
                    val measurePolicy = BoxLayouts.policyFor(Alignments.boxAlignment, false)
                    val keyHash = ComposeUtils.compositeKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = androidx.compose.ui.b.c(composer, modifier)
                    val factory = androidx.compose.ui.node.d.b
                    // A node is created from factory on insertion and reused on later
                    // compositions; the updaters that follow set its measure policy, locals, key
                    // hash and modifier in the same order as in variant 1.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    // The composite key hash is written on insertion or when the remembered value
                    // no longer equals the current hash, and is left alone otherwise.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // Runs the content lambda inside the node and ends it, so no separate end call
                    // follows in this branch.
                    ComposeHelpers.invokeAndEndNode(0, body, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 1 builds the sheet column: a full-width modifier with insets and layers, an
            // optional drag handle, then the sheet content.
            1.toByte() -> {
                val sheetState = this.sheetState as androidx.compose.material3.r
                val intValue = (p2 as Number).toInt()
                val animatable = dismissLabel as androidx.compose.animation.core.a
                val composer = p1 as ComposeContext
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The insets come from invoking the stored insets lambda with the composer and
                    // 0; its result must be an InsetsValue or the cast throws.
                    val insetsModifier = ModifierExtensions.withInsets(
                        SizeModifiers.fillWidth(BaseModifier.root, 1.0f),
                        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0) as InsetsValue,
                    )
                    // The layer block is remembered keyed only on the animatable instance, so a
                    // new animatable replaces it and any other change reuses it.
                    val animatableChanged = composer.changedInstance(animatable)
                    var layerBlock = composer.rememberedValue()
                    if (animatableChanged || layerBlock === emptyValue) {
                        layerBlock = AnimatableLayerBlock(animatable, 2.toByte())
                        composer.updateRememberedValue(layerBlock)
                    }
                    // The final modifier is built from the insets modifier, the remembered layer
                    // block and a SheetStateLayer for sheetState.
                    val modifier = androidx.compose.ui.graphics.d.a(
                        androidx.compose.ui.graphics.d.a(insetsModifier, layerBlock as Function1<*, *>),
                        SheetStateLayer(sheetState, 0.toByte()),
                    )
                    val dragHandle = expandLabel as Function2<*, *, *>?
                    val sheetContent = collapseLabel as androidx.compose.runtime.internal.a
                    val onDismiss = this.onDismiss as Function0<*>
                    val scope = this.scope as LaunchScope
                    // Children are stacked from the top in a column: first the optional drag
                    // handle, then the sheet content.
                    val measurePolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.columnAlignment, composer, 0)
                    val keyHash = ComposeUtils.compositeKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = androidx.compose.ui.b.c(composer, modifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // Both branches open and close a replace group under distinct keys, so the
                    // group sequence has the same shape whether or not a drag handle is given.
                    if (dragHandle != null) {
                        composer.startReplaceGroup(1352934765)
                        // The strings are read in the order collapse, dismiss, expand, but are
                        // passed to the nested variant-0 instance in its parameter order of
                        // dismiss, expand, collapse.
                        val collapseText = ResourceStrings.getString(composer, R.string.m3c_bottom_sheet_collapse_description)
                        val dismissText = ResourceStrings.getString(composer, R.string.m3c_bottom_sheet_dismiss_description)
                        val expandText = ResourceStrings.getString(composer, R.string.m3c_bottom_sheet_expand_description)
                        ContentWrapper.wrap(
                            AbstractValueEncoder.rememberLambda(
                                2000500644,
                                BottomSheetContent(
                                    sheetState,
                                    onDismiss,
                                    scope,
                                    expanded,
                                    dismissText,
                                    expandText,
                                    collapseText,
                                    dragHandle,
                                ),
                                composer,
                            ),
                            composer,
                            54,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1356009965)
                        composer.endGroup(false)
                    }
                    // The sheet content is invoked after the drag handle and receives
                    // ColumnScopeHolder.instance as its column scope.
                    sheetContent.invoke(ColumnScopeHolder.instance, composer, 6)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Variant 2 reads its inputs back from the reused fields: sheetState and onDismiss
                // as the start and end StyleSpec, scope as the fraction state, dismissLabel as the
                // color state, expandLabel as the override color state, collapseLabel as the slot
                // and content as the options.
                val intValue = (p2 as Number).toInt()
                val composer = p1 as ComposeContext
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val startStyle = sheetState as StyleSpec
                    val endStyle = onDismiss as StyleSpec
                    // The fraction is read from its state on each run, so a changed value yields a
                    // newly interpolated style.
                    val fraction = ((scope as ValueState).value as Number).toFloat()
                    val startSpan = startStyle.span
                    val endSpan = endStyle.span
                    val startForeground = startSpan.foreground
                    val endForeground = endSpan.foreground
                    val startIsBrush = startForeground is BrushForeground
                    // Starts as UnspecifiedForeground.instance and keeps that value when an
                    // interpolated or modulated color equals 16L or the interpolated brush is
                    // null.
                    var foreground: ForegroundStyle? = UnspecifiedForeground.instance
                    // The case depends on the kinds of the two ends: two plain colors are blended,
                    // two brushes are handled by paint type, and one brush with one color takes
                    // the discrete choice between the two whole foregrounds.
                    if (!startIsBrush && endForeground !is BrushForeground) {
                        val color = ColorMath.lerpColor(startForeground.colorValue(), endForeground.colorValue(), fraction)
                        if (color != 16L) {
                            foreground = SolidForeground(color)
                        }
                    } else if (startIsBrush && endForeground is BrushForeground) {
                        val startBrush = startForeground as BrushForeground
                        // The brush itself is chosen discretely while its alpha is interpolated,
                        // and the foreground is then rebuilt according to the chosen brush's type.
                        val brush = StyleLerp.lerpDiscrete(startBrush.brush, endForeground.brush, fraction) as PaintSource?
                        val alpha = Interpolation.lerp(startBrush.alpha, endForeground.alpha, fraction)
                        if (brush != null) {
                            // A SolidPaint becomes a solid foreground again by applying the
                            // interpolated alpha to its color.
                            if (brush is SolidPaint) {
                                val color = ColorAlpha.modulate(brush.color, alpha)
                                if (color != 16L) {
                                    foreground = SolidForeground(color)
                                }
                            } else {
                                // Any paint other than SolidPaint or ShaderPaint reaches
                                // Failures.noWhenBranch, and invoke then returns null instead of
                                // Unit.
                                if (brush !is ShaderPaint) {
                                    Failures.noWhenBranch()
                                    return null
                                }
                                foreground = BrushForeground(brush, alpha)
                            }
                        }
                    } else {
                        foreground = StyleLerp.lerpDiscrete(startForeground, endForeground, fraction) as ForegroundStyle?
                    }
                    val fontFamily = StyleLerp.lerpDiscrete(startSpan.fontFamily, endSpan.fontFamily, fraction) as FontFamilyRef?
                    val fontSize = StyleLerp.lerpUnit(startSpan.fontSize, endSpan.fontSize, fraction)
                    // A missing weight on either end is taken as FontWeightValue.normal, so one
                    // weighted and one unweighted style still interpolate numerically.
                    val startWeight = startSpan.fontWeight ?: FontWeightValue.normal
                    val endWeight = endSpan.fontWeight ?: FontWeightValue.normal
                    // Interpolated weight is kept within 1..1000.
                    val fontWeight = FontWeightValue(
                        Ranges.clamp(Interpolation.lerpInt(fraction, startWeight.weight, endWeight.weight), 1, 1000)
                    )
                    val fontStyle = StyleLerp.lerpDiscrete(startSpan.fontStyle, endSpan.fontStyle, fraction) as FontStyleValue?
                    val fontSynthesis =
                        StyleLerp.lerpDiscrete(startSpan.fontSynthesis, endSpan.fontSynthesis, fraction) as FontSynthesisValue?
                    val fontFeatures = StyleLerp.lerpDiscrete(startSpan.fontFeatures, endSpan.fontFeatures, fraction) as String?
                    val letterSpacing = StyleLerp.lerpUnit(startSpan.letterSpacing, endSpan.letterSpacing, fraction)
                    // A missing baseline shift counts as 0.0f; with only the end set to 0.5f,
                    // Interpolation.lerp receives 0.0f and 0.5f with the fraction.
                    val shiftFrom = startSpan.baselineShift?.shift ?: 0.0f
                    val shiftTo = endSpan.baselineShift?.shift ?: 0.0f
                    val baselineShift = Interpolation.lerp(shiftFrom, shiftTo, fraction)
                    // Missing geometric transforms default to GeometricTransform.none, and scaleX
                    // and skewX are interpolated independently.
                    val startTransform = startSpan.geometricTransform ?: GeometricTransform.none
                    val endTransform = endSpan.geometricTransform ?: GeometricTransform.none
                    val transform = GeometricTransform(
                        Interpolation.lerp(startTransform.scaleX, endTransform.scaleX, fraction),
                        Interpolation.lerp(startTransform.skewX, endTransform.skewX, fraction),
                    )
                    val locales = StyleLerp.lerpDiscrete(startSpan.locales, endSpan.locales, fraction) as LocaleSet?
                    val background = ColorMath.lerpColor(startSpan.background, endSpan.background, fraction)
                    val decoration = StyleLerp.lerpDiscrete(startSpan.decoration, endSpan.decoration, fraction) as DecorationValue?
                    val startShadow = startSpan.shadow
                    val endShadow = endSpan.shadow
                    // A missing shadow is treated as the other one made fully transparent.
                    val shadow: ShadowSpec? = if (startShadow == null && endShadow == null) {
                        null
                    } else if (startShadow == null) {
                        // Non-null here, because the case with both shadows null is handled first.
                        val target = endShadow!!
                        ComposeUtils.lerpShadow(
                            ShadowSpec(
                                ColorValue.copy(target.color, 0.0f, 0.0f, 0.0f, 0.0f, 14),
                                target.offset,
                                target.blurRadius,
                            ),
                            target,
                            fraction,
                        )
                    } else if (endShadow == null) {
                        // Mirror of the branch above with the ends swapped, so the present
                        // shadow's offset and blur radius are kept on both ends.
                        ComposeUtils.lerpShadow(
                            startShadow,
                            ShadowSpec(
                                ColorValue.copy(startShadow.color, 0.0f, 0.0f, 0.0f, 0.0f, 14),
                                startShadow.offset,
                                startShadow.blurRadius,
                            ),
                            fraction,
                        )
                    } else {
                        ComposeUtils.lerpShadow(startShadow, endShadow, fraction)
                    }
                    val startPlatform = startSpan.platformStyle
                    val endPlatform = endSpan.platformStyle
                    // The result is null only when both ends lack a platform style; otherwise it
                    // is the start's style, or PlatformStyleValue.defaultStyle when only the end
                    // has one, so the end's value only decides the null case.
                    val platformStyle = if (startPlatform == null && endPlatform == null) {
                        null
                    } else {
                        startPlatform ?: PlatformStyleValue.defaultStyle
                    }
                    val drawStyle = StyleLerp.lerpDiscrete(startSpan.drawStyle, endSpan.drawStyle, fraction) as DrawStyleValue?
                    val span = SpanSpec(
                        foreground,
                        fontSize,
                        fontWeight,
                        fontStyle,
                        fontSynthesis,
                        fontFamily,
                        fontFeatures,
                        letterSpacing,
                        BaselineShiftValue(baselineShift),
                        transform,
                        locales,
                        background,
                        decoration,
                        shadow,
                        platformStyle,
                        drawStyle,
                    )
                    // The paragraph half is built the same way as the span, property by property,
                    // from the two StyleSpec paragraphs.
                    val startParagraph = startStyle.paragraph
                    val endParagraph = endStyle.paragraph
                    // Align, direction, line break, hyphens and emoji values are wrapped in their
                    // value types before StyleLerp.lerpDiscrete and unwrapped through value
                    // afterwards, because the discrete lerp returns a general object that must be
                    // cast back.
                    val textAlign = (StyleLerp.lerpDiscrete(
                        AlignValue(startParagraph.textAlign),
                        AlignValue(endParagraph.textAlign),
                        fraction,
                    ) as AlignValue).value
                    val textDirection = (StyleLerp.lerpDiscrete(
                        DirectionValue(startParagraph.textDirection),
                        DirectionValue(endParagraph.textDirection),
                        fraction,
                    ) as DirectionValue).value
                    val lineHeight = StyleLerp.lerpUnit(startParagraph.lineHeight, endParagraph.lineHeight, fraction)
                    // Missing indents default to IndentSpec.none; firstLine and restLine are
                    // interpolated separately with StyleLerp.lerpUnit.
                    val startIndent = startParagraph.indent ?: IndentSpec.none
                    val endIndent = endParagraph.indent ?: IndentSpec.none
                    val indent = IndentSpec(
                        StyleLerp.lerpUnit(startIndent.firstLine, endIndent.firstLine, fraction),
                        StyleLerp.lerpUnit(startIndent.restLine, endIndent.restLine, fraction),
                    )
                    val startPlatformParagraph = startParagraph.platformStyle
                    val endPlatformParagraph = endParagraph.platformStyle
                    val platformParagraph: PlatformParagraph?
                    if (startPlatformParagraph == null && endPlatformParagraph == null) {
                        platformParagraph = null
                    } else {
                        // When only one end has a platform paragraph, the other end is taken as
                        // PlatformParagraph.defaultStyle before the two are compared.
                        val defaultParagraph = PlatformParagraph.defaultStyle
                        val from = startPlatformParagraph ?: defaultParagraph
                        val includeFrom = from.includeFontPadding
                        val to = endPlatformParagraph ?: defaultParagraph
                        val includeTo = to.includeFontPadding
                        // If both ends agree on includeFontPadding, from is reused whole, emoji
                        // support included; only when they differ are emoji support and the
                        // padding flag each chosen discretely into a new PlatformParagraph.
                        platformParagraph = if (includeFrom != includeTo) {
                            val emojiSupport = (StyleLerp.lerpDiscrete(
                                EmojiSupportValue(from.emojiSupport),
                                EmojiSupportValue(to.emojiSupport),
                                fraction,
                            ) as EmojiSupportValue).value
                            val include = StyleLerp.lerpDiscrete(includeFrom, includeTo, fraction) as Boolean
                            PlatformParagraph(emojiSupport, include)
                        } else {
                            from
                        }
                    }
                    // Line height style and text motion are nullable and chosen discretely without
                    // defaults, so a null on one end can become the result.
                    val lineHeightStyle = StyleLerp.lerpDiscrete(
                        startParagraph.lineHeightStyle,
                        endParagraph.lineHeightStyle,
                        fraction,
                    ) as LineHeightStyleValue?
                    val lineBreak = (StyleLerp.lerpDiscrete(
                        LineBreakValue(startParagraph.lineBreak),
                        LineBreakValue(endParagraph.lineBreak),
                        fraction,
                    ) as LineBreakValue).value
                    val hyphens = (StyleLerp.lerpDiscrete(
                        HyphensValue(startParagraph.hyphens),
                        HyphensValue(endParagraph.hyphens),
                        fraction,
                    ) as HyphensValue).value
                    val textMotion = StyleLerp.lerpDiscrete(startParagraph.textMotion, endParagraph.textMotion, fraction) as MotionValue?
                    val paragraph = ParagraphSpec(
                        textAlign,
                        textDirection,
                        lineHeight,
                        indent,
                        platformParagraph,
                        lineHeightStyle,
                        lineBreak,
                        hyphens,
                        textMotion,
                    )
                    // Combines the interpolated span and paragraph into one StyleSpec before the
                    // override is applied.
                    val style = StyleSpec(span, paragraph)
                    val overrideState = expandLabel as ValueState
                    // When the overrideColor flag stored in expanded is set, the interpolated
                    // style is copied with the color from overrideColorState as its first value;
                    // otherwise it is used as is.
                    val resolvedStyle = if (expanded) {
                        StyleSpec.copy(
                            style,
                            (overrideState.value as ColorValue).value,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0,
                            0,
                            0L,
                            null,
                            16777214,
                        )
                    } else {
                        style
                    }
                    // The color from the color state, the resolved style and a TextContentBlock
                    // remembered from slot and options are handed to the text call below.
                    val color = ((dismissLabel as ValueState).value as ColorValue).value
                    val slot = collapseLabel as SlotContent
                    val options = content as ContentOptions
                    androidx.compose.material3.internal.b.b(
                        color,
                        resolvedStyle,
                        AbstractValueEncoder.rememberLambda(1157484991, TextContentBlock(slot, options, 12.toByte()), composer),
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Reached by all three branches, whether they emitted or skipped, so the lambda's result
        // is Unit unless the foreground branch returned null.
        return Unit
    }
}
