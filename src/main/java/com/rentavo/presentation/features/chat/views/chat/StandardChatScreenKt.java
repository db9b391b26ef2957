/*
 * Lays out the standard chat screen and keeps the keyboard, the editor and the bottom console in
 * step with the chat state. StandardChatScreen reads several states from chatScreenState and keeps
 * local states across recompositions: topics visibility, an editor FieldState, editing and
 * input-bar flags, keyboard visibility, native insets and a layout-measured height. Launched and
 * disposable effects connect these states to onEvent. The layout is a box padded by topPadding
 * that holds a column: topContent first, then a gradient box holding the message list. At the
 * bottom of that box sits exactly one of the input bar, the edit-message bar or
 * ChatBottomConsoleView. overlayContent then receives the keyboard insets shifted by the measured
 * height, and hideKeyboard clears focus, resets the two flags and emits two hide events.
 */
package com.rentavo.presentation.features.chat.views.chat;

import android.content.Context;

import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.g;
import androidx.compose.ui.platform.o;

import com.rentavo.presentation.features.chat.views.ChatBottomConsoleViewKt;
import com.rentavo.presentation.features.chat.views.ChatMessagesViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ScreenLifecycleOwner;
import unnamed.DispatchFunction0;
import unnamed.LogHolder;
import unnamed.IndexOverflowHelper;
import unnamed.ChatStateLambda;
import unnamed.ChatUiHelpers;
import unnamed.AlignmentHolder;
import unnamed.DimensionValue;
import unnamed.ClipModifiers;
import unnamed.BorderStrokeFactory;
import unnamed.KeyboardInsets;
import unnamed.ModifierExtensions;
import unnamed.RecomposeScope;
import unnamed.FieldState;
import unnamed.ThreadLocalStores;
import unnamed.SwitchLambda;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeScreenHelpers;
import unnamed.InputBarHiddenEvent;
import unnamed.MutableState;
import unnamed.InputLambda;
import unnamed.AppSessionTracker;
import unnamed.BaseDestination;
import unnamed.ColorValue2;
import unnamed.MiscUtils;
import unnamed.AppHelpers;
import unnamed.ComposeUiNode;
import unnamed.ModifierCompanion;
import unnamed.ChatActionHandler;
import unnamed.ImmediateAnimationSpec;
import unnamed.ClickLambda;
import unnamed.BoxAlignment;
import unnamed.StateToggleAction;
import unnamed.ComposeUtils2;
import unnamed.DisplayModeConfiguration;
import unnamed.ComposerEmpty;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.EditingMessage;
import unnamed.ComposerImpl;
import unnamed.ComposeHelpers;
import unnamed.OffsetLambda;
import unnamed.ScreenContentLambda3;
import unnamed.LambdaDispatcher;
import unnamed.StateSetter;
import unnamed.BoxComposables;
import unnamed.MessageEditState;
import unnamed.ChatScreenStateUi;
import unnamed.Axis;
import unnamed.CustomColorScheme;
import unnamed.LifecycleLocals;
import unnamed.ColorSchemeLocals;
import unnamed.AppUtils4;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.ModifierHelpers;
import unnamed.FocusController;
import unnamed.OpenConsoleLambda;
import unnamed.ArrangementConstants;
import unnamed.ConsumerLambda;
import unnamed.PairMemo;
import unnamed.KeyboardHiddenEvent;
import unnamed.StateElement;
import unnamed.ColumnMeasurePolicy;
import unnamed.CompositionLocalKey;
import unnamed.StateHolder6;
import unnamed.CompositionLocalValues;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public abstract class StandardChatScreenKt {

    public static final void StandardChatScreen(
            final ChatScreenStateUi chatScreenState,
            final Function1 onTap,
            final Function1 onEvent,
            final ChatActionHandler actionHandler,
            final Function2 topContent,
            final androidx.compose.runtime.internal.a overlayContent,
            Composer composer,
            final int changed) {
        BoxAlignment bottomAlignment = AlignmentHolder.bottomCenter;
        // These getClass calls throw NullPointerException for a null state, onTap or onEvent
        // before the composer is touched. actionHandler, topContent and overlayContent are not
        // checked here.
        chatScreenState.getClass();
        onTap.getClass();
        onEvent.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1693073047);
        // Each compared value is placed in its own three-bit field: 4 or 2 for chatScreenState,
        // 256 or 128 for onTap, 2048 or 1024 for onEvent, and 16384 or 8192 for actionHandler. In
        // each pair, the higher code means changed. Later checks such as onEventDirty == 2048 read
        // these fields to decide whether a stored lambda must be rebuilt.
        int $dirty = changed | (composerImpl.f(chatScreenState) ? 4 : 2) | (composerImpl.h(onTap) ? 256 : 128)
                | (composerImpl.h(onEvent) ? 2048 : 1024) | (composerImpl.f(actionHandler) ? 16384 : 8192);
        // The second argument is false only when the masked bits equal the all-unchanged pattern
        // 599186 with bit 0 clear. In that case control goes to the else branch and the tree below
        // is not rebuilt.
        if (composerImpl.Q($dirty & 1, (0x92493 & $dirty) != 599186)) {
            // Each chatScreenState source is read into a composer-scoped holder here, so later
            // getValue calls in this method see the current value.
            StateHolder6 editState = androidx.lifecycle.compose.a.c(chatScreenState.messageEditState, composerImpl);
            MutableState inputBarState = androidx.lifecycle.compose.a.c(chatScreenState.inputBarState, composerImpl);
            MutableState inputBarExtraState = androidx.lifecycle.compose.a.c(chatScreenState.inputBarExtraState, composerImpl);
            StateHolder6 topPadding = androidx.lifecycle.compose.a.c(chatScreenState.topPadding, composerImpl);
            StateHolder6 floatingAvatarVisible = androidx.lifecycle.compose.a.c(chatScreenState.floatingAvatarVisible, composerImpl);
            StateHolder6 displayMode = androidx.lifecycle.compose.a.c(chatScreenState.displayMode, composerImpl);
            MutableState showHowToSayBottomSheet = androidx.lifecycle.compose.a.c(chatScreenState.howToSaySheetVisible, composerImpl);
            Object topicsSlot =
                    composerImpl.N();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            // The value is created only when the slot read back equals the EMPTY marker, and
            // reused on every later pass. Every slot below that is compared with empty follows
            // this rule, so the states are the same objects across recompositions.
            if (topicsSlot == empty) {
                topicsSlot = l.g(Boolean.FALSE);
                composerImpl.j0(topicsSlot);
            }
            MutableState topicsVisible = (MutableState) topicsSlot;
            FocusController focusRequester =
                    (FocusController) composerImpl.j(o.i);
            Object fieldStateSlot = composerImpl.N();
            if (fieldStateSlot == empty) {
                fieldStateSlot = new FieldState();
                composerImpl.j0(fieldStateSlot);
            }
            FieldState editorFieldState = (FieldState) fieldStateSlot;
            Object isEditingSlot = composerImpl.N();
            if (isEditingSlot == empty) {
                isEditingSlot = l.g(Boolean.FALSE);
                composerImpl.j0(isEditingSlot);
            }
            MutableState isEditing = (MutableState) isEditingSlot;
            Object showInputBarSlot = composerImpl.N();
            if (showInputBarSlot == empty) {
                showInputBarSlot = l.g(Boolean.FALSE);
                composerImpl.j0(showInputBarSlot);
            }
            MutableState showInputBar = (MutableState) showInputBarSlot;
            Object editingMessageSlot = composerImpl.N();
            if (editingMessageSlot == empty) {
                // The Boolean is derived from editState through ChatStateLambda and created once.
                // Its value is recomputed from editState, not stored, so branches testing
                // isEditingMessage follow the edit state.
                editingMessageSlot = ThreadLocalStores.derivedState(new ChatStateLambda(editState, (byte) 8));
                composerImpl.j0(editingMessageSlot);
            }
            StateHolder6 isEditingMessage = (StateHolder6) editingMessageSlot;
            isEditingMessage.getClass();
            composerImpl.Z(-965754614);
            MutableState keyboardVisible;
            // Both branches create a keyboardVisible state of their own. Only the non-editing
            // branch also installs a disposable effect tied to the lifecycle owner, with a
            // SwitchLambda that receives context and keyboardVisible. While a message is being
            // edited, no such effect is registered.
            if ((Boolean) isEditingMessage.getValue()) {
                composerImpl.Z(1190330047);
                Object keyboardSlot = composerImpl.N();
                if (keyboardSlot == empty) {
                    keyboardSlot = l.g(Boolean.FALSE);
                    composerImpl.j0(keyboardSlot);
                }
                keyboardVisible = (MutableState) keyboardSlot;
                composerImpl.p(false);
                composerImpl.p(false);
            } else {
                composerImpl.Z(1190384824);
                composerImpl.p(false);
                Object keyboardSlot = composerImpl.N();
                if (keyboardSlot == empty) {
                    keyboardSlot = l.g(Boolean.FALSE);
                    composerImpl.j0(keyboardSlot);
                }
                keyboardVisible = (MutableState) keyboardSlot;
                Context context =
                        (Context) composerImpl.j(g.b);
                ScreenLifecycleOwner lifecycleOwner =
                        (ScreenLifecycleOwner) composerImpl.j(LifecycleLocals.owner);
                boolean changed2 = composerImpl.h(context);
                Object onAttachSlot =
                        composerImpl.N();
                // The SwitchLambda is rebuilt when the Context changes. The disposable effect is
                // keyed on the lifecycle owner.
                if (changed2 || onAttachSlot == empty) {
                    onAttachSlot = new SwitchLambda(context, keyboardVisible, (byte) 6);
                    composerImpl.j0(onAttachSlot);
                }
                ComposeUtils2.disposableEffect(lifecycleOwner, (Function1) onAttachSlot, composerImpl);
                composerImpl.p(false);
            }
            Object editorEffectSlot = composerImpl.N();
            if (editorEffectSlot == empty) {
                // This effect body is created once and never rebuilt. It receives the derived
                // editing flag, showInputBar, isEditing and the editor FieldState, and is launched
                // keyed on editorFieldState.
                editorEffectSlot = new StandardChatScreenKt$StandardChatScreen$1$1(isEditingMessage, showInputBar, isEditing, editorFieldState, null);
                composerImpl.j0(editorEffectSlot);
            }
            ComposeUtils2.launchedEffect(composerImpl, editorFieldState, (Function2) editorEffectSlot);
            // The current keyboard flag is the key of the next effect, so the effect is launched
            // again whenever the flag flips between true and false.
            Boolean keyboardShown = (Boolean) keyboardVisible.getValue();
            keyboardShown.getClass();
            // bits of $dirty that describe onEvent
            int onEventDirty = $dirty & 0x1c00;
            // onEventDirty == 2048 means the onEvent field holds the changed code. The body is
            // rebuilt for a new onEvent or a different keyboardVisible holder, so it never calls a
            // stale callback.
            boolean changed3 = onEventDirty == 2048 | composerImpl.f(keyboardVisible);
            Object keyboardEffectSlot = composerImpl.N();
            if (changed3 || keyboardEffectSlot == empty) {
                keyboardEffectSlot = new StandardChatScreenKt$StandardChatScreen$2$1(onEvent, keyboardVisible, null);
                composerImpl.j0(keyboardEffectSlot);
            }
            ComposeUtils2.launchedEffect(composerImpl, keyboardShown, (Function2) keyboardEffectSlot);
            Boolean keyboardShown2 = (Boolean) keyboardVisible.getValue();
            keyboardShown2.getClass();
            Boolean howToSayShown = (Boolean) showHowToSayBottomSheet.getValue();
            howToSayShown.getClass();
            // The sheet effect is keyed on the pair (keyboard visible, how-to-say sheet visible),
            // so a change in either one launches it again. Its body is rebuilt when the sheet
            // state, the keyboard state, the focus controller or onEvent changes.
            boolean changed4 = composerImpl.f(showHowToSayBottomSheet) | composerImpl.f(keyboardVisible) | composerImpl.h(focusRequester) | onEventDirty == 2048;
            Object sheetEffectSlot = composerImpl.N();
            if (changed4 || sheetEffectSlot == empty) {
                sheetEffectSlot = new StandardChatScreenKt$StandardChatScreen$3$1(isEditingMessage, onEvent, showHowToSayBottomSheet, keyboardVisible, showInputBar, focusRequester, isEditing, null);
                composerImpl.j0(sheetEffectSlot);
            }
            ComposeUtils2.launchedEffectForPair(keyboardShown2, howToSayShown, (Function2) sheetEffectSlot, composerImpl);
            Object nativeInsetsSlot = composerImpl.N();
            if (nativeInsetsSlot == empty) {
                nativeInsetsSlot = l.g(null);
                composerImpl.j0(nativeInsetsSlot);
            }
            MutableState nativeInsets = (MutableState) nativeInsetsSlot;
            Object imeHeightSlot = composerImpl.N();
            if (imeHeightSlot == empty) {
                imeHeightSlot = l.g(0);
                composerImpl.j0(imeHeightSlot);
            }
            MutableState imeHeight = (MutableState) imeHeightSlot;
            // The target padding is 181 when the floating avatar is visible and 0 otherwise. The
            // display-mode config is only null-checked here; its contents do not affect the
            // number.
            float f;
            if ((Boolean) floatingAvatarVisible.getValue()) {
                ((DisplayModeConfiguration) displayMode.getValue()).config.getClass();
                f = 181.0F;
            } else {
                f = 0.0F;
            }
            StateHolder6 avatarPadding = androidx.compose.animation.core.b.a(f, chatScreenState.animateChanges ? AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()) : new ImmediateAnimationSpec(), "avatarPad", composerImpl, 384, 8);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 fullSize = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F);
            CompositionLocalKey colorSchemeLocal = ColorSchemeLocals.colorScheme;
            // The outer box fills the screen, is painted with gradientStart and is padded only at
            // the top, by the current topPadding value.
            Modifier2 outerModifier = AppHelpers.padding(AppUtils4.background(fullSize, ((CustomColorScheme) composerImpl.j(colorSchemeLocal)).gradientStart, ComposeHelpers.shape), 0.0F, ((DimensionValue) topPadding.getValue()).value, 0.0F, 0.0F, 13);
            BoxAlignment top = AlignmentHolder.topStart;
            IntrinsicMeasurePolicy boxPolicy = BoxComposables.boxPolicy(top, false);
            // The outer box node is emitted here and configured through ComposeNodeUpdater, in
            // this order: measure policy, composition locals, compound hash, init callback and
            // composed modifier. The column and the gradient box below repeat the same sequence
            // and reuse createNode and the same setters.
            int compositeHash = Long.hashCode(composerImpl.T);
            CompositionLocalValues localValues = composerImpl.l();
            Modifier2 modifierComposed = androidx.compose.ui.b.c(composerImpl, outerModifier);
            ComposeUiNode.N.getClass();
            Function0 createNode = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(createNode);
            } else {
                composerImpl.m0();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalValues = d.e;
            ComposeNodeUpdater.set(composerImpl, localValues, setLocalValues);
            Integer hashValue = compositeHash;
            Function2 setHash = d.g;
            ComposeNodeUpdater.setHash(composerImpl, hashValue, setHash);
            Function1 initNode = d.h_2;
            ComposeNodeUpdater.init(composerImpl, initNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, modifierComposed, setModifier);
            Modifier2 columnSize = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F);
            ColumnMeasurePolicy policy = PairMemo.rememberPair(ArrangementConstants.top, AlignmentHolder.start, composerImpl, 0);
            int compositeHash2 = Long.hashCode(composerImpl.T);
            CompositionLocalValues localValues2 = composerImpl.l();
            Modifier2 composed = androidx.compose.ui.b.c(composerImpl, columnSize);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(createNode);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, policy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, localValues2, setLocalValues);
            MiscUtils.applyHash(compositeHash2, composerImpl, setHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, composed, setModifier);
            // topContent is invoked first inside the column, so it sits above the gradient box
            // that holds messages and consoles.
            topContent.invoke(composerImpl, 6);
            Modifier2 weighted = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F).then(new StateElement(1.0F, true));
            ColorValue2[] gradientColors = new ColorValue2[2];
            CustomColorScheme customColorScheme = (CustomColorScheme) composerImpl.j(colorSchemeLocal);
            long gradientStart = customColorScheme.gradientStart;
            gradientColors[0] = new ColorValue2(gradientStart);
            long gradientEnd = customColorScheme.gradientEnd;
            gradientColors[1] = new ColorValue2(gradientEnd);
            // The gradient box is painted with a brush from gradientStart to gradientEnd, so its
            // upper edge matches the outer background colour.
            Modifier2 gradientModifier = AppUtils4.gradientBackground(weighted, BorderStrokeFactory.brush(IndexOverflowHelper.listOf(gradientColors)));
            Object imeSetterSlot = composerImpl.N();
            if (imeSetterSlot == empty) {
                imeSetterSlot = new StateSetter(imeHeight, (byte) 28);
                composerImpl.j0(imeSetterSlot);
            }
            // The onLayout callback writes into imeHeight through a StateSetter created once. That
            // number is later added to the keyboard offset passed to overlayContent.
            Modifier2 measuredModifier = ModifierHelpers.onLayout(gradientModifier, (Function1) imeSetterSlot);
            IntrinsicMeasurePolicy boxPolicy2 = BoxComposables.boxPolicy(top, false);
            int compositeHash3 = Long.hashCode(composerImpl.T);
            CompositionLocalValues localValues3 = composerImpl.l();
            Modifier2 composed2 = androidx.compose.ui.b.c(composerImpl, measuredModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(createNode);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy2, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, localValues3, setLocalValues);
            MiscUtils.applyHash(compositeHash3, composerImpl, setHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, composed2, setModifier);
            // The message list is told the console is visible only when the how-to-say sheet is
            // hidden and the keyboard flag is true. With the sheet open the value is false
            // regardless of the keyboard.
            boolean consoleVisible = ((Boolean) showHowToSayBottomSheet.getValue()).booleanValue() ? false : ((Boolean) keyboardVisible.getValue()).booleanValue();
            float floatingAvatarExtraPadding = ((DimensionValue) avatarPadding.getValue()).value;
            boolean showFloatingAvatar = (Boolean) floatingAvatarVisible.getValue();
            boolean changed5 = composerImpl.h(focusRequester) | onEventDirty == 2048;
            Object editorActionSlot = composerImpl.N();
            if (changed5 || editorActionSlot == empty) {
                // The editor action is rebuilt when the focus controller or onEvent changes. It
                // receives the editing flag, focus controller, onEvent, showInputBar and
                // isEditing.
                Object obj = new StandardChatScreenKt$StandardChatScreen$4$1$3$1$1(isEditingMessage, focusRequester, onEvent, showInputBar, isEditing);
                composerImpl.j0(obj);
                editorActionSlot = obj;
            }
            Function0 onEditorAction = (Function0) (BaseDestination) editorActionSlot;
            Object topicsActionSlot = composerImpl.N();
            if (topicsActionSlot == empty) {
                topicsActionSlot = new StandardChatScreenKt$StandardChatScreen$4$1$3$2$1(topicsVisible);
                composerImpl.j0(topicsActionSlot);
            }
            Function0 onTopicsAction = (Function0) (BaseDestination) topicsActionSlot;
            Object insetsSetterSlot = composerImpl.N();
            if (insetsSetterSlot == empty) {
                insetsSetterSlot = new StateSetter(nativeInsets, (byte) 29);
                composerImpl.j0(insetsSetterSlot);
            }
            Function1 onKeyboardInsetsChanged = (Function1) insetsSetterSlot;
            // Parameter bits are moved into the callee's fields. chatScreenState keeps bits 0xe.
            // onEvent's bits 0x1c00 shifted right by 6 become 0x70, the second-parameter field of
            // ChatMessagesView and ChatBottomConsoleView.
            int stateDirty = $dirty & 0xe;
            int shiftedDirty = $dirty >> 6;
            int shiftedOnEventDirty = shiftedDirty & 0x70;
            ChatMessagesViewKt.ChatMessagesView(chatScreenState, onEvent, consoleVisible, null, onEditorAction, onTopicsAction, onKeyboardInsetsChanged, floatingAvatarExtraPadding, showFloatingAvatar, composerImpl, stateDirty | 0x1b0000 | shiftedOnEventDirty);
            boolean inputBarShown = (Boolean) showInputBar.getValue();
            ClipModifiers boxScope = ClipModifiers.INSTANCE;
            // Exactly one bottom bar is chosen. The input bar is used when showInputBar is true.
            // The edit-message bar is used when a message is being edited and editState holds an
            // EditingMessage. ChatBottomConsoleView is used otherwise. If the editing flag is true
            // but the state is not an EditingMessage, no bottom bar is drawn.
            if (inputBarShown) {
                composerImpl.Z(1878447837);
                // All three bottom bars are aligned to the bottom centre of the gradient box and
                // wrapped with onTap.
                Modifier2 consoleModifier = ChatUiHelpers.withTap(boxScope.align(modifierCompanion, bottomAlignment), onTap);
                Object sendTextSlot = composerImpl.N();
                // The send-text callback is rebuilt only when onEvent changed, so a new onEvent is
                // never hidden behind a stored lambda.
                if (onEventDirty == 2048 || sendTextSlot == empty) {
                    sendTextSlot = new ConsumerLambda(onEvent, (byte) 15);
                    composerImpl.j0(sendTextSlot);
                }
                Function1 onSendText = (Function1) sendTextSlot;
                Object moveFocusSlot = composerImpl.N();
                if (onEventDirty == 2048 || moveFocusSlot == empty) {
                    moveFocusSlot = new ClickLambda(onEvent, (byte) 3);
                    composerImpl.j0(moveFocusSlot);
                }
                Function0 onMoveFocusToInputBar = (Function0) moveFocusSlot;
                Object toggleSlot =
                        composerImpl.N();
                if (toggleSlot == empty) {
                    // The toggle is created once and only captures isEditing, so it does not
                    // depend on onEvent.
                    toggleSlot = new StateToggleAction(isEditing, (byte) 0);
                    composerImpl.j0(toggleSlot);
                }
                Axis.inputBar(inputBarState, onSendText, inputBarExtraState, consoleModifier, onMoveFocusToInputBar, (Function0) toggleSlot, editorFieldState, composerImpl, 1769472);
                composerImpl.p(false);
            } else if ((Boolean) isEditingMessage.getValue()) {
                composerImpl.Z(1879247544);
                MessageEditState value = (MessageEditState) editState.getValue();
                EditingMessage editingMessage;
                if (value instanceof EditingMessage) {
                    editingMessage = (EditingMessage) value;
                } else {
                    editingMessage = null;
                }
                if (editingMessage == null) {
                    composerImpl.Z(1879247543);
                    composerImpl.p(false);
                } else {
                    composerImpl.Z(1879247544);
                    Modifier2 consoleModifier = ChatUiHelpers.withTap(boxScope.align(modifierCompanion, bottomAlignment), onTap);
                    // The edit bar is filled with the text of the message currently being edited.
                    String string = editingMessage.text;
                    Object editMessageSlot = composerImpl.N();
                    if (onEventDirty == 2048 || editMessageSlot == empty) {
                        editMessageSlot = new ConsumerLambda(onEvent, (byte) 14);
                        composerImpl.j0(editMessageSlot);
                    }
                    Function1 onEditMessage = (Function1) editMessageSlot;
                    Object moveFocusSlot = composerImpl.N();
                    if (onEventDirty == 2048 || moveFocusSlot == empty) {
                        moveFocusSlot = new ClickLambda(onEvent, (byte) 2);
                        composerImpl.j0(moveFocusSlot);
                    }
                    Function0 onMoveFocusToInputBar2 = (Function0) moveFocusSlot;
                    Object offsetSlot =
                            composerImpl.N();
                    if (offsetSlot == empty) {
                        offsetSlot = new OffsetLambda(isEditing, (byte) 29);
                        composerImpl.j0(offsetSlot);
                    }
                    ComposeScreenHelpers.editMessageBar(string, consoleModifier, editorFieldState, onEditMessage, onMoveFocusToInputBar2, (Function0) offsetSlot, composerImpl, 196992);
                    composerImpl.p(false);
                }
                composerImpl.p(false);
            } else {
                composerImpl.Z(1880029488);
                Modifier2 consoleModifier = ChatUiHelpers.withTap(boxScope.align(modifierCompanion, bottomAlignment), onTap);
                // stateDirty == 4 means chatScreenState changed. The open-console callback
                // captures both chatScreenState and onEvent, so either change rebuilds it.
                boolean changed6 = onEventDirty == 2048 | stateDirty == 4;
                Object openConsoleSlot = composerImpl.N();
                if (changed6 || openConsoleSlot == empty) {
                    openConsoleSlot = new OpenConsoleLambda(chatScreenState, onEvent, topicsVisible, showInputBar);
                    composerImpl.j0(openConsoleSlot);
                }
                Function0 onOpenConsole = (Function0) openConsoleSlot;
                // 16384 is the changed code in actionHandler's field (mask 0xe000), so the
                // close-console callback is rebuilt only for a new actionHandler.
                boolean changed7 = ($dirty & 0xe000) == 16384;
                Object closeConsoleSlot = composerImpl.N();
                if (changed7 || closeConsoleSlot == empty) {
                    closeConsoleSlot = new LambdaDispatcher(actionHandler, topicsVisible, (byte) 27);
                    composerImpl.j0(closeConsoleSlot);
                }
                Function0 onCloseConsole = (Function0) closeConsoleSlot;
                boolean topicsShown = (Boolean) topicsVisible.getValue();
                boolean changed8 = onEventDirty == 2048 | stateDirty == 4;
                Object loadRoleSlot = composerImpl.N();
                if (changed8 || loadRoleSlot == empty) {
                    loadRoleSlot = new DispatchFunction0(chatScreenState, onEvent, topicsVisible, (byte) 17);
                    composerImpl.j0(loadRoleSlot);
                }
                Function0 onLoadSelectedRole = (Function0) loadRoleSlot;
                Object sendMessageSlot = composerImpl.N();
                if (onEventDirty == 2048 || sendMessageSlot == empty) {
                    sendMessageSlot = new InputLambda(onEvent, topicsVisible, (byte) 4);
                    composerImpl.j0(sendMessageSlot);
                }
                // shiftedDirty & 0x380 moves actionHandler's bits 0xe000 right by 6 into the
                // third-parameter field, matching actionHandler's position in
                // ChatBottomConsoleView.
                ChatBottomConsoleViewKt.ChatBottomConsoleView(chatScreenState, onEvent, actionHandler, consoleModifier, onOpenConsole, onCloseConsole, topicsShown, onLoadSelectedRole, (Function1) sendMessageSlot, composerImpl, stateDirty | shiftedOnEventDirty | shiftedDirty & 0x380);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            composerImpl.p(true);
            // Only a visible snapshot is rewritten: its offset is increased by the value the
            // gradient box's onLayout stored. For example, offset 120 with a stored 900 becomes
            // 1020, while height and visibility are kept. A hidden snapshot passes through
            // unchanged, and a null one stays null.
            KeyboardInsets imeStateSnapshot = (KeyboardInsets) nativeInsets.getValue();
            if (imeStateSnapshot != null) {
                boolean isVisible = imeStateSnapshot.visible;
                if (isVisible) {
                    int offset = imeStateSnapshot.offset;
                    int shiftedOffset = ((Number) imeHeight.getValue()).intValue() + offset;
                    int height = imeStateSnapshot.height;
                    imeStateSnapshot = new KeyboardInsets(shiftedOffset, height, isVisible);
                }
            } else {
                imeStateSnapshot = null;
            }
            // overlayContent is called after the column is complete, so whatever it draws is
            // composed after the messages and bottom bars.
            overlayContent.invoke(modifierCompanion, imeStateSnapshot, composerImpl, Integer.valueOf(390));
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scopeUpdateScope = composerImpl.r();
        if (scopeUpdateScope != null) {
            // The stored lambda holds the original arguments and the caller's changed value, so a
            // recomposition of this scope calls the screen again with the same inputs.
            scopeUpdateScope.d = new ScreenContentLambda3(chatScreenState, onTap, onEvent, actionHandler, topContent, overlayContent, changed);
        }
    }

    public static final void hideKeyboard(
            StateHolder6 isEditingMessage,
            FocusController keyboardFocusRequester,
            Function1 onEvent,
            MutableState isKeyboardVisible,
            MutableState showInputBar) {
        // Nothing happens unless the keyboard flag or the editing flag is true, so calling this
        // twice in a row sends the events only once.
        if ((Boolean) isKeyboardVisible.getValue() || (Boolean) isEditingMessage.getValue()) {
            LogHolder.logger.log("Hiding keyboard...");
            ((androidx.compose.ui.focus.c) keyboardFocusRequester).d(8, true, true);
            // Focus is cleared first, then both the keyboard and input-bar flags are set to FALSE.
            // InputBarHiddenEvent is always sent before KeyboardHiddenEvent.
            Boolean bool = Boolean.FALSE;
            isKeyboardVisible.setValue(bool);
            showInputBar.setValue(bool);
            onEvent.invoke(InputBarHiddenEvent.INSTANCE);
            onEvent.invoke(KeyboardHiddenEvent.INSTANCE);
        }
    }
}
