/*
 * Draws a wheel-style hour/minute picker in Jetpack Compose, plus the small decorations it uses.
 * wheelTimePicker reads a MutableState holding a Pair of hour and minute and takes one of two
 * paths. If animated is true, it stacks three pulseDot layers whose scales follow two remembered
 * angles. Otherwise it passes the current hour, the minute and two setters bound to that state to
 * providePickerContent. timeUnitsColumn turns vertical drags into a scroll offset, steps a
 * remembered value with the next and previous functions, and lists labels with the entry at index
 * 2 emphasised through timeUnitText. Every function follows the same composer protocol: build
 * per-parameter change flags, run or skip the body, then register a restart block that re-invokes
 * it with the same arguments.
 */
package com.rentavo.presentation.ui.composeviews.timepicker;

import android.content.Context;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.l;
import androidx.compose.ui.graphics.d;
import androidx.compose.ui.platform.g;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.IndexOverflowHelper;
import unnamed.InvokeFunction3;
import unnamed.ErrorReporter;
import unnamed.SuspendFunction4;
import unnamed.PulseDotUpdate;
import unnamed.CornerRadiusUtils;
import unnamed.AlignmentHolder;
import unnamed.ClipModifiers;
import unnamed.ModifierExtensions;
import unnamed.RecomposeScope;
import unnamed.DragDeltaHandler;
import unnamed.ThreadLocalStores;
import unnamed.ComposeNodeUpdater;
import unnamed.AppUtils2;
import unnamed.MutableState;
import unnamed.AppSessionTracker;
import unnamed.Text;
import unnamed.HourDerivedState;
import unnamed.IntStateHolder;
import unnamed.MoonIconLambda;
import unnamed.AppHelpers;
import unnamed.ComposeUiNode;
import unnamed.ModifierCompanion;
import unnamed.BoxAlignment;
import unnamed.ComposeUtils2;
import unnamed.TimeUnitsColumnUpdate;
import unnamed.ComposerEmpty;
import unnamed.Modifier2;
import unnamed.TextStyles;
import unnamed.Composer;
import unnamed.DispatchingAction;
import unnamed.ComposableWrapper2;
import unnamed.ComposerImpl;
import unnamed.ChatLoaderCallback;
import unnamed.StateSetter;
import unnamed.BoxComposables;
import unnamed.ColorConstants;
import unnamed.TextStyle;
import unnamed.CustomColorScheme;
import unnamed.CustomColorSchemeLocal;
import unnamed.AppUtils4;
import unnamed.AsyncResultBase;
import unnamed.SpacedAlignedArrangement;
import unnamed.ActionLambda4;
import unnamed.ScrollOffsetLambda;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.WheelTimePickerLambda;
import unnamed.AlphaAnimatable;
import unnamed.UiUtils2;
import unnamed.WheelTimePickerUpdate;
import unnamed.GradientBrush;
import unnamed.CompositionLocalProvider;
import unnamed.ProvidePickerUpdate;
import unnamed.PairMemo;
import unnamed.AbstractMutableIntState;
import unnamed.PainterResolver;
import unnamed.ColumnMeasurePolicy;
import unnamed.StateHolder6;
import unnamed.CompositionContext;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.CanvasKt;

/**
 * Holds only static composable functions; nothing is stored in the class itself, and all state
 * lives in values remembered by the composer.
 */
public abstract class RentavoSpinnerTimePickerViewKt {
    /**
     * Emits a centred box whose content is scaled by a factor derived from angle; the scaled
     * modifier is handed to content, which decides what to draw with it. The defaults bit 2 means
     * angle was omitted and is replaced by 0.
     */
    public static final void pulseDot(Modifier2 modifier, float angle, SuspendFunction4 content, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-587603130);
        // The modifier slot is forced to 6, setting both of its flag bits, so the modifier
        // argument never decides whether this body reruns.
        int dirtyWithModifier = changed | 6;
        int angleDefault = defaults & 2;
        int dirty;
        // When angle is defaulted, its slot is marked as known too (0x36 covers the modifier and
        // angle bits), so only the caller's flags remain to be checked.
        if (angleDefault != 0) {
            dirty = changed | 0x36;
        } else {
            dirty = dirtyWithModifier | (composerImpl.changedFloat(angle) ? 32 : 16);
        }
        Modifier2 usedModifier;
        // The body is skipped only when the masked flags equal 146 (bits 2, 16 and 128 set, force
        // bit 1 clear). Example: changed 384 with defaults 3 gives dirty 0x1B6, masked 0x92 = 146,
        // so that call is skippable.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Worked scale values: angle 0 gives cos 0 = 1, so scale 1. 90 gives cos(π/2) = 0, so
            // 0.5. 180 gives 0. 450 wraps to 90 and gives 0.5. −90 stays −90 under Java's %, but
            // cos is even, so it still gives 0.5.
            if (angleDefault != 0) {
                angle = 0.0F;
            }
            // Scale follows the cosine of the angle, mapped into the range 0..1
            float scale = ((float) Math.cos(angle % 360.0F / 360.0F * 2.0F * 3.1415927F) + 1.0F) / 2.0F;
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier2 clipped = AppUtils2.withTint(CompositionLocalProvider.clipFlag(companion, true), CornerRadiusUtils.DefaultCorners);
            // The remembered transform is rebuilt when the angle slot reports a change (bits equal
            // 32) or when the computed scale differs from the last composition. Otherwise the same
            // lambda instance is reused across recompositions.
            boolean transformChanged = (dirty & 0x70) == 32 | composerImpl.changedFloat(scale);
            Object transform = composerImpl.rememberedValue();
            if (transformChanged || transform == ComposerEmpty.Empty) {
                transform = new ActionLambda4(angle, scale, (byte) 2);
                composerImpl.updateRememberedValue(transform);
            }
            // The layer modifier combines the clipped, rounded base with the remembered transform
            // lambda, which captures both angle and scale.
            Modifier2 layerModifier = d.a(clipped, (Function1) transform);
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.centerAlignment, false);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContext = composerImpl.currentCompositionContext();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, layerModifier);
            ComposeUiNode.Constructor.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            // Node emission order matters: the reusable node is started, then created on first
            // insertion or reused afterwards. Measure policy, composition context, key hash, init
            // and materialized modifier are then written, and endGroup(true) at the end closes
            // this node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContext, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setInt(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            // scale is passed as both of the first two float arguments, so width and height are
            // scaled by the same factor.
            Modifier2 scaled = d.c(companion, scale, scale, 0.0F, 0.0F, 0.0F, 0L, null, 524284);
            Integer flags = 390;
            // Content receives the box scope and the scaled modifier; flags 390 are passed along
            // with them.
            content.invoke(ClipModifiers.boxScope, scaled, composerImpl, flags);
            composerImpl.endGroup(true);
            // The restart block records the base companion modifier here, not the caller's
            // modifier, because the body ran.
            usedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A null scope means nothing can restart this group. Otherwise the update block re-invokes
        // pulseDot with the same inputs and the original changed and defaults values.
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateBlock = new PulseDotUpdate(usedModifier, angle, content, changed, defaults);
        }
    }

    /**
     * Wraps the spinner content lambda, which receives the styles, hour, minute and both change
     * callbacks, inside a composition-local provider. The nine parameters map to 3-bit slots in
     * changed and dirty.
     */
    public static final void providePickerContent(Modifier2 modifier, Function1 onHourChange, Function1 onMinuteChange, int hour, int minute, TextStyle selectedStyle, TextStyle unselectedStyle, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-107290922);
        int dirty;
        // The same pattern repeats for each parameter: if the caller left a slot empty, the
        // composer compares the value and sets the higher bit when it differs (4, 32, 256 and so
        // on) or the lower one when it matches.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onHourChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onMinuteChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInt(hour) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInt(minute) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedObject(selectedStyle) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedObject(unselectedStyle) ? 1048576 : 524288;
        }
        // 599186 is 0x92492, the all-"same" pattern across the seven slots with bit 1 clear. Any
        // changed slot makes the masked value differ, and the body then runs.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The content lambda is remembered under a fixed key, and the provider supplies a
            // value built from LayoutDirection.Ltr to it.
            CompositionLocalProvider.provide(o.n.a(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(-1543621738, true, new TimePickerSpinnerContent(modifier, onHourChange, hour, selectedStyle, unselectedStyle, onMinuteChange, minute), composerImpl, 54),
                    composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block stores every argument, including the raw changed flags, so a later
            // recomposition replays the call exactly.
            recomposeScopeEndRestartGroup.updateBlock = new ProvidePickerUpdate(modifier, onHourChange, onMinuteChange, hour, minute, selectedStyle, unselectedStyle, changed);
        }
    }

    /**
     * The top-level picker; time must hold a Pair whose first and second are Numbers (hour,
     * minute). The defaults bits 2, 4, 8 and 0x10 stand for modifier, selectedStyle,
     * unselectedStyle and animated.
     */
    public static final void wheelTimePicker(MutableState time, Modifier2 modifier, TextStyle selectedStyle, TextStyle unselectedStyle, boolean animated, Composer composer, int changed, int defaults) {
        BoxAlignment alignment = AlignmentHolder.pickerAlignment;
        // Fails fast with a NullPointerException if time is null, before any group is started.
        time.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(294460024);
        // The time slot gets 4 when the state object differs from the last composition, otherwise
        // 2; timeDirty later tests for exactly 4.
        int dirty = (composerImpl.changedObject(time) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedObject(modifier) ? 32 : 16;
        }
        int selectedDefault = defaults & 4;
        TextStyle usedSelected;
        if (selectedDefault != 0) {
            dirty |= 0x180;
            usedSelected = selectedStyle;
        } else if ((changed & 0x180) == 0) {
            usedSelected = selectedStyle;
            dirty |= composerImpl.changedObject(selectedStyle) ? 256 : 128;
        } else {
            usedSelected = selectedStyle;
        }
        int unselectedDefault = defaults & 8;
        TextStyle usedUnselected;
        if (unselectedDefault != 0) {
            dirty |= 0xc00;
            usedUnselected = unselectedStyle;
        } else if ((changed & 0xc00) == 0) {
            usedUnselected = unselectedStyle;
            dirty |= composerImpl.changedObject(unselectedStyle) ? 2048 : 1024;
        } else {
            usedUnselected = unselectedStyle;
        }
        int animatedDefault = defaults & 0x10;
        if (animatedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedBoolean(animated) ? 16384 : 8192;
        }
        Modifier2 usedModifier;
        // The mask 0x2493 checks the "same" bit of each of the five slots plus force bit 1. 9362
        // (0x2492) means all five are unchanged and no force was requested.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ModifierCompanion companion = ModifierCompanion.companion;
            if (modifierDefault != 0) {
                usedModifier = companion;
            } else {
                usedModifier = modifier;
            }
            // Defaulted arguments resolve here: TextStyles.selectedTextStyle,
            // TextStyles.unselectedTextStyle and animated = true. The modifier resolves to the
            // base companion.
            usedSelected = selectedDefault != 0 ? TextStyles.selectedTextStyle : usedSelected;
            if (unselectedDefault != 0) {
                usedUnselected = TextStyles.unselectedTextStyle;
            }
            if (animatedDefault != 0) {
                animated = true;
            }
            // Two float holders start at 0 and are remembered once, with no key. They persist for
            // the life of this call site and feed the two pulsing layers.
            Object firstRemembered = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.Empty;
            if (firstRemembered == empty) {
                firstRemembered = l.c(0.0F);
                composerImpl.updateRememberedValue(firstRemembered);
            }
            AlphaAnimatable firstAngle = (AlphaAnimatable) firstRemembered;
            Object secondRemembered = composerImpl.rememberedValue();
            if (secondRemembered == empty) {
                secondRemembered = l.c(0.0F);
                composerImpl.updateRememberedValue(secondRemembered);
            }
            AlphaAnimatable secondAngle = (AlphaAnimatable) secondRemembered;
            Object value = time.getValue();
            // timeDirty == 4 means a different MutableState object was passed. That rebuilds the
            // effect lambda and the setters below so none of them keeps writing to an old state.
            int timeDirty = dirty & 0xe;
            int timeChanged = timeDirty == 4 ? 1 : 0;
            Object effect = composerImpl.rememberedValue();
            if (timeChanged != 0 || effect == empty) {
                effect = new RentavoSpinnerTimePickerViewKt$RentavoWheelTimePicker$1$1(time, firstAngle, secondAngle, null);
                composerImpl.updateRememberedValue(effect);
            }
            // The effect is keyed on the current Pair value, so it restarts whenever hour or
            // minute changes. It is handed the state and both angle holders.
            ComposeUtils2.LaunchedEffect(composerImpl, value, (Function2) effect);
            // The two branches use different replaceable-group keys, so toggling animated swaps
            // the whole subtree instead of mixing slots.
            if (animated) {
                composerImpl.startReplaceableGroup(1936233482);
                IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(alignment, false);
                int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext compositionContext = composerImpl.currentCompositionContext();
                Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, usedModifier);
                ComposeUiNode.Constructor.getClass();
                Function0 factory = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                ComposeNodeUpdater.set(composerImpl, compositionContext, androidx.compose.ui.node.d.e);
                ComposeNodeUpdater.setInt(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
                ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                // defaults 3 marks both modifier and angle as omitted, so this first layer runs
                // with angle 0, which gives scale 1. Its content draws the time with the resolved
                // styles.
                pulseDot(null, 0.0F, ComposableLambdaKt.rememberComposableLambda(1876140697, true, new WheelTimePickerLambda(time, usedSelected, usedUnselected), composerImpl, 54), composerImpl, 384, 3);
                // These two layers pass real angles (defaults 1 omits only the modifier), so their
                // sizes follow the cosine of firstAngle and secondAngle as read in this
                // composition.
                pulseDot(null, firstAngle.getFloatValue(), UiUtils2.firstPulseContent, composerImpl, 384, 1);
                pulseDot(null, secondAngle.getFloatValue(), UiUtils2.secondPulseContent, composerImpl, 384, 1);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1937088152);
                IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(alignment, false);
                int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext compositionContext = composerImpl.currentCompositionContext();
                Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, usedModifier);
                ComposeUiNode.Constructor.getClass();
                Function0 factory = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                ComposeNodeUpdater.set(composerImpl, compositionContext, androidx.compose.ui.node.d.e);
                ComposeNodeUpdater.setInt(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
                ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                // The manual picker is placed with AlignmentHolder.contentAlignment inside the box
                // scope.
                Modifier2 aligned = ClipModifiers.boxScope.align(companion, AlignmentHolder.contentAlignment);
                // The setters differ only in the byte tag (15 for hour, 16 for minute). Both are
                // bound to time and rebuilt only when the state object changes.
                int hourChanged = timeDirty == 4 ? 1 : 0;
                Object hourSetter = composerImpl.rememberedValue();
                if (hourChanged != 0 || hourSetter == empty) {
                    hourSetter = new StateSetter(time, (byte) 15);
                    composerImpl.updateRememberedValue(hourSetter);
                }
                Function1 onHourChange = (Function1) hourSetter;
                int minuteChanged = timeDirty == 4 ? 1 : 0;
                Object minuteSetter = composerImpl.rememberedValue();
                if (minuteChanged != 0 || minuteSetter == empty) {
                    minuteSetter = new StateSetter(time, (byte) 16);
                    composerImpl.updateRememberedValue(minuteSetter);
                }
                // dirty << 9 & 0x3f0000 moves the selectedStyle slot (0x180) to 0x30000 and the
                // unselectedStyle slot (0xc00) to 0x180000. That forwards what was already
                // compared, so providePickerContent need not compare the styles again.
                providePickerContent(aligned, onHourChange, (Function1) minuteSetter, ((Number) ((Pair) time.getValue()).first).intValue(),
                        ((Number) ((Pair) time.getValue()).second).intValue(), usedSelected, usedUnselected, composerImpl, dirty << 9 & 0x3f0000);
                // endGroup(true) closes the box node and endGroup(false) closes the replaceable
                // group, in the reverse of the order they were opened.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block receives the resolved modifier, styles and animated value along
            // with the original defaults bits.
            recomposeScopeEndRestartGroup.updateBlock = new WheelTimePickerUpdate(time, usedModifier, usedSelected, usedUnselected, animated, changed, defaults);
        }
    }

    /**
     * Draws R.drawable.ic_moon as a 72-unit icon with the default shadow applied to the caller's
     * modifier.
     */
    public static final void moonIcon(Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-1018444637);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only the modifier slot exists, so the body is skipped only when that slot reports "same"
        // (bit 2) and bit 1 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AsyncResultBase.Icon(PainterResolver.painterResource(R.drawable.ic_moon, composerImpl, 0), UiUtils2.withDefaultShadow(ModifierExtensions.size(modifier, 72.0F)), null, null, 0.0F, null, composerImpl, 56, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // ChatLoaderCallback with tag 3 is the restart block that replays this call.
            recomposeScopeEndRestartGroup.updateBlock = new ChatLoaderCallback(modifier, changed, (byte) 3);
        }
    }

    /**
     * Draws a box holding a 102-unit canvas and, on top of it, a 72-unit rounded shape filled with
     * a gradient. Children are stacked in the order emitted and aligned by contentAlignment.
     */
    public static final void selectionOverlay(Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-591618156);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.contentAlignment, false);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContext = composerImpl.currentCompositionContext();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, modifier);
            ComposeUiNode.Constructor.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContext, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setInt(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier2 canvasModifier = ModifierExtensions.size(companion, 102.0F);
            // The drawing lambda takes no inputs, so it is created once and reused for every
            // recomposition.
            Object drawer = composerImpl.rememberedValue();
            if (drawer == ComposerEmpty.Empty) {
                drawer = new MoonIconLambda((byte) 3);
                composerImpl.updateRememberedValue(drawer);
            }
            CanvasKt.Canvas(canvasModifier, (Function1) drawer, composerImpl, 48);
            // The circle is sized before the rounded corners are applied, so the corners follow
            // the 72-unit bounds.
            Modifier2 circle = AppUtils2.withTint(ModifierExtensions.size(companion, 72.0F), CornerRadiusUtils.DefaultCorners);
            List colors = ColorConstants.gradientColors;
            // Gradient center (70, 70) packed as an offset
            long center = (long) Float.floatToRawIntBits(70.0F) << 32 | Float.floatToRawIntBits(70.0F) & 0xffffffffL;
            // center, built just above, holds x in the high 32 bits and y in the low 32. Masking y
            // with 0xffffffffL stops a negative y's sign extension from overwriting x.
            BoxComposables.Box(AppUtils4.background(circle, new GradientBrush(colors, center, 90.0F)), composerImpl, 0);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // Tag 4 distinguishes this restart block from the moonIcon one, although both use the
            // same callback class.
            recomposeScopeEndRestartGroup.updateBlock = new ChatLoaderCallback(modifier, changed, (byte) 4);
        }
    }

    /**
     * Renders one label: selected labels are fully opaque and use selectedStyle, others are drawn
     * at half alpha with unselectedStyle. The color comes from CustomColorScheme.textAccent.
     */
    public static final void timeUnitText(String text, Modifier2 modifier, boolean selected, TextStyle selectedStyle, TextStyle unselectedStyle, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-1546694155);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // defaults bit 2 means modifier is omitted and becomes the companion; bit 4 means selected
        // is omitted and becomes false. Both are resolved only inside the executed body.
        int modifierDefault = defaults & 2;
        Modifier2 usedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            usedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            usedModifier = modifier;
            dirty |= composerImpl.changedObject(modifier) ? 32 : 16;
        } else {
            usedModifier = modifier;
        }
        int selectedDefault = defaults & 4;
        if (selectedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(selected) ? 256 : 128;
        }
        TextStyle usedSelected;
        if ((changed & 0xc00) == 0) {
            usedSelected = selectedStyle;
            dirty |= composerImpl.changedObject(selectedStyle) ? 2048 : 1024;
        } else {
            usedSelected = selectedStyle;
        }
        TextStyle usedUnselected;
        if ((changed & 0x6000) == 0) {
            usedUnselected = unselectedStyle;
            dirty |= composerImpl.changedObject(unselectedStyle) ? 16384 : 8192;
        } else {
            usedUnselected = unselectedStyle;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                usedModifier = ModifierCompanion.companion;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            // Alpha is applied on top of the caller's modifier, so padding or other changes passed
            // in still take effect.
            Modifier2 faded = AlphaKt.alpha(usedModifier, selected ? 1.0F : 0.5F);
            TextStyle style = selected ? usedSelected : usedUnselected;
            // Only the text slot (dirty & 0xe) is forwarded to Text; the style and modifier are
            // passed as fresh values.
            Text.render(text, faded, ((CustomColorScheme) composerImpl.consume(CustomColorSchemeLocal.local)).textAccent, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, dirty & 0xe,
                    0, 131064);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block passes the original style arguments and defaults, so defaults are
            // resolved again when the call is replayed.
            recomposeScopeEndRestartGroup.updateBlock = new ComposableWrapper2(text, usedModifier, selected, selectedStyle, unselectedStyle, changed, defaults);
        }
    }

    /**
     * One scrolling column of labels. previous and next map the current value to its neighbour,
     * labelsOf produces the label list, and value only seeds the remembered current value.
     */
    public static final void timeUnitsColumn(Modifier2 modifier, Function1 previous, Function1 next, Function1 labelsOf, int value, TextStyle selectedStyle,
            TextStyle unselectedStyle, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-391001214);
        // modifier has no comparison of its own; its slot bits come only from changed.
        int dirty = changed | (composerImpl.changedInstance(previous) ? 32 : 16) | (composerImpl.changedInstance(next) ? 256 : 128) | (composerImpl.changedInstance(labelsOf) ? 2048 : 1024)
                | (composerImpl.changedInt(value) ? 16384 : 8192) | (composerImpl.changedObject(selectedStyle) ? 131072 : 65536) | (composerImpl.changedObject(unselectedStyle) ? 1048576 : 524288);
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The scroll offset starts at 0 and is remembered once; the remembered delta handler
            // below adds drag input to it.
            Object offsetRemembered = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.Empty;
            if (offsetRemembered == empty) {
                offsetRemembered = l.c(0.0F);
                composerImpl.updateRememberedValue(offsetRemembered);
            }
            AlphaAnimatable scrollOffset = (AlphaAnimatable) offsetRemembered;
            // step is a lazily computed holder built from scrollOffset; its int value is the
            // quantity compared against lastStep.
            Object stepRemembered = composerImpl.rememberedValue();
            if (stepRemembered == empty) {
                stepRemembered = ThreadLocalStores.lazyValue(new HourDerivedState(scrollOffset, (byte) 1));
                composerImpl.updateRememberedValue(stepRemembered);
            }
            StateHolder6 step = (StateHolder6) stepRemembered;
            // lastStep starts at step's first value, so the first composition sees no difference
            // and does not advance.
            Object lastStepRemembered = composerImpl.rememberedValue();
            if (lastStepRemembered == empty) {
                lastStepRemembered = l.d(((Number) step.getValue()).intValue());
                composerImpl.updateRememberedValue(lastStepRemembered);
            }
            IntStateHolder lastStep = (IntStateHolder) lastStepRemembered;
            // current is remembered without a key: value seeds it on first composition only, and
            // later values of that argument do not reset it.
            Object currentRemembered = composerImpl.rememberedValue();
            if (currentRemembered == empty) {
                currentRemembered = l.d(value);
                composerImpl.updateRememberedValue(currentRemembered);
            }
            IntStateHolder current = (IntStateHolder) currentRemembered;
            int stepValue = ((Number) step.getValue()).intValue();
            AbstractMutableIntState lastStepState = (AbstractMutableIntState) lastStep;
            // Moving the scroll step forwards or backwards advances the current value accordingly
            if (stepValue != lastStepState.getIntValue()) {
                int newValue = ((Number) step.getValue()).intValue() > lastStepState.getIntValue()
                        ? ((Number) next.invoke(Integer.valueOf(((AbstractMutableIntState) current).getIntValue()))).intValue()
                        : ((Number) previous.invoke(Integer.valueOf(((AbstractMutableIntState) current).getIntValue()))).intValue();
                ((AbstractMutableIntState) current).setIntValue(newValue);
                // Recording the new step here keeps the same difference from advancing current
                // again on the next recomposition.
                lastStepState.setIntValue(((Number) step.getValue()).intValue());
            }
            // The label holder is built once from labelsOf and current, so it follows later
            // changes to current but keeps the first labelsOf instance.
            Object labelsRemembered = composerImpl.rememberedValue();
            if (labelsRemembered == empty) {
                labelsRemembered = ThreadLocalStores.lazyValue(new DispatchingAction(labelsOf, current, (byte) 28));
                composerImpl.updateRememberedValue(labelsRemembered);
            }
            StateHolder6 labels = (StateHolder6) labelsRemembered;
            // The Android Context is read from a composition local; a different instance rebuilds
            // the effect lambda below.
            Context context = (Context) composerImpl.consume(g.b);
            List labelList = (List) labels.getValue();
            boolean contextChanged = composerImpl.changedInstance(context);
            Object effect = composerImpl.rememberedValue();
            if (contextChanged || effect == empty) {
                effect = new RentavoSpinnerTimePickerViewKt$TimeUnitsColumn$4$1(context, null);
                composerImpl.updateRememberedValue(effect);
            }
            // The effect restarts whenever the label list changes, for example after current moves
            // one step.
            ComposeUtils2.LaunchedEffect(composerImpl, labelList, (Function2) effect);
            Orientation orientation = Orientation.Vertical;
            // The delta handler is created once and bound to scrollOffset; it is what drag
            // gestures feed.
            Object deltaRemembered = composerImpl.rememberedValue();
            if (deltaRemembered == empty) {
                deltaRemembered = new ScrollOffsetLambda(scrollOffset, (byte) 0);
                composerImpl.updateRememberedValue(deltaRemembered);
            }
            Function1 onDelta = (Function1) deltaRemembered;
            InvokeFunction3 defaultBehavior = androidx.compose.foundation.gestures.g.a;
            // onDelta is wrapped in a MutableState, so the scrollable state created once below
            // reaches the handler through that holder.
            MutableState latestOnDelta = l.j(onDelta, composerImpl);
            // The scrollable state is remembered with no key and wraps a setter around
            // latestOnDelta.
            Object scrollableState = composerImpl.rememberedValue();
            if (scrollableState == empty) {
                StateSetter deltaSetter = new StateSetter(latestOnDelta, (byte) 8);
                scrollableState = new androidx.compose.foundation.gestures.b(deltaSetter);
                composerImpl.updateRememberedValue(scrollableState);
            }
            // The scroll handling is attached to the caller's modifier first, then padding of 12
            // and 40 is applied around it.
            Modifier2 columnModifier = ModifierExtensions.padding(AppHelpers.paddingHVOrDefault(12.0F,
                    androidx.compose.foundation.gestures.g.a(modifier, (DragDeltaHandler) scrollableState, false, true, null, 236), 0.0F, 2), 40.0F);
            // Items are spaced 6 units apart and centred horizontally by
            // AlignmentHolder.horizontalAlignment.
            ColumnMeasurePolicy measurePolicy = PairMemo.rememberPair(new SpacedAlignedArrangement(6.0F, true, new ErrorReporter((byte) 25)), AlignmentHolder.horizontalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContext = composerImpl.currentCompositionContext();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            ComposeUiNode.Constructor.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContext, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setInt(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            // This replaceable group wraps the label loop, so the number of labels can change
            // between compositions.
            composerImpl.startReplaceableGroup(-2023190457);
            Iterator iterator = ((List) labels.getValue()).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards against the int counter wrapping negative after Integer.MAX_VALUE
                // entries; the helper throws before the throw null is reached.
                if (index < 0) {
                    IndexOverflowHelper.throwIndexOverflow();
                    throw null;
                }
                String label = (String) item;
                // The middle entry is the selected one
                if (index == 2) {
                    // styleFlags moves the column's style slots down to timeUnitText's: 0x70000 >>
                    // 6 gives 0x1c00 and 0x380000 >> 6 gives 0xe000. 0x1b0 marks the modifier and
                    // selected slots as known because both are fixed here.
                    composerImpl.startReplaceableGroup(478512035);
                    Modifier2 padded = AppHelpers.paddingHVOrDefault(0.0F, ModifierCompanion.companion, 6.0F, 1);
                    int styleFlags = dirty >> 6;
                    timeUnitText(label, padded, true, selectedStyle, unselectedStyle, composerImpl, styleFlags & 0xe000 | (styleFlags & 0x1c00 | 0x1b0), 0);
                    composerImpl.endGroup(false);
                } else {
                    // defaults 6 omits both modifier and selected, so these entries get the
                    // companion modifier and selected = false, which means half alpha and
                    // unselectedStyle.
                    composerImpl.startReplaceableGroup(478840170);
                    timeUnitText(label, null, false, selectedStyle, unselectedStyle, composerImpl, dirty >> 6 & 0xfc00, 6);
                    composerImpl.endGroup(false);
                }
                index = nextIndex;
            }
            // The loop's replaceable group closes first, then endGroup(true) closes the column
            // node; reversing these would unbalance the composer's groups.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart block stores all arguments and the raw changed flags, so a replay
            // compares every parameter afresh.
            recomposeScopeEndRestartGroup.updateBlock = new TimeUnitsColumnUpdate(modifier, previous, next, labelsOf, value, selectedStyle, unselectedStyle, changed);
        }
    }
}
