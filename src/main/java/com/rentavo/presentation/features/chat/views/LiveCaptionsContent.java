/*
 * Draws live captions inside a constraints box. It reads the box's maximum width and launches an
 * effect that captures the caption list, caption lines, click handler, style, width, list state
 * and caption text state. It then shows the current caption text with the given style. The effect
 * restarts when the caption list or the width changes.
 */
package com.rentavo.presentation.features.chat.views;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeUtils2;
import unnamed.ComposerCompanion;
import unnamed.ConstraintsBoxScope;
import unnamed.ConstraintsUtils;
import unnamed.InvokeFunction3;
import unnamed.ObservedState;
import unnamed.ScrollStateHolder;
import unnamed.TextComposables;
import unnamed.TextLayoutProcessor;
import unnamed.TextStyleSpec;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;

/**
 * Captures every input at construction; invoke reads them on each pass.
 */
public final class LiveCaptionsContent implements InvokeFunction3 {
    public final List $captions;
    public final TextLayoutProcessor $onCaptionClick;
    public final TextStyleSpec $captionStyle;
    public final SnapshotStateList $captionLines;
    public final ScrollStateHolder $listState;
    public final ObservedState $captionText;

    public LiveCaptionsContent(List captions, TextLayoutProcessor onCaptionClick, TextStyleSpec captionStyle, SnapshotStateList captionLines, ScrollStateHolder listState, ObservedState captionTextState) {
        this.$captions = captions;
        this.$onCaptionClick = onCaptionClick;
        this.$captionStyle = captionStyle;
        this.$captionLines = captionLines;
        this.$listState = listState;
        this.$captionText = captionTextState;
    }

    /**
     * The scope's change bits sit at 1–3. The body is skipped only when (flags & 19) equals 18,
     * that is, bit 0 is clear and bits 1 and 4 are set.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ConstraintsBoxScope boxScope = (ConstraintsBoxScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        boxScope.getClass();
        if ((flags & 6) == 0) {
            flags |= ((UiComposerImpl) composer).changed(boxScope) ? 4 : 2;
        }
        if (!((UiComposerImpl) composer).shouldExecute(flags & 1, (flags & 19) != 18)) {
            ((UiComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Width is read on every pass, so a change in the box's constraints changes both the
        // effect key and the value the effect captures.
        float maxWidth = ConstraintsUtils.maxWidth(boxScope.constraints);
        List list = this.$captions;
        // The effect lambda is rebuilt when the list instance, click handler, style or width
        // changed, but the running effect is keyed only on the list and the width.
        boolean effectInvalid = ((UiComposerImpl) composer).changedInstance(list) | ((UiComposerImpl) composer).changed(this.$onCaptionClick) | ((UiComposerImpl) composer).changed(this.$captionStyle) | ((UiComposerImpl) composer).changedFloat(maxWidth);
        Object captionsEffect = ((UiComposerImpl) composer).rememberedValue();
        if (effectInvalid || captionsEffect == ComposerCompanion.empty) {
            captionsEffect = new LiveCaptionsViewKt$LiveCaptionsView$1$1$1(list, this.$captionLines, this.$onCaptionClick, this.$captionStyle, maxWidth, this.$listState, this.$captionText, null);
            ((UiComposerImpl) composer).updateRememberedValue(captionsEffect);
        }
        ComposeUtils2.launchedEffectWithKeys(list, Float.valueOf(maxWidth), (Function2) captionsEffect, (UiComposerImpl) composer);
        // Shows whatever the caption text state holds at this composition, styled with the
        // captured caption style.
        TextComposables.Text((String) this.$captionText.getValue(), null, 0L, null, 0L, null, null, 0L, null, 0L, 1, false, 2, 0, this.$captionStyle, (UiComposerImpl) composer, 0, 24960, 110590);
        return Unit.INSTANCE;
    }
}
