/*
 * Draws a chat console panel with Jetpack Compose. renderConsolePanel turns the enable and
 * suspension flags into one ConsoleState, paints a tab-shaped background column, and stacks
 * renderConsoleBar above renderAnimatedSuggestions. The bar splits into renderActionIcons on its
 * start half and renderKeyboardButton on its end half. Each function follows the same order: fill
 * per-argument change flags, run the body or skip to the group end, then close the restart group
 * and attach a block holding its arguments. Callers re-pack their own flag bits into each callee's
 * slot layout, and the keyboard vector is kept across calls in the static AppUtils6.sharedState.
 */
package unnamed;

import android.content.Context;

import com.rentavo.app.R;
import com.rentavo.presentation.features.chat.ConsoleIconTone;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.core.AnimationSpecKt;

public abstract class ConsoleActionsKt {

    /**
     * Lays out a 45-high, full-width box holding two half-width rows: the action icons aligned to
     * the start and the keyboard controls aligned to the end. The click runners arrive already
     * wrapped by renderConsolePanel. The three icon enable flags and the keyboard flag are read
     * from state rather than passed separately.
     */
    public static final void renderConsoleBar(
            ConsoleState state,
            boolean topicActive,
            boolean showTopic,
            boolean showLightbulb,
            boolean lightbulbActive,
            HandsFreeStateUi handsFreeState,
            TaskRunner onTopicClick,
            TaskRunner onLightbulbClick,
            TaskRunner onSayClick,
            Function0 onToggleChange,
            Function0 onToggleClick,
            TaskRunner onKeyboardClick,
            Composer composer,
            int changed,
            int changedDefaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path through the method must close this restart group with endRestartGroup,
        // including the skip path.
        composerImpl.startRestartGroup(544309414);
        // Flag word i keeps three bits per argument slot, with slot k starting at bit 3k+1, while
        // bit 0 stays the caller's own. When the caller left a slot's low two bits at 0, the
        // composer is asked, and 4<<3k (changed) or 2<<3k (unchanged) is stored. Slot 0 is filled
        // from the constant 42.0f, so state sits in slot 1: mask 48, storing 32 or 16.
        int i = (changed & 6) == 0 ? changed | (composerImpl.changed(42.0f) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            i |= composerImpl.changedInstance(state) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composerImpl.changed(topicActive) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composerImpl.changed(showTopic) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= composerImpl.changed(showLightbulb) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i |= composerImpl.changed(lightbulbActive) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            i |= composerImpl.changedInstance(handsFreeState) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            i |= composerImpl.changed(onTopicClick) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            i |= composerImpl.changed(onLightbulbClick) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            i |= composerImpl.changed(onSayClick) ? 536870912 : 268435456;
        }
        // The last three callbacks spill into a second word that starts again at slot 0, so
        // onToggleChange uses mask 6 and onKeyboardClick uses mask 384.
        int i2 = (changedDefaults & 6) == 0 ? changedDefaults | (composerImpl.changed(onToggleChange) ? 4 : 2) : changedDefaults;
        if ((changedDefaults & 48) == 0) {
            i2 |= composerImpl.changed(onToggleClick) ? 32 : 16;
        }
        if ((changedDefaults & 384) == 0) {
            i2 |= composerImpl.changed(onKeyboardClick) ? 256 : 128;
        }
        // 306783378 is the unchanged bit of all ten slots with bit 0 clear, and 306783379 masks
        // exactly those bits plus bit 0. The comparison is false only when bit 0 is clear and
        // every slot of i, plus all three slots of i2 (147 against 146), reports unchanged. Only
        // then may the composer skip the body.
        if (composerImpl.shouldExecute(i & 1, (i & 306783379) != 306783378 || (i2 & 147) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Full-width box, 45 high, with a single nonzero padding of 6. Children start at
            // top-start and are re-aligned one by one below.
            Modifier2 barModifier = PaddingModifiers.padding(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 45.0f), 0.0f, 6.0f, 0.0f, 0.0f, 13);
            MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, barModifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            // Node setup order matters. A layout node is created only while inserting; otherwise
            // the existing one is reused. The measure policy, local scope, key hash and modifier
            // are then written before any child is composed. The same sequence repeats in the
            // functions below.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalScope, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            // Each half takes 0.5 of the width and the full height. The icon half gets paddings 8
            // and 42 and the keyboard half 42 and 16, in the same argument positions.
            Modifier2 iconsModifier = PaddingModifiers.padding(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(modifierCompanion, 0.5f), 1.0f), 8.0f, 0.0f, 42.0f, 0.0f, 10);
            Alignment centerStart = Alignments.centerStart;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            Modifier2 modifierAlign = boxScope.align(iconsModifier, centerStart);
            boolean lightbulbEnabled = state.lightbulbEnabled;
            boolean sayEnabled = state.sayEnabled;
            boolean topicEnabled = state.topicEnabled;
            int i3 = i << 3;
            // Re-packs i into the icons' slot layout. i << 3 lifts topicActive, showTopic,
            // showLightbulb and lightbulbActive from bar slots 2–5 to icon slots 3–6. i >> 18
            // drops the two click runners from slots 7–8 to 1–2. i >> 27 moves onSayClick from
            // slot 9 to slot 0 of the second word. The modifier and the three enable flags get no
            // bits, so the callee compares them itself.
            renderActionIcons(modifierAlign, onTopicClick, onLightbulbClick, topicActive, showTopic, showLightbulb, lightbulbActive, lightbulbEnabled, sayEnabled, topicEnabled, onSayClick, composerImpl, (i3 & 7168) | ((i >> 18) & 1008) | (i3 & 57344) | (458752 & i3) | (3670016 & i3), (i >> 27) & 14);
            Modifier2 modifierAlign2 = boxScope.align(PaddingModifiers.padding(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(modifierCompanion, 0.5f), 1.0f), 42.0f, 0.0f, 16.0f, 0.0f, 10), Alignments.centerEnd);
            boolean keyboardEnabled = state.keyboardEnabled;
            int i4 = i2 << 6;
            // i >> 15 drops handsFreeState from slot 6 to slot 1, and i2 << 6 lifts the three
            // callbacks from slots 0–2 to 2–4. The modifier and keyboardEnabled are left for the
            // callee to compare.
            renderKeyboardButton(modifierAlign2, handsFreeState, onToggleChange, onToggleClick, onKeyboardClick, keyboardEnabled, composerImpl, ((i >> 15) & 112) | (i4 & 896) | (i4 & 7168) | (i4 & 57344));
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, its block receives every argument plus the caller's original
        // changed and changedDefaults, not the locally filled i and i2.
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new StreakBadgeKt5(state, topicActive, showTopic, showLightbulb, lightbulbActive, handsFreeState, onTopicClick, onLightbulbClick, onSayClick, onToggleChange, onToggleClick, onKeyboardClick, changed, changedDefaults);
        }
    }

    /**
     * Shows or hides the suggestion row by show. Alpha, the list and the click callback are only
     * captured into the content lambda, not used here.
     */
    public static final void renderAnimatedSuggestions(
            boolean show,
            List suggestions,
            float alpha,
            Function1 onSuggestionClick,
            Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-56207581);
        int i = (changed & 6) == 0 ? changed | (composerImpl.changed(show) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            i |= composerImpl.changed(suggestions) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composerImpl.changed(alpha) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composerImpl.changed(onSuggestionClick) ? 2048 : 1024;
        }
        // 1170 is the all-unchanged pattern for four slots, so the body is skipped only when show,
        // suggestions, alpha and the callback all report unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(i & 1, (i & 1171) != 1170)) {
            Easing easing = Easings.standardEasing;
            // Both transition specs are 300 ms tweens with no delay and standard easing. The
            // content lambda is remembered under a fixed key, so 196608 sets both flag bits on its
            // slot 5, while slot 0 copies show's bits from i.
            androidx.compose.animation.a.e(show, null, androidx.compose.animation.i.b(AnimationSpecKt.tween(300, 0, easing), 2), androidx.compose.animation.i.c(AnimationSpecKt.tween(300, 0, easing), 2), null, ComposableLambdaKt.rememberComposableLambda(1142584651, true, new StreakBadgeKt2(alpha, suggestions, onSuggestionClick), composerImpl, 54), composerImpl, (i & 14) | 196608, 18);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ContentLambda22(show, suggestions, alpha, onSuggestionClick, changed);
        }
    }

    /**
     * Top-level entry: nothing is drawn unless isVisible is true. The hands-free value is
     * unwrapped from its holder inside the body. Four of the callbacks are wrapped together with
     * the ConsoleState built here before reaching the bar.
     */
    public static final void renderConsolePanel(
            boolean isVisible,
            boolean topicActive,
            boolean showLightbulb,
            boolean lightbulbActive,
            List suggestions,
            boolean suggestionsEnabled,
            boolean showTopic,
            ValueHolder handsFreeStateHolder,
            Modifier2 modifier,
            Function0 onKeyboardClick,
            Function0 onTopicClick,
            Function1 onSuggestionClick,
            Function0 onToggleChange,
            Function0 onToggleClick,
            Function0 onLightbulbClick,
            boolean lightbulbEnabled,
            boolean actionsEnabled,
            Function0 onSayClick,
            boolean isSuspended,
            Composer composer,
            int changed,
            int changedDefaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-793789082);
        int i = (changed & 6) == 0 ? changed | (composerImpl.changed(isVisible) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            i |= composerImpl.changed(topicActive) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composerImpl.changed(showLightbulb) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composerImpl.changed(lightbulbActive) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            i |= composerImpl.changed(suggestions) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i |= composerImpl.changed(suggestionsEnabled) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            i |= composerImpl.changed(showTopic) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            i |= composerImpl.changedInstance(handsFreeStateHolder) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            i |= composerImpl.changedInstance(modifier) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            i |= composerImpl.changed(onKeyboardClick) ? 536870912 : 268435456;
        }
        int i2 = (changedDefaults & 6) == 0 ? changedDefaults | (composerImpl.changed(onTopicClick) ? 4 : 2) : changedDefaults;
        if ((changedDefaults & 48) == 0) {
            i2 |= composerImpl.changed(onSuggestionClick) ? 32 : 16;
        }
        if ((changedDefaults & 384) == 0) {
            i2 |= composerImpl.changed(onToggleChange) ? 256 : 128;
        }
        if ((changedDefaults & 3072) == 0) {
            i2 |= composerImpl.changed(onToggleClick) ? 2048 : 1024;
        }
        if ((changedDefaults & 24576) == 0) {
            i2 |= composerImpl.changed(onLightbulbClick) ? 16384 : 8192;
        }
        if ((196608 & changedDefaults) == 0) {
            i2 |= composerImpl.changed(lightbulbEnabled) ? 131072 : 65536;
        }
        if ((1572864 & changedDefaults) == 0) {
            i2 |= composerImpl.changed(actionsEnabled) ? 1048576 : 524288;
        }
        if ((12582912 & changedDefaults) == 0) {
            i2 |= composerImpl.changed(onSayClick) ? 8388608 : 4194304;
        }
        int i3 = (100663296 & changedDefaults) == 0 ? i2 | (composerImpl.changed(isSuspended) ? 67108864 : 33554432) : i2;
        // 38347922 is the all-unchanged pattern for nine slots, matching the nine arguments packed
        // into i3.
        if (composerImpl.shouldExecute(i & 1, (i & 306783379) != 306783378 || (i3 & 38347923) != 38347922)) {
            // Hidden panel: only register the restart block and leave without emitting anything.
            if (!isVisible) {
                // This branch returns, so the trailing endRestartGroup below is never reached; the
                // group must be closed here instead. The stored block differs from the one at the
                // end only in its final tag byte.
                RecomposeScope hiddenScope = composerImpl.endRestartGroup();
                if (hiddenScope != null) {
                    hiddenScope.block = new ComposeActionLambda(isVisible, topicActive, showLightbulb, lightbulbActive, suggestions, suggestionsEnabled, showTopic, handsFreeStateHolder, modifier, onKeyboardClick, onTopicClick, onSuggestionClick, onToggleChange, onToggleClick, onLightbulbClick, lightbulbEnabled, actionsEnabled, onSayClick, isSuspended, changed, changedDefaults, (byte) 0);
                    return;
                }
                return;
            }
            // Suspension overrides every enable flag: with isSuspended true, all six ConsoleState
            // arguments are false. Otherwise actionsEnabled drives three of them, lightbulbEnabled
            // and suggestionsEnabled drive one each, and the last is true. Example: actions true,
            // lightbulb false, not suspended gives true, true, false, true, suggestionsEnabled,
            // true.
            boolean z = actionsEnabled && !isSuspended;
            boolean suggestionsAvailable = suggestionsEnabled && !isSuspended;
            ConsoleState consoleState = new ConsoleState(z, z, lightbulbEnabled && !isSuspended, z, suggestionsAvailable, !isSuspended);
            CompositionLocalKey densityLocal = androidx.compose.ui.platform.o.h;
            // The background is the scheme's chatBottomViewBackground in a TabShape. Its two
            // sizes, 42 and 8, are converted to pixels through the current Density.
            Modifier2 modifierRoundedEdgesWithShape = BackgroundModifiers.background(SizeModifiers.fillMaxWidth(modifier, 1.0f), ((CustomColorScheme) composerImpl.consume(CustomColorsLocal.local)).chatBottomViewBackground, new TabShape(((Density) composerImpl.consume(densityLocal)).toPx(42.0f), ((Density) composerImpl.consume(densityLocal)).toPx(8.0f)));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementConstants.topArrangement, Alignments.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifierRoundedEdgesWithShape);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalScope, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            HandsFreeStateUi handsFreeState = (HandsFreeStateUi) handsFreeStateHolder.getValue();
            // Topic, lightbulb, say and keyboard clicks are wrapped with consoleState;
            // onToggleChange and onToggleClick pass through unwrapped.
            TaskRunner topicClick = new TaskRunner(consoleState, onTopicClick, (byte) 12);
            TaskRunner lightbulbClick = new TaskRunner(consoleState, onLightbulbClick, (byte) 12);
            TaskRunner sayClick = new TaskRunner(consoleState, onSayClick, (byte) 12);
            TaskRunner keyboardClick = new TaskRunner(consoleState, onKeyboardClick, (byte) 12);
            int i4 = i >> 9;
            int i5 = i << 6;
            // The 6 sets both bits of bar slot 0, so the bar skips its 42.0f check. i << 3 lifts
            // topicActive from slot 1 to 2, and i >> 9 drops showTopic from 6 to 3. i << 6 lifts
            // showLightbulb and lightbulbActive from 2–3 to 4–5. i3 >> 6 moves onToggleChange and
            // onToggleClick from 2–3 to 0–1 of the second word. The freshly built state and
            // runners get no bits.
            renderConsoleBar(consoleState, topicActive, showTopic, showLightbulb, lightbulbActive, handsFreeState, topicClick, lightbulbClick, sayClick, onToggleChange, onToggleClick, keyboardClick, composerImpl, (i4 & 7168) | (((i << 3) & 896) | 6) | (i5 & 57344) | (i5 & 458752), (i3 >> 6) & 126);
            // Unavailable suggestions are dimmed, not hidden: alpha is 0.5 when suggestionsEnabled
            // is false or the panel is suspended, otherwise 1.
            float alpha = suggestionsAvailable ? 1.0f : 0.5f;
            // The non-short-circuit | always runs changedInstance, keeping the composer's recorded
            // values in step. (i3 & 112) == 32 holds when onSuggestionClick's slot is flagged
            // changed. The wrapper is rebuilt on either condition, or on first composition while
            // the slot still holds EmptyValue.
            boolean zChanged = composerImpl.changedInstance(consoleState) | (i3 & 112) == 32;
            Object objRememberedValue = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue == EmptyValue.INSTANCE) {
                objRememberedValue = new SwitchLambda4(consoleState, onSuggestionClick, (byte) 10);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            // The row's visibility follows topicActive. (i >> 3) & 14 moves its bits to slot 0,
            // and i >> 9 moves suggestions from slot 4 to slot 1.
            renderAnimatedSuggestions(topicActive, suggestions, alpha, (Function1) objRememberedValue, composerImpl, ((i >> 3) & 14) | (i4 & 112));
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ComposeActionLambda(isVisible, topicActive, showLightbulb, lightbulbActive, suggestions, suggestionsEnabled, showTopic, handsFreeStateHolder, modifier, onKeyboardClick, onTopicClick, onSuggestionClick, onToggleChange, onToggleClick, onLightbulbClick, lightbulbEnabled, actionsEnabled, onSayClick, isSuspended, changed, changedDefaults, (byte) 1);
        }
    }

    /**
     * Centres up to three icons in a row: lightbulb only if showLightbulb, say always, and topic
     * only if showTopic. An enabled icon gets a 0.9 copy of baseColor and a disabled one gets
     * disabledColor, except the topic icon, whose colour comes from a three-way tone.
     */
    public static final void renderActionIcons(
            Modifier2 modifier,
            TaskRunner onTopicClick,
            TaskRunner onLightbulbClick,
            boolean topicActive,
            boolean showTopic,
            boolean showLightbulb,
            boolean lightbulbActive,
            boolean lightbulbEnabled,
            boolean sayEnabled,
            boolean topicEnabled,
            TaskRunner onSayClick,
            Composer composer,
            int changed,
            int changedDefaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1180802193);
        int i2 = (changed & 6) == 0 ? changed | (composerImpl.changedInstance(modifier) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            i2 |= composerImpl.changed(onTopicClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i2 |= composerImpl.changed(onLightbulbClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i2 |= composerImpl.changed(topicActive) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i2 |= composerImpl.changed(showTopic) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i2 |= composerImpl.changed(showLightbulb) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            i2 |= composerImpl.changed(lightbulbActive) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            i2 |= composerImpl.changed(lightbulbEnabled) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            i2 |= composerImpl.changed(sayEnabled) ? 67108864 : 33554432;
        }
        int i4 = (805306368 & changed) == 0 ? i2 | (composerImpl.changed(topicEnabled) ? 536870912 : 268435456) : i2;
        int i3 = (changedDefaults & 6) == 0 ? changedDefaults | (composerImpl.changed(onSayClick) ? 4 : 2) : changedDefaults;
        if (composerImpl.shouldExecute(i4 & 1, (i4 & 306783379) != 306783378 || (i3 & 3) != 2)) {
            Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.g.b);
            long jCopy = ColorValue2.copy(ColorConstants.baseColor, 0.9f, 0.0f, 0.0f, 0.0f, 14);
            long j = ColorConstants.disabledColor;
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.centerArrangement, verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalScope, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            // Each branch opens its own replace group with a distinct key, including the empty
            // else branch. Toggling showLightbulb therefore swaps whole groups instead of shifting
            // the slots of the icons that follow.
            if (showLightbulb) {
                composerImpl.startReplaceGroup(-524023390);
                AnimatedItem animatedItemDrawableIcon = DrawableResources.drawableIcon(R.drawable.ic_lightbulb, composerImpl, 6);
                // Example: lightbulbActive true with lightbulbEnabled false gives no highlight and
                // the disabled colour.
                boolean highlighted = lightbulbActive && lightbulbEnabled;
                // (i4 << 3) lifts lightbulbEnabled from slot 7 to the icon's enabled slot 8, and
                // (i4 << 21) lifts onLightbulbClick from slot 2 to the click slot 9.
                AnimatedIcons.AnimatedIcon(animatedItemDrawableIcon, null, 0.0f, lightbulbEnabled ? jCopy : j, ColorConstants.iconColor, highlighted, 0.0f, 0L, lightbulbEnabled, onLightbulbClick, composerImpl, ((i4 << 3) & 234881024) | ((i4 << 21) & 1879048192), 198);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-523541619);
                composerImpl.end(false);
            }
            AnimatedItem animatedItemDrawableIcon2 = DrawableResources.drawableIcon(R.drawable.ic_how_to_say, composerImpl, 6);
            int i9 = i4 & 234881024;
            // The slot 8 mask passes sayEnabled straight through, and i3 << 27 moves onSayClick
            // from slot 0 of the second word to slot 9.
            AnimatedIcons.AnimatedIcon(animatedItemDrawableIcon2, null, 0.0f, sayEnabled ? jCopy : j, 0L, false, 0.0f, 0L, sayEnabled, onSayClick, composerImpl, i9 | ((i3 << 27) & 1879048192), 246);
            if (showTopic) {
                composerImpl.startReplaceGroup(-523180066);
                AnimatedItem animatedItemDrawableIcon3 = DrawableResources.drawableIcon(R.drawable.ic_change_topic_gray, composerImpl, 6);
                // Disabled takes precedence: topicEnabled false gives Disabled even when
                // topicActive is true. Otherwise topicActive picks Active over Enabled.
                int ordinal = (!topicEnabled ? ConsoleIconTone.Disabled : topicActive ? ConsoleIconTone.Active : ConsoleIconTone.Enabled).ordinal();
                // Ordinal 0 gets disabledColor and ordinal 1 gets activeColor; ordinal 2 keeps the
                // 0.9 copy already in jCopy. The lightbulb and say icons have read jCopy before
                // this point, so only the topic icon sees the reassigned colour.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal reaches the no-match handler and leaves the method
                            // here.
                            AssertionConstants2.noWhenBranchMatched();
                            return;
                        }
                    } else {
                        jCopy = ColorConstants.activeColor;
                    }
                } else {
                    jCopy = j;
                }
                // The topic click is wrapped with the current Context and remembered. It is
                // rebuilt when the Context differs, when onTopicClick's slot 1 is flagged changed,
                // or on first composition, and the | forces both checks to run.
                boolean zChanged = composerImpl.changed(context) | (i4 & 112) == 32;
                Object objRememberedValue = composerImpl.rememberedValue();
                if (zChanged || objRememberedValue == EmptyValue.INSTANCE) {
                    objRememberedValue = new TaskRunner(context, onTopicClick, (byte) 13);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                // (i4 >> 3) moves topicEnabled from slot 9 to the icon's slot 8, matching the
                // enabled argument passed here.
                AnimatedIcons.AnimatedIcon(animatedItemDrawableIcon3, null, 0.0f, jCopy, 0L, false, 0.0f, 0L, topicEnabled, (Function0) objRememberedValue, composerImpl, (i4 >> 3) & 234881024, 246);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-522489107);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ActionIconsUpdateLambda(modifier, onTopicClick, onLightbulbClick, topicActive, showTopic, showLightbulb, lightbulbActive, lightbulbEnabled, sayEnabled, topicEnabled, onSayClick, changed, changedDefaults);
        }
    }

    /**
     * Builds an optional on/off switch, a weighted spacer, and the keyboard icon pushed to the
     * end. keyboardActive both picks the icon colour and enables its click.
     */
    public static final void renderKeyboardButton(
            Modifier2 modifier,
            HandsFreeStateUi handsFreeState,
            Function0 onToggleChange,
            Function0 onToggleClick,
            Function0 onKeyboardClick,
            boolean keyboardActive,
            Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1007053449);
        int i = (changed & 6) == 0 ? changed | (composerImpl.changedInstance(modifier) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            i |= composerImpl.changedInstance(handsFreeState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composerImpl.changed(onToggleChange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composerImpl.changed(onToggleClick) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            i |= composerImpl.changed(onKeyboardClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i |= composerImpl.changed(keyboardActive) ? 131072 : 65536;
        }
        // 74898 is the all-unchanged pattern for the six slots from modifier to keyboardActive.
        if (composerImpl.shouldExecute(i & 1, (i & 74899) != 74898)) {
            long baseColor = ColorConstants.baseColor;
            long jCopy = ColorValue2.copy(baseColor, 0.9f, 0.0f, 0.0f, 0.0f, 14);
            long j = ColorConstants.disabledColor;
            Modifier2 modifierB = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), 15.0f, 0.0f, 0.0f, 0.0f, 14);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.endArrangement, verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifierB);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalScope, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
            // The switch is composed only when the hands-free state asks for it, inside its own
            // keyed group, so its presence can change without disturbing the icon's slots.
            if (handsFreeState.showToggle) {
                composerImpl.startReplaceGroup(7915088);
                // The on/off value comes from isToggleOnOff. (i >> 3) & 1008 lowers onToggleChange
                // and onToggleClick from slots 2–3 to the switch's slots 1–2.
                ToggleSwitches.Switch(handsFreeState.isToggleOnOff, onToggleChange, onToggleClick, null, ColorConstants.strokeColor, ColorConstants.clearColor, ColorValue2.copy(baseColor, 0.9f, 0.0f, 0.0f, 0.0f, 14), ColorValue2.copy(baseColor, 0.9f, 0.0f, 0.0f, 0.0f, 14), 0.0f, 0, 0.0f, null, null, composerImpl, (i >> 3) & 1008, 7944);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(8442677);
                composerImpl.end(false);
            }
            // Weight 1 with fill takes all remaining width, so the keyboard icon sits at the far
            // end whether or not the switch is shown.
            Spacers.Spacer(composerImpl, new WeightElement(1.0f, true));
            // The keyboard vector is built once and cached for later compositions.
            AnimatedItem animatedItemBuild = AppUtils6.sharedState;
            // The null check runs on every composition, but the path is built only the first time;
            // the result is then reused by every later call.
            if (animatedItemBuild == null) {
                IconBuilder iconBuilder = new IconBuilder("Filled.Keyboard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                EmptyList emptyPath = PathDefaults.EMPTY_PATH;
                SolidBrush solidBrush = new SolidBrush(ColorValue2.BLACK);
                PathBuilder pathBuilder = new PathBuilder((byte) 2);
                // Path on a 24 by 24 viewport: an outline from x 2 to 22 and y 5 to 19 with curved
                // corners, then ten 2 by 2 squares in rows at y 8–10 and 11–13, and an 8 by 2 bar
                // spanning x 8–16 at y 15–17. Each is closed separately and filled with a black
                // brush.
                pathBuilder.moveTo(20.0f, 5.0f);
                pathBuilder.lineTo(4.0f, 5.0f);
                pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                pathBuilder.lineTo(2.0f, 17.0f);
                pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.horizontalLineToRelative(16.0f);
                pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.lineTo(22.0f, 7.0f);
                pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(11.0f, 8.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.lineTo(11.0f, 8.0f);
                pathBuilder.close();
                pathBuilder.moveTo(11.0f, 11.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(8.0f, 8.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.lineTo(8.0f, 10.0f);
                pathBuilder.lineTo(8.0f, 8.0f);
                pathBuilder.close();
                pathBuilder.moveTo(8.0f, 11.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.lineTo(8.0f, 13.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(7.0f, 13.0f);
                pathBuilder.lineTo(5.0f, 13.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(7.0f, 10.0f);
                pathBuilder.lineTo(5.0f, 10.0f);
                pathBuilder.lineTo(5.0f, 8.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(16.0f, 17.0f);
                pathBuilder.lineTo(8.0f, 17.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.horizontalLineToRelative(8.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(16.0f, 13.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(16.0f, 10.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.lineTo(14.0f, 8.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(19.0f, 13.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(19.0f, 10.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.lineTo(17.0f, 8.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                IconBuilder.addPath(iconBuilder, pathBuilder.nodes, solidBrush);
                animatedItemBuild = iconBuilder.build();
                AppUtils6.sharedState = animatedItemBuild;
            }
            long iconColor = keyboardActive ? jCopy : j;
            // The test tag lets UI tests find this icon, and 48 sets both bits of its inline-built
            // modifier slot 1. i << 9 lifts keyboardActive from slot 5 to the enabled slot 8, and
            // i << 15 lifts onKeyboardClick from slot 4 to the click slot 9.
            AnimatedIcons.AnimatedIcon(animatedItemBuild, TestTagKt.testTag(ModifierCompanion.INSTANCE, "chatView.keyboard.button"), 0.0f, iconColor, 0L, false, 0.0f, 0L, keyboardActive, onKeyboardClick, composerImpl, ((i << 9) & 234881024) | 48 | ((i << 15) & 1879048192), 244);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ComposeLambda5(modifier, handsFreeState, onToggleChange, onToggleClick, onKeyboardClick, keyboardActive, changed);
        }
    }
}
