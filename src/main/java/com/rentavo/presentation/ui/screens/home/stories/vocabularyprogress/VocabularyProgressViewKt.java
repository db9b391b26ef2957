/*
 * Composables for the vocabulary progress story: an arrow image and a points row that fade in over
 * an animated background color, a large word label, and a dimmed surface that wraps word content.
 * Each function follows the same composer protocol: it opens a restart group, builds dirty bits
 * from the changed arguments, runs or skips the body, and registers an updateBlock so the group
 * can be re-run with the same arguments. In both animated views, remembered color and alpha
 * holders feed tweens of DefaultDurationMillis with FastOutSlowIn easing. A launched effect keyed
 * on Unit receives both holders. The animated color is painted with drawBehind, and the animated
 * float sets the alpha.
 */
package com.rentavo.presentation.ui.screens.home.stories.vocabularyprogress;

import androidx.compose.animation.core.b;
import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import unnamed.AlignmentHolder;
import unnamed.AlphaAnimatable;
import unnamed.AnimatedItem;
import unnamed.AppSessionTracker;
import unnamed.ArrangementConstants;
import unnamed.ArrowAnimatedViewUpdater;
import unnamed.Assertions;
import unnamed.AsyncResultBase;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ColorValue;
import unnamed.ColorValue2;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CustomColorScheme;
import unnamed.CustomColorsLocal;
import unnamed.CustomTypography;
import unnamed.DispatchLambda2;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.ImeActionValue;
import unnamed.MeasurePolicy;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MultiActionFunction;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.PainterResources;
import unnamed.ProvidableLocal;
import unnamed.RecomposeScope;
import unnamed.RegexMatchResult;
import unnamed.RowMeasurePolicies;
import unnamed.ScreenLambda2;
import unnamed.ScreenLambda3;
import unnamed.StateHolder6;
import unnamed.StateLambda;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.VerticalAlignment;
import unnamed.ViewUtils2;
import unnamed.WordItem;
import unnamed.WordTextUpdater;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationConstants;

public abstract class VocabularyProgressViewKt {
    public static final void ArrowAnimatedView(Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(828887852);
        // Bit 4 marks modifier as changed and bit 2 as unchanged, and OR-ing in changed keeps the
        // caller's bits. With modifier unchanged and changed 0, dirty is 2, so (dirty & 3) != 2 is
        // false and the composer may skip the body.
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Each rememberedValue call reads the next remembered slot of this group, which is why
            // this call returns the color state and the later one returns the alpha holder. The
            // order of these blocks must stay the same across compositions.
            Object colorObj = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.empty;
            // On the first composition the slot holds ComposerEmpty.empty, so the state is created
            // and stored once, and later compositions reuse it.
            if (colorObj == empty) {
                colorObj = l.g(new ColorValue(-644245094100L));
                composerImpl.updateRememberedValue(colorObj);
            }
            MutableState backgroundPath = (MutableState) colorObj;
            // bubble follows the color held in backgroundPath through a tween with no delay, so a
            // new target color is eased in rather than jumped to.
            StateHolder6 bubble = b.c(((ColorValue) backgroundPath.getValue()).value, AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing()),
                    composerImpl, 432);
            Object alphaObj = composerImpl.rememberedValue();
            if (alphaObj == empty) {
                alphaObj = l.c(0.0F);
                composerImpl.updateRememberedValue(alphaObj);
            }
            AlphaAnimatable alpha = (AlphaAnimatable) alphaObj;
            // strokeWidth is the animated form of alpha's float, which starts at 0. It later
            // becomes the image alpha, so the arrow starts fully transparent.
            StateHolder6 strokeWidth = b.b(alpha.getFloatValue(), AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing()), "", null,
                    composerImpl, 3120, 20);
            Unit unit = Unit.INSTANCE;
            Object effect = composerImpl.rememberedValue();
            if (effect == empty) {
                // The effect object is built once and given the color state and the alpha holder.
                effect = new VocabularyProgressViewKt$ArrowAnimatedView$1$1(null, backgroundPath, alpha);
                composerImpl.updateRememberedValue(effect);
            }
            // The key is Unit.INSTANCE and never changes, so the effect is launched when the view
            // enters composition and is not restarted on recomposition.
            ComposeUtils2.launchedEffect(composerImpl, unit, (Function2) effect);
            AnimatedItem arrowPainter = PainterResources.painterResource(R.drawable.ic_stories_vocabulary_progress_arrow,
                    composerImpl, 6);
            Modifier2 arrow = ModifierExtensions.size(modifier, 151.0F);
            boolean bubbleChanged = composerImpl.changed(bubble);
            Object drawCallback = composerImpl.rememberedValue();
            // The draw callback is rebuilt when bubble reports a change, so drawBehind always
            // reads the current animated color holder.
            if (bubbleChanged || drawCallback == empty) {
                drawCallback = new StateLambda(bubble, (byte) 10);
                composerImpl.updateRememberedValue(drawCallback);
            }
            // The order is size 151 first, then drawBehind paints behind the image, then the alpha
            // applies to both the background and the arrow.
            AsyncResultBase.image(arrowPainter, AlphaKt.alpha(DrawModifierKt.drawBehind(arrow, (Function1) drawCallback), ((Number) strokeWidth.getValue()).floatValue()), null, null, composerImpl, 48, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeR = composerImpl.endRestartGroup();
        if (recomposeScopeR != null) {
            // The updater stores modifier and the original changed bits, so a restart calls this
            // function again with the same arguments.
            recomposeScopeR.updateBlock = new ArrowAnimatedViewUpdater(modifier, changed, (byte) 13);
        }
    }

    public static final void TextWordsAnimatedView(int index, int changed, Composer composer, Modifier2 modifier, String text) {
        // points defaults to the whole text and is replaced only when the regex matches.
        String points = text;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1386439245);
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changedInt(index) ? 32 : 16)
                | (composerImpl.changed(modifier) ? 256 : 128);
        // Bits 2, 16 and 128 mean text, index and modifier are unchanged. If all three are
        // unchanged and changed is 0, dirty is 146, dirty & 0x93 equals 146, and the body may be
        // skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object alphaObj = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.empty;
            if (alphaObj == empty) {
                alphaObj = l.c(0.0F);
                composerImpl.updateRememberedValue(alphaObj);
            }
            AlphaAnimatable alpha = (AlphaAnimatable) alphaObj;
            Object colorObj = composerImpl.rememberedValue();
            if (colorObj == empty) {
                // Unlike the arrow view, the background color here starts from ColorValue(0L).
                colorObj = l.g(new ColorValue(0L));
                composerImpl.updateRememberedValue(colorObj);
            }
            MutableState color = (MutableState) colorObj;
            StateHolder6 strokeWidth = b.b(alpha.getFloatValue(), AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing()), "", null,
                    composerImpl, 3120, 20);
            StateHolder6 backgroundPath = b.c(((ColorValue) color.getValue()).value, AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing()),
                    composerImpl, 432);
            Unit unit = Unit.INSTANCE;
            Object effect = composerImpl.rememberedValue();
            if (effect == empty) {
                effect = new VocabularyProgressViewKt$TextWordsAnimatedView$1$1(null, color, alpha);
                composerImpl.updateRememberedValue(effect);
            }
            ComposeUtils2.launchedEffect(composerImpl, unit, (Function2) effect);
            // Split a leading "+<count>" from the rest of the text
            RegexMatchResult pointList = Regex.b(new Regex("^\\+([0-9,]+)"), text);
            if (pointList != null) {
                // group() returns the whole match, plus sign included: for "+1,250 words", points
                // becomes "+1,250".
                points = pointList.matcher.group();
            }
            // rest starts one past the range's b value. With no match, for example "Nice work",
            // points stays the whole text and rest is empty.
            String rest = pointList != null ? text.substring(pointList.range().b + 1) : "";
            VerticalAlignment contentAlignment2 = AlignmentHolder.verticalAlignment;
            boolean colorChanged = composerImpl.changed(backgroundPath);
            Object drawCallback = composerImpl.rememberedValue();
            // The callback is rebuilt when the animated color holder changes, so the row
            // background tracks it.
            if (colorChanged || drawCallback == empty) {
                drawCallback = new StateLambda(backgroundPath, (byte) 11);
                composerImpl.updateRememberedValue(drawCallback);
            }
            // The alpha wraps the whole row, so the points text and the rest text fade in
            // together.
            Modifier2 rowModifier = AlphaKt.alpha(DrawModifierKt.drawBehind(modifier, (Function1) drawCallback), ((Number) strokeWidth.getValue()).floatValue());
            MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(ArrangementConstants.rowArrangement,
                    contentAlignment2, composerImpl, 54);
            // The key hash, the composition locals and the materialized modifier are taken before
            // the node starts, because the setters below push them onto it.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            Function0 constructor = d.b;
            composerImpl.startReusableNode();
            // A new row node is created only while inserting; otherwise the existing node is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // These setters must run after startReusableNode and before the child texts are
            // emitted.
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, d.g);
            ComposeNodeUpdater.apply(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, d.d);
            ProvidableLocal typographyLocal = CodecHolder.CODEC;
            TextStyle baseStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).defaultPrimaryBoldUrbanistText;
            long fontSize = ViewUtils2.intToTextUnit(32);
            // A 32 sp font with a 38.4 line height is a 1.2 ratio (32 × 1.2 = 38.4).
            long lineHeight = ViewUtils2.doubleToTextUnit(38.4);
            long textColor = ColorConstants.progressTextColor;
            TextStyle pointsStyle = TextStyle.copy(baseStyle, textColor, fontSize, null, null, null, 0L, null, null, 0, 1,
                    lineHeight, null, 16580604);
            // points is emitted first, so it sits at the start of the row before rest.
            Text.render(points, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, pointsStyle,
                    composerImpl, 0, 0, 130046);
            // The two branches use distinct group keys, so the composer can tell them apart when
            // rest switches between empty and non-empty.
            if (rest.length() > 0) {
                composerImpl.startReplaceGroup(-437498783);
                TextStyle restStyle = TextStyle.copy(
                        ((CustomTypography) composerImpl.consume(typographyLocal)).defaultPrimaryBoldUrbanistText, textColor,
                        ViewUtils2.intToTextUnit(32), null, null, null, 0L, null, null, 0, 2,
                        ViewUtils2.doubleToTextUnit(38.4), null, 16580604);
                Text.render(rest, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, restStyle,
                        composerImpl, 0, 0, 130046);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-437104463);
                composerImpl.end(false);
            }
            // end(true) closes the row node opened by startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeR = composerImpl.endRestartGroup();
        if (recomposeScopeR != null) {
            recomposeScopeR.updateBlock = new ScreenLambda3(text, index, modifier, changed);
        }
    }

    /**
     * When the body runs, the text is laid out with ModifierCompanion.instance rather than
     * modifier2, and that value goes to the restart updater. modifier2 is forwarded only when the
     * body is skipped.
     */
    public static final void WordText(WordItem wordItem, Modifier2 modifier2, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1421759812);
        // OR-ing in 0x30 always sets the modifier bits. For example, with wordItem unchanged and
        // changed 0, dirty is 0x32, dirty & 0x13 is 18, and the body may be skipped.
        int dirty = (composerImpl.changed(wordItem) ? 4 : 2) | changed | 0x30;
        int notChanged = 0;
        Modifier2 modifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object widthObj = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.empty;
            if (widthObj == empty) {
                // width starts at 80. In this function it is only handed to the effect.
                widthObj = l.d(80);
                composerImpl.updateRememberedValue(widthObj);
            }
            MutableIntState width = (MutableIntState) widthObj;
            Object textObj = composerImpl.rememberedValue();
            if (textObj == empty) {
                textObj = l.g("");
                composerImpl.updateRememberedValue(textObj);
            }
            StateHolder6 currentText = (MutableState) textObj;
            Unit unit = Unit.INSTANCE;
            // (dirty & 0xe) == 4 is true only when wordItem reported a change.
            int wordChanged = (dirty & 0xe) == 4 ? 1 : notChanged;
            Object effect = composerImpl.rememberedValue();
            // The effect object is rebuilt whenever wordItem changes, so it holds the current item
            // together with the width and text states.
            if (wordChanged != 0 || effect == empty) {
                effect = new MultiActionFunction(width, wordItem, currentText, (byte) 6);
                composerImpl.updateRememberedValue(effect);
            }
            // The effect is keyed on Unit.INSTANCE, so its key never changes across
            // recompositions.
            ComposeUtils2.disposableEffect(unit, (Function1) effect, composerImpl);
            // The label shows whatever currentText holds at this composition.
            String text = (String) currentText.getValue();
            TextStyle baseStyle = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).bigPrimaryLightNormalUrbanistText;
            long fontSize = ViewUtils2.intToTextUnit(96);
            // 96 sp with a 115.2 line height keeps the same 1.2 ratio (96 × 1.2 = 115.2) as the
            // points row.
            long lineHeight = ViewUtils2.doubleToTextUnit(115.2);
            TextStyle wordStyle = TextStyle.copy(baseStyle,
                    ((CustomColorScheme) composerImpl.consume(CustomColorsLocal.local)).textButton, fontSize,
                    FontWeight.wordWeight, null, null, 0L, null, null, 0, 0, lineHeight, null, 16646136);
            modifier = ModifierCompanion.instance;
            Text.render(text, modifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, wordStyle, composerImpl, 48, 0,
                    131068);
        } else {
            composerImpl.skipToGroupEnd();
            modifier = modifier2;
        }
        RecomposeScope recomposeScopeR = composerImpl.endRestartGroup();
        if (recomposeScopeR != null) {
            recomposeScopeR.updateBlock = new WordTextUpdater((byte) 2, changed, wordItem, modifier);
        }
    }

    public static final void DimmedBackground(WordItem wordItem, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(257392281);
        int dirty = (composerImpl.changed(wordItem) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The surface takes scrimColor copied with 0.5F, and its content is a remembered
            // composable lambda that wraps wordItem.
            Assertions.surface(ColorValue2.copy(ColorConstants.scrimColor, 0.5F, 0.0F, 0.0F, 0.0F, 14), null,
                    ComposableLambdaKt.rememberComposableLambda(-957328577, true, new ScreenLambda2(wordItem, (byte) 23), composerImpl, 54),
                    composerImpl, 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeR = composerImpl.endRestartGroup();
        if (recomposeScopeR != null) {
            // The restart updater keeps wordItem and the original changed bits.
            recomposeScopeR.updateBlock = new DispatchLambda2(wordItem, changed, (byte) 28);
        }
    }
}
