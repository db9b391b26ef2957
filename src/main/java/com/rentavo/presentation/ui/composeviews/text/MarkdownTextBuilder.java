/*
 * Builds styled text for the Compose UI: two composables lay out highlighted items in a flow row,
 * and three helpers turn plain strings into StyledText through an AnnotatedStringBuilder. The
 * composables follow the restart-group pattern: they compute change bits, either run the body or
 * skip it, and then register a restart lambda that carries the same arguments. The text helpers
 * share one double-asterisk pattern and walk its matches in order. Each helper appends the gap
 * before a match in a plain style and the inner text in a bold or clickable style, then finishes
 * with any trailing text. Every push on the builder is paired with a popTo of the returned index,
 * so the style stack stays balanced.
 */
package com.rentavo.presentation.ui.composeviews.text;

import androidx.compose.ui.graphics.d;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import unnamed.AlignmentConstants;
import unnamed.AnalyticalResult;
import unnamed.AnimatableBlock;
import unnamed.AnimatableFactory;
import unnamed.AnnotatedStringBuilder;
import unnamed.ArgumentChecks;
import unnamed.ClickableLink;
import unnamed.ColoredItemsContent;
import unnamed.ComposeLambda;
import unnamed.ComposeScreenHelpers;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyMarker;
import unnamed.EmptySerializers;
import unnamed.FlowLayoutComposables;
import unnamed.LabelModifierBlock;
import unnamed.LabelOptions;
import unnamed.MappedSequence;
import unnamed.ModifierCompanion;
import unnamed.MultiplexFunction1;
import unnamed.PracticeEntity;
import unnamed.Quadruple;
import unnamed.RestartScope;
import unnamed.SizeModifiers;
import unnamed.SpanClickHandler;
import unnamed.SpanStyleSpec;
import unnamed.StateHolder;
import unnamed.StateIterator;
import unnamed.StoryComposeLambda;
import unnamed.StyledText;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.UrlMarker;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract holder for static functions only; no instance state is shared between them.
 */
public abstract class MarkdownTextBuilder {

    /**
     * Composable that shows highlightedRange's items in a flow row whose modifier is built from a
     * remembered animatable. It also runs an effect that receives the text's current value and
     * whether analyticalResult is present. The animatable is remembered across recompositions, so
     * its progress is kept while this group stays in the composition.
     */
    public static final void animatedHighlightText(StateHolder text, PracticeEntity highlightedRange, AnalyticalResult analyticalResult, int i, UiComposer composer, final int changed) {
        // Calling getClass on a null text throws a NullPointerException before any composer work
        // happens.
        text.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1773436104);
        // Each argument adds one of two bits, depending on whether the composer saw it change, and
        // these are ORed into the caller's changed value for the skip check below.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changed(highlightedRange) ? 32 : 16) | (composerImpl.changed(analyticalResult) ? 256 : 128) | 3072;
        boolean hasResult = true;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Object rememberedAnimatable = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerEmptyMarker.EMPTY;
            // On first composition the empty marker is found and a new animatable starting at 0 is
            // stored; later compositions reuse it.
            if (rememberedAnimatable == empty) {
                rememberedAnimatable = AnimatableFactory.create(0.0f);
                composerImpl.updateRememberedValue(rememberedAnimatable);
            }
            final androidx.compose.animation.core.a animatable = (androidx.compose.animation.core.a) rememberedAnimatable;
            // hasResult is false only when analyticalResult is null; any non-null result counts as
            // present.
            if (analyticalResult == null) {
                hasResult = false;
            }
            Object value = text.getValue();
            Boolean hasResultKey = Boolean.valueOf(hasResult);
            // The effect lambda is rebuilt only when hasResult flips or a different animatable
            // instance is remembered; otherwise the stored lambda is reused.
            boolean effectInputsChanged = composerImpl.changedBoolean(hasResult) | composerImpl.changedInstance(animatable);
            Object effect = composerImpl.rememberedValue();
            if (effectInputsChanged || effect == empty) {
                effect = new TitleKt$AnimatedHighlightText$1$1(hasResult, animatable, null);
                composerImpl.updateRememberedValue(effect);
            }
            // The text's current value and hasResult are passed along with the remembered lambda,
            // so the effect call sees both inputs on every composition.
            EmptySerializers.launchEffect(value, hasResultKey, (Function2) effect, composerImpl);
            UiModifier modifier = SizeModifiers.applySize(ModifierCompanion.INSTANCE, 3);
            boolean animatableChanged = composerImpl.changedInstance(animatable);
            Object layerBlock = composerImpl.rememberedValue();
            // The block wraps the same animatable and is recreated only when that instance
            // changes, which avoids a new modifier object on each recomposition.
            if (animatableChanged || layerBlock == empty) {
                layerBlock = new AnimatableBlock(animatable, (byte) 4);
                composerImpl.updateRememberedValue(layerBlock);
            }
            // The row content is a remembered composable lambda over highlightedRange; styledLabel
            // uses the same ColoredItemsContent type with a different byte argument.
            FlowLayoutComposables.FlowLayoutWithOverflow(d.a(modifier, (Function1) layerBlock), null, null, AlignmentConstants.ROW_ALIGNMENT, 0, 0, ComposableLambdaKt.rememberComposableLambda(-681052669, true, new ColoredItemsContent(highlightedRange, (byte) 0), composerImpl, 54), composerImpl, 1575936, 54);
            i = 700;
        } else {
            // When skipping is allowed, the output from the previous composition is kept
            // unchanged.
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own; the stored lambda
        // captures the arguments needed to call this function again.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new StoryComposeLambda(text, highlightedRange, analyticalResult, i, changed);
        }
    }

    /**
     * Uses the same flow-row layout as animatedHighlightText but without animation. The row
     * modifier comes from a block over options, and the content uses the other ColoredItemsContent
     * variant.
     */
    public static final void styledLabel(PracticeEntity highlightedRange, LabelOptions options, UiComposer composer, final int i) {
        // Calling getClass on a null options object throws a NullPointerException up front.
        options.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1357157624);
        // Only highlightedRange adds a change bit here; options is checked separately when the
        // modifier block is remembered.
        int dirty = (composerImpl.changed(highlightedRange) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            UiModifier modifier = SizeModifiers.applySize(ModifierCompanion.INSTANCE, 3);
            boolean optionsChanged = composerImpl.changed(options);
            Object modifierBlock = composerImpl.rememberedValue();
            // The block is created on first composition and rebuilt whenever options changes.
            if (optionsChanged || modifierBlock == ComposerEmptyMarker.EMPTY) {
                modifierBlock = new LabelModifierBlock(options, (byte) 5);
                composerImpl.updateRememberedValue(modifierBlock);
            }
            FlowLayoutComposables.FlowLayoutWithOverflow(ComposeScreenHelpers.applyModifier(modifier, (Function1) modifierBlock), null, null, AlignmentConstants.ROW_ALIGNMENT, 0, 0, ComposableLambdaKt.rememberComposableLambda(-260609875, true, new ColoredItemsContent(highlightedRange, (byte) 1), composerImpl, 54), composerImpl, 1575936, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures the change bits and both arguments, so the scope can
            // call this function again.
            restartScope.updateBlock = new ComposeLambda((byte) 27, i, highlightedRange, options);
        }
    }

    /**
     * Appends input to annotatedStringBuilder, turning each double-asterisk span into a clickable
     * link and all other text into normalStyle runs. Bold spans take tags in match order, so the
     * n-th span uses tags[n] while that index exists. Every link shares the same onClick through
     * its own SpanClickHandler.
     */
    public static final void appendBoldClickableMarkdown(AnnotatedStringBuilder annotatedStringBuilder, String input, SpanStyleSpec normalStyle, SpanStyleSpec clickStyle, List<String> tags, MultiplexFunction1 onClick) {
        // An empty tag list is rejected before anything is appended, because the fallback lookup
        // below needs at least one element.
        if (tags.isEmpty()) {
            ArgumentChecks.throwIllegalArgument("appendBoldClickableMarkdown requires at least one tag");
            return;
        }
        // Matches **bold** spans whose opening marker is not escaped with a backslash
        MappedSequence matches = Regex.c(new Regex("(?s)(?<!\\\\)\\*\\*(.+?)\\*\\*"), input);
        // Matches arrive in the order they appear in input. (?s) lets a span cross line breaks,
        // and the lazy .+? makes "**a** and **b**" two spans, not one.
        StateIterator stateIterator = new StateIterator(matches);
        // i is how far input has been emitted so far; i2 counts the bold spans seen and is used to
        // index tags.
        int i = 0;
        int i2 = 0;
        while (stateIterator.hasNext()) {
            MatchResult matchResult = (MatchResult) stateIterator.next();
            // Only a non-empty gap before the match is appended, so two adjacent bold spans
            // produce no empty plain run.
            if (matchResult.b().a > i) {
                int iPushAnnotatedRange = annotatedStringBuilder.pushAnnotatedRange(normalStyle);
                // The catch pops the style and rethrows, so a failing append leaves no style open;
                // on success, the pop inside the try has already run.
                try {
                    annotatedStringBuilder.appendText(input.substring(i, matchResult.b().a));
                    annotatedStringBuilder.popTo(iPushAnnotatedRange);
                } catch (Throwable th) {
                    annotatedStringBuilder.popTo(iPushAnnotatedRange);
                    throw th;
                }
            }
            // Tags are used in order; once they run out the last one is reused
            String tag = i2 >= 0 && i2 < tags.size() ? tags.get(i2) : (String) CollectionsKt.R(tags);
            // Only clickStyle is set in the link's style group; the other three slots stay null.
            Quadruple quadruple = new Quadruple(clickStyle, null, null, null);
            int iPushParagraphStyle = annotatedStringBuilder.pushParagraphStyle(new ClickableLink(tag, quadruple, new SpanClickHandler(onClick, (byte) 1)));
            try {
                annotatedStringBuilder.appendText((String) matchResult.a().get(1));
                annotatedStringBuilder.popTo(iPushParagraphStyle);
                // i and i2 advance only after the append has succeeded.
                i = matchResult.b().b + 1;
                i2++;
            } catch (Throwable th2) {
                annotatedStringBuilder.popTo(iPushParagraphStyle);
                throw th2;
            }
        }
        // After the last match, any leftover text is appended in normalStyle; when nothing
        // matched, i is still 0 and the whole input goes out. An empty input appends nothing.
        if (i < input.length()) {
            String remainder = input.substring(i);
            int iPushAnnotatedRange2 = annotatedStringBuilder.pushAnnotatedRange(normalStyle);
            try {
                annotatedStringBuilder.appendText(remainder);
                annotatedStringBuilder.popTo(iPushAnnotatedRange2);
            } catch (Throwable th3) {
                annotatedStringBuilder.popTo(iPushAnnotatedRange2);
                throw th3;
            }
        }
    }

    /**
     * Returns StyledText in which boldText in boldStyle is followed by rest in plainStyle, both
     * inside one link span for url. The nested finally blocks pop the inner styles before the
     * outer link, so the link covers both segments even if an append throws.
     */
    public static final StyledText buildAnnotatedPair(UrlMarker url, SpanStyleSpec boldStyle, SpanStyleSpec plainStyle, String boldText, String rest) {
        AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
        int iPushLinkStyle = annotatedStringBuilder.pushLinkStyle(url);
        try {
            int iPushAnnotatedRange = annotatedStringBuilder.pushAnnotatedRange(boldStyle);
            try {
                annotatedStringBuilder.appendText(boldText);
            } finally {
                annotatedStringBuilder.popTo(iPushAnnotatedRange);
            }
            int iPushAnnotatedRange2 = annotatedStringBuilder.pushAnnotatedRange(plainStyle);
            try {
                annotatedStringBuilder.appendText(rest);
            } finally {
                annotatedStringBuilder.popTo(iPushAnnotatedRange2);
            }
        } finally {
            annotatedStringBuilder.popTo(iPushLinkStyle);
        }
        return annotatedStringBuilder.build();
    }

    /**
     * Works like appendBoldClickableMarkdown but uses its own builder and adds no tags or links:
     * bold spans get boldStyle, and everything else gets plainStyle. For "\**x**", the only
     * asterisk pair that could open a span follows a backslash, so the lookbehind rejects it and
     * the whole string stays plain, markers included.
     */
    public static final StyledText buildBoldMarkdown(String input, SpanStyleSpec boldStyle, SpanStyleSpec plainStyle) {
        AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedStringBuilder();
        // Matches **bold** spans whose opening marker is not escaped with a backslash
        Regex regex = new Regex("(?s)(?<!\\\\)\\*\\*(.+?)\\*\\*");
        // When the check fails, the loop is skipped and the whole input is appended as one
        // plainStyle run.
        if (!regex.a(input)) {
            int iPushAnnotatedRange = annotatedStringBuilder.pushAnnotatedRange(plainStyle);
            try {
                annotatedStringBuilder.appendText(input);
            } finally {
                annotatedStringBuilder.popTo(iPushAnnotatedRange);
            }
        } else {
            MappedSequence matches = Regex.c(regex, input);
            StateIterator stateIterator = new StateIterator(matches);
            int i = 0;
            while (stateIterator.hasNext()) {
                MatchResult matchResult = (MatchResult) stateIterator.next();
                if (matchResult.b().a > i) {
                    int iPushAnnotatedRange2 = annotatedStringBuilder.pushAnnotatedRange(plainStyle);
                    try {
                        annotatedStringBuilder.appendText(input.substring(i, matchResult.b().a));
                    } finally {
                        annotatedStringBuilder.popTo(iPushAnnotatedRange2);
                    }
                }
                int iPushAnnotatedRange3 = annotatedStringBuilder.pushAnnotatedRange(boldStyle);
                try {
                    annotatedStringBuilder.appendText((String) matchResult.a().get(1));
                } finally {
                    annotatedStringBuilder.popTo(iPushAnnotatedRange3);
                }
                i = matchResult.b().b + 1;
            }
            // Tail handling matches the clickable variant: text after the last bold span stays
            // plain, and nothing is appended when that tail is empty.
            if (i < input.length()) {
                int iPushAnnotatedRange4 = annotatedStringBuilder.pushAnnotatedRange(plainStyle);
                try {
                    annotatedStringBuilder.appendText(input.substring(i));
                } finally {
                    annotatedStringBuilder.popTo(iPushAnnotatedRange4);
                }
            }
        }
        return annotatedStringBuilder.build();
    }
}
