/*
 * Builds a chat message bubble from Compose nodes and composable calls. MessageBubble makes an
 * outer box filled with fraction 1, then an inner box placed by the message's alignment. Inside go
 * a themed container whose content is MessageBubbleContent, and then the row of micro-win icons.
 * MessageBubbleBody picks between selectable text and MessageTextWithFeedback, which turns
 * real-time grammar and pronunciation ranges into span lists and takes a highlight range from
 * toRange. MessageConstraintLayout remembers the layout objects its content block shares with the
 * measure policy. Every composable here records per-parameter dirty bits, skips its body when
 * nothing changed, and registers a restart lambda that calls it again with the same arguments.
 */
package com.rentavo.presentation.features.chat.views.messageBubble;

import androidx.compose.runtime.l;
import androidx.compose.ui.layout.e;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.o;

import com.rentavo.app.R;
import com.rentavo.chat.model.ChatCoachmarkType;
import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import unnamed.AlignmentHolder;
import unnamed.AlphaModifiers;
import unnamed.AnimatedState;
import unnamed.AnimationSpecs;
import unnamed.AppHelpers;
import unnamed.AppUtils2;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.BoxScopeImpl;
import unnamed.BubbleShape;
import unnamed.ChatMicroWinInfo;
import unnamed.ChatRealTimeFeedback;
import unnamed.ChatUiHelpers;
import unnamed.CoachmarkCallbacks;
import unnamed.CollectionUtils;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyMarker;
import unnamed.ConstraintMeasurePolicy;
import unnamed.ConstraintSetData;
import unnamed.ConstraintSetDataDefaults;
import unnamed.CoroutineScope2;
import unnamed.Density2;
import unnamed.EasingCurve;
import unnamed.Easings;
import unnamed.EmptyReadOnlyLists;
import unnamed.GrammarSpanType;
import unnamed.ImageComposables;
import unnamed.InitialValueLambda;
import unnamed.LayoutConstraintScope;
import unnamed.ListConversions;
import unnamed.ListHelpers;
import unnamed.LocalValuesMap;
import unnamed.MeasurePolicy2;
import unnamed.MessageActionContentDescriptions;
import unnamed.MessageBubbleContent;
import unnamed.MessageBubbleRestartLambda;
import unnamed.MessageViewStateUi;
import unnamed.MessageViewTheme;
import unnamed.MicroWinRange;
import unnamed.MicroWinRestartLambda;
import unnamed.MicroWinsRestartLambda;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.MutableFloatValue;
import unnamed.MutableValue;
import unnamed.NodeUpdateHelpers;
import unnamed.OffsetLambda;
import unnamed.PackedOffset;
import unnamed.PainterRef;
import unnamed.PositionCallback;
import unnamed.PronunciationSpanType;
import unnamed.RangeSpanStyle;
import unnamed.RangesItem;
import unnamed.ReadOnlyList2;
import unnamed.ResourcePainters;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.SemanticsModifiers;
import unnamed.SpacedAlignedArrangement;
import unnamed.StatePolicies;
import unnamed.StateSetter;
import unnamed.TaggedComparator;
import unnamed.TaggedRestartLambda;
import unnamed.TextParagraphStyle;
import unnamed.TextSpanStyle;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiUtils;
import unnamed.UtilLambdas;
import androidx.compose.foundation.layout.OffsetKt;

/**
 * Only groups static functions; being abstract, it has no instances of its own.
 */
public abstract class MessageBubble {
    /**
     * Composes one message. It remembers coachmark state keyed by message and coachmark type,
     * starts the coachmark effect, and then emits the nested boxes that hold the bubble and the
     * micro-wins row. The defaults argument marks omitted parameters: bit 0x8 for constraintData
     * and bit 0x10 for contentDescriptions.
     */
    public static final void MessageBubble(MessageViewStateUi state, MessageViewTheme theme, Modifier2 modifier,
            ConstraintSetData constraintData, MessageActionContentDescriptions contentDescriptions,
            UiComposer composer, int changed, int defaults) {
        ChatCoachmarkType coachmarkType = state.coachmarkType;
        BubbleShape shape = theme.shape;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The group key must stay the same across passes so the composer can match this call to
        // the slots it stored earlier.
        composerImpl.startRestartGroup(-432659432);
        // Bit flags recording which parameters changed since the last composition.
        int dirty;
        // Each parameter owns three bits of changed and dirty: state uses bits 1-3, theme 4-6,
        // modifier 7-9, constraintData 10-12 and contentDescriptions 13-15. A slot value of 4
        // means changed and 2 means unchanged. The composer is asked only when the caller left the
        // slot at 0.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(theme) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // When constraintData was omitted, its slot is filled with 0xc00 without asking the
        // composer, because the value is replaced by the default further down.
        int constraintDefault = defaults & 8;
        ConstraintSetData constraintDataValue;
        if (constraintDefault != 0) {
            dirty |= 0xc00;
            constraintDataValue = constraintData;
        } else if ((changed & 0xc00) == 0) {
            constraintDataValue = constraintData;
            dirty |= composerImpl.changed(constraintData) ? 2048 : 1024;
        } else {
            constraintDataValue = constraintData;
        }
        MessageActionContentDescriptions descriptionsValue;
        // An omitted contentDescriptions records 8192, the unchanged value, instead of being
        // compared, since a default object takes its place.
        if ((changed & 0x6000) == 0) {
            int descriptionsFlag;
            if ((defaults & 0x10) == 0) {
                descriptionsValue = contentDescriptions;
                if (composerImpl.changed(contentDescriptions)) {
                    descriptionsFlag = 16384;
                } else {
                    descriptionsFlag = 8192;
                }
            } else {
                descriptionsValue = contentDescriptions;
                descriptionsFlag = 8192;
            }
            dirty |= descriptionsFlag;
        } else {
            descriptionsValue = contentDescriptions;
        }
        MessageActionContentDescriptions finalDescriptions;
        ConstraintSetData finalConstraintData;
        // The body runs unless bit 0 is clear and every slot reports unchanged. The mask 0x2493
        // keeps bit 0 plus the low "unchanged" bit of all five slots, and 0x2492 (9362) is the
        // all-unchanged pattern. For example, if state changed, its slot holds 4, the masked value
        // is 0x2490, and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the composer says the defaults are still valid, the
            // defaults group is skipped and the arguments are used as passed. Otherwise, omitted
            // parameters receive their defaults below.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    // Clearing bits 0xe000 removes the descriptions slot, so it no longer reports
                    // a comparison result.
                    dirty &= ~0xe000;
                }
            } else {
                if (constraintDefault != 0) {
                    constraintDataValue = ConstraintSetDataDefaults.DEFAULT;
                }
                if ((defaults & 0x10) != 0) {
                    // The default descriptions object has all three fields null.
                    descriptionsValue = new MessageActionContentDescriptions(null, null, null);
                    dirty &= ~0xe000;
                }
            }
            composerImpl.endDefaults();
            CoachmarkCallbacks callbacks = state.callbacks;
            // keys pairs messageId with coachmarkType and is handed to rememberKeyed together with
            // the factory remembered just below.
            Object[] keys = new Object[2];
            int messageId = state.messageId;
            // Twelve units are converted to pixels with the current Density2 and truncated; at
            // density 2.5 this gives 30. A density change alters this value, and the position
            // callback below uses it as a key.
            int paddingPx = (int) ((Density2) composerImpl.consume(o.h)).toPx(12.0F);
            keys[0] = messageId;
            keys[1] = coachmarkType;
            // The factory lambda is stored once in the slot table, so rememberKeyed receives the
            // same instance on every pass.
            Object initialFactory = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            if (initialFactory == empty) {
                initialFactory = new InitialValueLambda((byte) 28);
                composerImpl.updateRememberedValue(initialFactory);
            }
            MutableValue savedState = (MutableValue) ComposeHelpers.rememberKeyed(keys, (Function0) initialFactory,
                    composerImpl, 48);
            Boolean showCoachmark = state.showCoachmarkAnimation;
            Integer messageIdKey = messageId;
            // stateDirty keeps only state's three-bit slot. A value of 4 means state changed,
            // which is why the remember blocks below test stateDirty == 4.
            int stateDirty = dirty & 0xe;
            // The effect block is rebuilt when state changed or when savedState or callbacks
            // differ. The non-short-circuit | makes every changed call run, so each comparison is
            // recorded in the slot table.
            boolean effectChanged = stateDirty == 4 | composerImpl.changed(savedState) | composerImpl.changed(callbacks);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new BaseMessageViewKt$BaseMessageView$1$1(state, callbacks, savedState, null);
                composerImpl.updateRememberedValue(effect);
            }
            ComposeUtils2.LaunchedEffectKeys(showCoachmark, coachmarkType, messageIdKey, (Function2) effect, composerImpl);
            // The outer box wraps the caller's modifier filled with fraction 1 and places its
            // children with BOX_CONTENT.
            Modifier2 fillModifier = ModifierExtensions.fillWithFraction(modifier, 1.0F);
            BoxAlignment boxAlignment = AlignmentHolder.BOX_CONTENT;
            MeasurePolicy2 outerPolicy = BoxComposables.boxMeasurePolicy(boxAlignment, false);
            // The compound key hash, the local values map and the modifier returned by b.c are all
            // captured before the node starts. The setters below then write them onto the node.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 outerModifier = androidx.compose.ui.b.c(composerImpl, fillModifier);
            Function0 nodeFactory = d.b;
            // A new node is created only while the composer is inserting. On later passes the
            // existing node is reused and only its properties are written again.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // These setters and nodeFactory are reused for the inner box, so both boxes receive
            // the same kinds of updates.
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, outerPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHashBoxed, setKeyHash);
            Function1 updateNode = d.h_2;
            ComposeNodeUpdater.update(composerImpl, updateNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, outerModifier, setModifier);
            // The inner box is placed inside the outer one by state.alignment, so the message
            // state decides which side the bubble sits on.
            BoxAlignment messageAlignment = state.alignment;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            ModifierCompanion modifierDefault = ModifierCompanion.DEFAULT;
            Modifier2 alignedModifier = boxScope.align(modifierDefault, messageAlignment);
            MeasurePolicy2 innerPolicy = BoxComposables.boxMeasurePolicy(boxAlignment, false);
            int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap innerLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier2 innerModifier = androidx.compose.ui.b.c(composerImpl, alignedModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, innerPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, innerLocalMap, setLocalMap);
            // Sets the key hash and runs the update step in one call, which matches the separate
            // setKeyHash and update calls made on the outer node.
            NodeUpdateHelpers.setKeyHashAndUpdate(innerKeyHash, composerImpl, setKeyHash, composerImpl, updateNode);
            ComposeNodeUpdater.set(composerImpl, innerModifier, setModifier);
            long backgroundColor = theme.backgroundColor;
            // The container modifier is padded with chatItemPaddingValues from the theme before
            // the position callback is attached to it.
            Modifier2 paddedModifier = AppHelpers.paddingModifier(ModifierExtensions.wrapContent(modifierDefault, null, 3),
                    theme.chatItemPaddingValues);
            // The position callback captures paddingPx, state and callbacks, so it is rebuilt when
            // state changes, the pixel padding changes or callbacks differ.
            boolean positionChanged = stateDirty == 4 | composerImpl.changedInt(paddingPx) | composerImpl.changed(callbacks);
            Object positionCallback = composerImpl.rememberedValue();
            if (positionChanged || positionCallback == empty) {
                positionCallback = new PositionCallback((byte) 1, paddingPx, state, callbacks);
                composerImpl.updateRememberedValue(positionCallback);
            }
            // ThemedContainer receives the background colour, the shape, the positioned padded
            // modifier and the content lambda. The inline assignments save the resolved constraint
            // data and descriptions for the restart lambda as well.
            UiUtils.ThemedContainer(backgroundColor, shape,
                    ModifierHelpers.onPositioned(paddedModifier, (Function1) positionCallback),
                    AppUtils2.withTint(modifierDefault, shape),
                    ComposableLambdas.composableLambda(1208966947,
                            new MessageBubbleContent(state, theme, callbacks,
                                    finalConstraintData = constraintDataValue,
                                    finalDescriptions = descriptionsValue, (byte) 0),
                            composerImpl),
                    composerImpl, 24576, 0);
            // The micro-wins row sits in the inner box after the bubble. It receives stateDirty,
            // so its state slot already carries this call's comparison result.
            MicroWinsRow(state, composerImpl, stateDirty);
            // The first end closes the inner box node and the second closes the outer one.
            // Dropping either would leave the composer's node nesting unbalanced.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // When the body is skipped, the earlier output stays, and the restart lambda gets the
            // incoming values as they are.
            composerImpl.skipToGroupEnd();
            finalConstraintData = constraintDataValue;
            finalDescriptions = descriptionsValue;
        }
        // If a scope is returned, its update block calls MessageBubble again with the resolved
        // constraint data and descriptions but with the original changed and defaults flags.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MessageBubbleRestartLambda(state, theme, modifier, finalConstraintData,
                    finalDescriptions, changed, defaults);
        }
    }

    /**
     * Shows the message text in one of two modes, chosen by isTextSelectionAvailable. The
     * selectable mode passes the selection callbacks along; the other mode adds feedback spans.
     */
    public static final void MessageBubbleBody(MessageViewStateUi state, MessageViewTheme theme,
            CoachmarkCallbacks callbacks, ConstraintSetData constraintData, Modifier2 modifier, UiComposer composer,
            int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(240667359);
        // All five parameters are always compared here, and their slot values are ORed onto
        // whatever the caller passed in changed.
        int dirty = changed | (composerImpl.changed(state) ? 4 : 2) | (composerImpl.changed(theme) ? 32 : 16)
                | (composerImpl.changed(callbacks) ? 256 : 128) | (composerImpl.changed(constraintData) ? 2048 : 1024)
                | (composerImpl.changed(modifier) ? 16384 : 8192);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (state.isTextSelectionAvailable) {
                // The two branches use different replace-group keys, so switching modes drops the
                // other branch's slots instead of reusing them.
                composerImpl.startReplaceGroup(1421118297);
                // The flags are remapped to SelectableMessageText's parameter order. dirty &
                // 0x1c00 keeps the constraintData slot at bits 10-12, which is its fourth
                // argument. dirty << 6 & 0x380000 moves the modifier slot from bits 13-15 to bits
                // 19-21, which is its seventh argument.
                SelectableMessageHelper.SelectableMessageText(state.messageText, theme.paragraphStyle, theme.spanStyle,
                        constraintData, callbacks.onSelectionChanged, callbacks.onSelectionCleared, modifier,
                        composerImpl, dirty & 0x1c00 | dirty << 6 & 0x380000);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1421477618);
                // dirty & 0x3fe keeps the state, theme and callbacks slots for the first three
                // arguments. dirty >> 3 & 0x1c00 moves the modifier slot from bits 13-15 to bits
                // 10-12, which is the callee's fourth argument.
                MessageTextWithFeedback(state, theme, callbacks, modifier, composerImpl,
                        dirty & 0x3fe | dirty >> 3 & 0x1c00);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TaggedRestartLambda(state, theme, callbacks, constraintData, modifier, changed,
                    (byte) 3);
        }
    }

    /**
     * Sets up the remembered objects a constraint layout needs and passes them, together with the
     * message arguments, to a content block and a measure policy. Every object is remembered at
     * this call site, so all of them survive recomposition.
     */
    public static final void MessageConstraintLayout(MessageViewStateUi state, MessageViewTheme theme,
            CoachmarkCallbacks callbacks, ConstraintSetData constraintData,
            MessageActionContentDescriptions contentDescriptions, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-157443712);
        int dirty = changed | (composerImpl.changed(state) ? 4 : 2) | (composerImpl.changed(theme) ? 32 : 16)
                | (composerImpl.changed(callbacks) ? 256 : 128) | (composerImpl.changed(constraintData) ? 2048 : 1024)
                | (composerImpl.changed(contentDescriptions) ? 16384 : 8192);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // sizeState starts null and is passed to the content block as its last argument.
            Object rememberedSize = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            if (rememberedSize == empty) {
                rememberedSize = l.g(null);
                composerImpl.updateRememberedValue(rememberedSize);
            }
            MutableValue sizeState = (MutableValue) rememberedSize;
            // The onPositioned callback on this sized modifier is a StateSetter wrapping
            // sizeState.
            Modifier2 sizedModifier = ModifierExtensions.sized(200.0F, ModifierCompanion.DEFAULT, 0.0F, 2);
            // Remembered without keys, because sizeState is itself kept for the life of this call
            // site.
            Object sizeSetter = composerImpl.rememberedValue();
            if (sizeSetter == empty) {
                sizeSetter = new StateSetter(sizeState, (byte) 1);
                composerImpl.updateRememberedValue(sizeSetter);
            }
            Modifier2 measuredModifier = ModifierHelpers.onPositioned(sizedModifier, (Function1) sizeSetter);
            // The outer replace group stays open until layout has been emitted. The inner group is
            // opened and closed with nothing inside it.
            composerImpl.startReplaceGroup(-1003410150);
            composerImpl.startReplaceGroup(212064437);
            composerImpl.end(false);
            Density2 density = (Density2) composerImpl.consume(o.h);
            // Built from the density only when the slot is empty, so a later density value does
            // not replace the stored object.
            Object rememberedMeasurer = composerImpl.rememberedValue();
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = new androidx.constraintlayout.compose.b(density);
                composerImpl.updateRememberedValue(rememberedMeasurer);
            }
            androidx.constraintlayout.compose.b measurer = (androidx.constraintlayout.compose.b) rememberedMeasurer;
            Object rememberedScope = composerImpl.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = new LayoutConstraintScope();
                composerImpl.updateRememberedValue(rememberedScope);
            }
            LayoutConstraintScope constraintScope = (LayoutConstraintScope) rememberedScope;
            // remeasureRequested starts false and is shared by the measure policy and the helpers
            // block.
            Object rememberedRequest = composerImpl.rememberedValue();
            if (rememberedRequest == empty) {
                rememberedRequest = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedRequest);
            }
            MutableValue remeasureRequested = (MutableValue) rememberedRequest;
            Object rememberedConstraintSet = composerImpl.rememberedValue();
            if (rememberedConstraintSet == empty) {
                rememberedConstraintSet = new androidx.constraintlayout.compose.a(constraintScope);
                composerImpl.updateRememberedValue(rememberedConstraintSet);
            }
            androidx.constraintlayout.compose.a constraintSet =
                    (androidx.constraintlayout.compose.a) rememberedConstraintSet;
            // remeasureTrigger holds Unit under REMEASURE_POLICY and is handed to both the measure
            // policy and the content block.
            Object rememberedTrigger = composerImpl.rememberedValue();
            if (rememberedTrigger == empty) {
                rememberedTrigger = l.f(Unit.INSTANCE, StatePolicies.REMEASURE_POLICY);
                composerImpl.updateRememberedValue(rememberedTrigger);
            }
            MutableValue remeasureTrigger = (MutableValue) rememberedTrigger;
            // changedInt(257) compares a constant, so only a new instance of the density-built
            // object rebuilds the policy. The | keeps both slot checks running.
            boolean policyChanged = composerImpl.changedInstance(measurer) | composerImpl.changedInt(257);
            Object rememberedPolicy = composerImpl.rememberedValue();
            if (policyChanged || rememberedPolicy == empty) {
                rememberedPolicy = new ConstraintMeasurePolicy(remeasureTrigger, measurer, constraintSet,
                        remeasureRequested, (byte) 1);
                composerImpl.updateRememberedValue(rememberedPolicy);
            }
            MeasurePolicy2 measurePolicy = (MeasurePolicy2) rememberedPolicy;
            // The helpers block captures only remembered values, so it is created once and kept.
            Object rememberedHelpers = composerImpl.rememberedValue();
            if (rememberedHelpers == empty) {
                rememberedHelpers = new BaseMessageViewKt$MessageContent$$inlined$ConstraintLayout$3(remeasureRequested,
                        constraintSet);
                composerImpl.updateRememberedValue(rememberedHelpers);
            }
            Function0 onHelpersChanged = (Function0) rememberedHelpers;
            boolean measurerChanged = composerImpl.changedInstance(measurer);
            // The semantics block is rebuilt whenever the density-built object changes instance.
            Object semanticsBlock = composerImpl.rememberedValue();
            if (measurerChanged || semanticsBlock == empty) {
                semanticsBlock = new BaseMessageViewKt$MessageContent$$inlined$ConstraintLayout$4(measurer);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            // e.a receives the semantics-wrapped measured modifier, the content lambda and the
            // remembered policy. The content lambda carries the shared trigger, scope, helpers
            // block and sizeState along with the message arguments.
            e.a(SemanticsModifiers.semantics(measuredModifier, false, (Function1) semanticsBlock),
                    ComposableLambdas.composableLambda(1200550679,
                            new BaseMessageViewKt$MessageContent$$inlined$ConstraintLayout$5(remeasureTrigger,
                                    constraintScope, onHelpersChanged, state, theme, callbacks, constraintData,
                                    contentDescriptions, sizeState),
                            composerImpl),
                    measurePolicy, composerImpl, 48);
            // Closes the replace group opened before the layout objects were remembered.
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TaggedRestartLambda(state, theme, callbacks, constraintData, contentDescriptions,
                    changed, (byte) 2);
        }
    }

    /**
     * Shows the micro-win icons in a column with 4 units between them, or emits nothing when there
     * are none. Once celebratedOnly is true, only wins found in celebratedWins are drawn, and each
     * drawn icon is told to animate in.
     */
    public static final void MicroWinsRow(MessageViewStateUi state, UiComposer composer, int changed) {
        List microWins = state.microWins;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-774980943);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        RestartScope scope;
        MicroWinsRestartLambda restart;
        // Only state's slot is checked. (dirty & 3) != 2 runs the body unless bit 0 is clear and
        // the slot reports unchanged; a changed slot of 4 masks to 0 and runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // An empty list closes the restart group at once and returns before any node is
            // created.
            if (microWins.isEmpty()) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new MicroWinsRestartLambda(state, changed, (byte) 0);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            // The flag is recreated as false whenever messageId changes, so a different message at
            // this call site starts out showing all of its wins.
            boolean idChanged = composerImpl.changedInt(state.messageId);
            Object remembered = composerImpl.rememberedValue();
            if (idChanged || remembered == ComposerEmpty.EMPTY) {
                remembered = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableValue celebratedOnly = (MutableValue) remembered;
            // Audio messages switch the flag to true on each pass. In this method only a new
            // messageId puts it back to false.
            if (state.isAudio) {
                celebratedOnly.setValue(Boolean.TRUE);
            }
            // SpacedAlignedArrangement spaces the children 4 units apart, and COLUMN_CONTENT
            // aligns them.
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(
                    new SpacedAlignedArrangement(4.0F, true, new UtilLambdas((byte) 25)), AlignmentHolder.COLUMN_CONTENT,
                    composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localMap = composerImpl.currentCompositionLocalMap();
            ModifierCompanion modifierDefault = ModifierCompanion.DEFAULT;
            Modifier2 columnModifier = androidx.compose.ui.b.c(composerImpl, modifierDefault);
            Function0 nodeFactory = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, d.g);
            ComposeNodeUpdater.update(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, columnModifier, d.d);
            // Each win then gets its own replace group inside this one, in the order iterated
            // below.
            composerImpl.startReplaceGroup(1051234781);
            // Wins are visited in the list CollectionsKt.d0 returns for TaggedComparator, not in
            // the order of state.microWins.
            for (ChatMicroWinInfo win : (List<ChatMicroWinInfo>) CollectionsKt.d0(new TaggedComparator((byte) 8),
                    microWins)) {
                // Once only celebrated wins are shown, the others are skipped.
                if ((Boolean) celebratedOnly.getValue() && !state.celebratedWins.contains(win)) {
                    // A hidden win still gets an empty group under its own key, so shown and
                    // hidden wins sit in separate groups.
                    composerImpl.startReplaceGroup(-261114466);
                    composerImpl.end(false);
                    continue;
                }
                composerImpl.startReplaceGroup(-261185580);
                // animateIn is the celebratedOnly flag. The value 384 sets bits 7 and 8, giving
                // the modifier slot a value of 3, so MsgMicroWin's skip check finds bit 7 set and
                // treats the modifier as unchanged.
                MsgMicroWin((Boolean) celebratedOnly.getValue(), win, modifierDefault, composerImpl, 384);
                composerImpl.end(false);
            }
            // The first end closes the loop's replace group and the second closes the column node.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new MicroWinsRestartLambda(state, changed, (byte) 1);
        scope.updateBlock = restart;
    }

    /**
     * Draws one micro-win icon chosen by the win type. Its offset and alpha are animated toward
     * values held in remembered states, and those states are also handed to the launched effect.
     */
    public static final void MsgMicroWin(boolean animateIn, ChatMicroWinInfo win, Modifier2 modifier,
            UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1218805855);
        int dirty = (composerImpl.changedBoolean(animateIn) ? 4 : 2) | changed | (composerImpl.changed(win) ? 32 : 16);
        // The mask 0x93 keeps bit 0 and the unchanged bit of all three slots. A result of 0x92
        // (146) means everything is unchanged, and the body is skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Packed offset with the x part set to the start distance.
            long startOffset = (long) (int) ((Density2) composerImpl.consume(o.h)).toPx(30.0F) << 32;
            // The coroutine scope is created once with an empty context and kept for this call
            // site.
            Object rememberedScope = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = ComposeUtils2.createScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope2 coroutineScope = (CoroutineScope2) rememberedScope;
            Object rememberedOffset = composerImpl.rememberedValue();
            if (rememberedOffset == empty) {
                // With animateIn true the icon starts at x = 0 with alpha 0; otherwise it starts
                // at the 30-unit distance with alpha 1. For example, at density 2, startOffset is
                // 60 << 32, and a non-animating icon begins at x = 60 with y = 0 in the low half.
                int startX = animateIn ? 0 : (int) (startOffset >> 32);
                rememberedOffset = l.g(new PackedOffset((long) startX << 32));
                composerImpl.updateRememberedValue(rememberedOffset);
            }
            MutableValue offsetState = (MutableValue) rememberedOffset;
            Object rememberedAlpha = composerImpl.rememberedValue();
            if (rememberedAlpha == empty) {
                rememberedAlpha = l.c(animateIn ? 0.0F : 1.0F);
                composerImpl.updateRememberedValue(rememberedAlpha);
            }
            MutableFloatValue alphaState = (MutableFloatValue) rememberedAlpha;
            // Both animations take their targets from offsetState and alphaState during
            // composition, so a write to either state gives a new target on the next pass.
            long targetOffset = ((PackedOffset) offsetState.getValue()).packedValue;
            EasingCurve easing = Easings.DEFAULT_EASING;
            AnimatedState animatedOffset = androidx.compose.animation.core.b.c(targetOffset,
                    AnimationSpecs.tween(0, 0, easing, 3), composerImpl, 384);
            AnimatedState animatedAlpha = androidx.compose.animation.core.b.b(alphaState.getFloatValue(),
                    AnimationSpecs.tween(0, 0, easing, 3), "", null, composerImpl, 3072, 20);
            Unit effectKey = Unit.INSTANCE;
            // The effect lambda is rebuilt when the scope instance or startOffset changes, but it
            // is launched under the key Unit, which never changes.
            boolean effectChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changedLong(startOffset);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                MsgMicroWinKt$MsgMicroWin$1$1 animation = new MsgMicroWinKt$MsgMicroWin$1$1(coroutineScope,
                        offsetState, startOffset, alphaState, null);
                composerImpl.updateRememberedValue(animation);
                effect = animation;
            }
            ComposeUtils2.LaunchedEffectKey(composerImpl, effectKey, (Function2) effect);
            // Ordinals 0 to 3 select the impressive-word, perfect-response, daily-word and
            // challenge icons. Any other ordinal reaches noWhenBranchMatched.
            int ordinal = win.type.ordinal();
            int iconRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            UtilLambdas.noWhenBranchMatched();
                            return;
                        }
                        iconRes = R.drawable.ic_chat_user_message_challenge;
                    } else {
                        iconRes = R.drawable.ic_chat_user_message_daily_word;
                    }
                } else {
                    iconRes = R.drawable.ic_chat_user_message_perfect_response;
                }
            } else {
                iconRes = R.drawable.ic_chat_user_message_impressive_word;
            }
            PainterRef painter = ResourcePainters.painterResource(iconRes, composerImpl, 6);
            // The offset block reads animatedOffset and is rebuilt when that state object changes.
            boolean offsetChanged = composerImpl.changed(animatedOffset);
            Object offsetBlock = composerImpl.rememberedValue();
            if (offsetChanged || offsetBlock == empty) {
                offsetBlock = new OffsetLambda(animatedOffset, (byte) 4);
                composerImpl.updateRememberedValue(offsetBlock);
            }
            // The offset is applied first, and the current animated alpha is then applied on top
            // of the offset modifier.
            ImageComposables.Image(painter,
                    AlphaModifiers.alpha(OffsetKt.offset(modifier, (Function1) offsetBlock),
                            ((Number) animatedAlpha.getValue()).floatValue()),
                    null, null, composerImpl, 48, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MicroWinRestartLambda(animateIn, win, modifier, changed);
        }
    }

    /**
     * Renders the non-selectable message text through PhraseFeedbackSection. It supplies grammar
     * and pronunciation spans from realTimeFeedback, a highlight range from the first micro win,
     * and the bold range with its style.
     */
    public static final void MessageTextWithFeedback(MessageViewStateUi state, MessageViewTheme theme,
            CoachmarkCallbacks callbacks, Modifier2 modifier, UiComposer composer, int changed) {
        List microWins = state.microWins;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1904539242);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(theme) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(callbacks) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // There are four parameter slots: 0x493 keeps bit 0 and each slot's unchanged bit, and
        // 1170 (0x492) means all four are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rememberedRange = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            MicroWinRange noRange = null;
            // The holder is seeded from the first win only once, but the next step writes the
            // current first win's range on every pass, so the value follows the latest list.
            if (rememberedRange == empty) {
                ChatMicroWinInfo firstWin = (ChatMicroWinInfo) CollectionsKt.firstOrNull(microWins);
                rememberedRange = l.g(firstWin != null ? toRange(firstWin) : null);
                composerImpl.updateRememberedValue(rememberedRange);
            }
            MutableValue highlightRange = (MutableValue) rememberedRange;
            ChatRealTimeFeedback feedback = state.realTimeFeedback;
            ChatMicroWinInfo currentFirstWin = (ChatMicroWinInfo) CollectionsKt.firstOrNull(microWins);
            // With no wins, or with a first win that lacks a start or a length, the highlight is
            // null.
            highlightRange.setValue(currentFirstWin != null ? toRange(currentFirstWin) : noRange);
            boolean grammarChanged = composerImpl.changed(feedback);
            Object rememberedGrammar = composerImpl.rememberedValue();
            // The grammar spans are rebuilt only when feedback changes. A null feedback or a null
            // range list yields EMPTY.
            if (grammarChanged || rememberedGrammar == empty) {
                ReadOnlyList2 grammarList;
                if (feedback != null) {
                    Iterable grammarRanges = feedback.grammarRanges;
                    if (grammarRanges != null) {
                        ArrayList list = new ArrayList<>(CollectionUtils.capacityOf(grammarRanges, 10));
                        for (RangesItem item : (Iterable<RangesItem>) grammarRanges) {
                            // Each range keeps its start and end index and is tagged
                            // GrammarSpanType.
                            list.add(new RangeSpanStyle(item.startIndex, item.endIndex, GrammarSpanType.INSTANCE));
                        }
                        // A null from toReadOnlyList falls back to EMPTY, so the span list handed
                        // on is never null.
                        grammarList = ListConversions.toReadOnlyList(list);
                        if (grammarList == null) {
                            grammarList = EmptyReadOnlyLists.EMPTY;
                        }
                    } else {
                        grammarList = EmptyReadOnlyLists.EMPTY;
                    }
                } else {
                    grammarList = EmptyReadOnlyLists.EMPTY;
                }
                rememberedGrammar = grammarList;
                composerImpl.updateRememberedValue(rememberedGrammar);
            }
            ReadOnlyList2 grammarSpans = (ReadOnlyList2) rememberedGrammar;
            // Follows the same pattern as the grammar spans, keyed on the same feedback object,
            // but tags each range PronunciationSpanType.
            boolean pronunciationChanged = composerImpl.changed(feedback);
            Object rememberedPronunciation = composerImpl.rememberedValue();
            if (pronunciationChanged || rememberedPronunciation == empty) {
                ReadOnlyList2 pronunciationList;
                if (feedback != null) {
                    Iterable pronunciationRanges = feedback.pronunciationRanges;
                    if (pronunciationRanges != null) {
                        ArrayList list = new ArrayList<>(CollectionUtils.capacityOf(pronunciationRanges, 10));
                        for (RangesItem item : (Iterable<RangesItem>) pronunciationRanges) {
                            list.add(new RangeSpanStyle(item.startIndex, item.endIndex,
                                    PronunciationSpanType.INSTANCE));
                        }
                        pronunciationList = ListConversions.toReadOnlyList(list);
                        if (pronunciationList == null) {
                            pronunciationList = EmptyReadOnlyLists.EMPTY;
                        }
                    } else {
                        pronunciationList = EmptyReadOnlyLists.EMPTY;
                    }
                } else {
                    pronunciationList = EmptyReadOnlyLists.EMPTY;
                }
                rememberedPronunciation = pronunciationList;
                composerImpl.updateRememberedValue(rememberedPronunciation);
            }
            ReadOnlyList2 pronunciationSpans = (ReadOnlyList2) rememberedPronunciation;
            String messageText = state.messageText;
            TextParagraphStyle paragraphStyle = theme.paragraphStyle;
            TextSpanStyle spanStyle = theme.spanStyle;
            TextSpanStyle selectedSpanStyle = theme.selectedSpanStyle;
            IntRange textBoldRange = state.textBoldRange;
            TextSpanStyle boldSpanStyle = theme.boldSpanStyle;
            // dirty << 18 & 0x70000000 moves the modifier slot from bits 10-12 to bits 28-30, the
            // slot of the tenth argument, which is modifier. Both span lists are turned into state
            // lists before they are passed.
            ChatUiHelpers.PhraseFeedbackSection(messageText, paragraphStyle, spanStyle, selectedSpanStyle,
                    PhraseFeedbackTypeUi.Chat, ListHelpers.toStateList(grammarSpans, composerImpl),
                    ListHelpers.toStateList(pronunciationSpans, composerImpl), highlightRange,
                    callbacks.onFeedbackClick, modifier, null, textBoldRange, boldSpanStyle, composerImpl,
                    dirty << 18 & 0x70000000 | 0xc06000, 1024);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(state, theme, callbacks, modifier, changed, (byte) 1);
        }
    }

    /**
     * Turns a win's start and length into a MicroWinRange, or null. For example, start 5 with
     * length 3 gives 5 to 7; length 0 gives an end one below the start.
     */
    public static final MicroWinRange toRange(ChatMicroWinInfo win) {
        Integer start = win.startIndex;
        // Both start and length must be non-null; if either is missing, the code falls through to
        // return null.
        if (start != null) {
            int startValue = start;
            Integer length = win.length;
            if (length != null) {
                // The range end is inclusive.
                int end = length + startValue - 1;
                return new MicroWinRange(startValue, end);
            }
        }
        return null;
    }
}
