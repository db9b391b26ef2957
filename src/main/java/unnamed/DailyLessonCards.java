/*
 * Draws the daily lesson card with Compose. DailyLessonCard builds a full-width box that holds an
 * optional progress avatar and a column; the column holds a status label or spacer, the title, an
 * optional subtitle, and a row from DailyLessonCardContent with the start and reset buttons. The
 * card turns its single onClick into three remembered actions and passes lesson progress,
 * completion and subscription state down to that row. Every composable here opens a restart group,
 * folds per-parameter change flags into a dirty int, and skips its body when nothing changed. It
 * then registers a restart object so the runtime can rerun that function on its own.
 */
package unnamed;

import com.rentavo.app.R;
import com.rentavo.presentation.SubscriptionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static composables, so no state is shared between them; all data moves through
 * parameters and the composer.
 */
public abstract class DailyLessonCards {

    /**
     * Lays out one full-width row with a 10dp gap: the start button, then whichever reset variant
     * applies. The callbacks come already remembered by DailyLessonCard. Lesson state decides
     * labels, enabled flags and which reset button appears.
     */
    public static final void DailyLessonCardContent(int progress, boolean isCompleted, boolean isFirstLesson,
            boolean isPractice, boolean hasSubscription, boolean isReviewTopic, boolean isAiCoach, String lessonUuid,
            Function0 onTalk, Function1 onResetLesson, Function0 onReset, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-714322895);
        // Parameters take three bits each after bit 0, so an eleventh slot does not fit in the
        // int. onReset's flag therefore lives here, starting at 4 (changed) and dropping to 2 when
        // the composer sees the same instance.
        int resetDirty = 4;
        int dirty;
        // Each parameter takes a bit pair that records whether it changed since the last composition
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(isCompleted) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(isFirstLesson) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(isPractice) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(hasSubscription) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(isReviewTopic) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(isAiCoach) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changed(lessonUuid) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onTalk) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onResetLesson) ? 536870912 : 268435456;
        }
        if (!composerImpl.changedInstance(onReset)) {
            resetDirty = 2;
        }
        // The masked dirty equals the all-unchanged pattern only when bit 0 is clear and every
        // slot holds its "same" bit. Any slot flagged changed, or a changed onReset, makes the
        // body run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (resetDirty & 3) != 2)) {
            int inProgress;
            // Only partial progress counts: 50 gives 1, while 0 and 100 both give 0.
            if (1 <= progress && progress < 100) {
                inProgress = 1;
            } else {
                inProgress = 0;
            }
            // showReset needs isPractice and showInBubbleReset needs !isPractice, so at most one
            // is true. The reset button checks showReset first anyway.
            boolean showReset = isPractice && inProgress != 0 && !isCompleted && hasSubscription;
            boolean showInBubbleReset = !isPractice && inProgress != 0 && isFirstLesson;
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            // Both branches open and close a group, so the slot table keeps the same shape whether
            // or not the 16dp spacer is shown.
            if (progress > 0 && !isCompleted) {
                ComposeHelpers.groupedSpacer(16.0F, 1170303395, composerImpl, composerImpl, modifierRoot);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1170347601);
                composerImpl.end(false);
            }
            UiModifier rowModifier = SizeModifiers.fillWidth(modifierRoot, 1.0F);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            // The arrangement spaces children 10dp apart, and the row fills the width with its
            // children centered vertically.
            RowPolicy measurePolicy = RowLayouts.rowMeasurePolicy(
                    new SpacedArrangement(10.0F, true, new AlignmentFunction((byte) 25)), verticalAlignment,
                    composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentCompositionLocalMap();
            UiModifier materializedModifier = androidx.compose.ui.b.c(composerImpl, rowModifier);
            UiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            // The first composition creates the layout node, and later passes reuse it. Measure
            // policy, locals, key hash and modifier are then written onto it in this order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            NodeUpdater.apply(composerImpl, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d);
            // Passes only the progress bits and onTalk's flags, shifted from bits 25-27 down to
            // the onClick slot at bits 7-9. The button computes enabled itself. With progress 0
            // the button is enabled unless isAiCoach; otherwise it is enabled unless
            // isReviewTopic.
            DailyLessonStartButton(progress, dirty & 0xe | dirty >> 18 & 0x380, composerImpl, onTalk,
                    progress == 0 ? !isAiCoach : !isReviewTopic);
            // Remaps flags into the reset button's slots: lessonUuid moves from bits 22-24 to
            // 10-12, onResetLesson from 28-30 to 13-15, and resetDirty to 16-18. For example, an
            // unchanged onReset gives 2<<15 = 65536.
            DailyLessonResetButton(showReset, showInBubbleReset, !isReviewTopic, lessonUuid, onResetLesson, onReset,
                    composerImpl, dirty >> 12 & 0x1c00 | 0xe000 & dirty >> 15 | 0x70000 & resetDirty << 15);
            // Closes the row node opened above; it must pair with startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null scope means nothing can restart this group. Otherwise the captured arguments and
        // the original changed flags let the runtime recompose just this function.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CardContentRestart(progress, isCompleted, isFirstLesson, isPractice, hasSubscription,
                    isReviewTopic, isAiCoach, lessonUuid, onTalk, onResetLesson, onReset, changed);
        }
    }

    /**
     * Shows nothing when subtitle is null. Otherwise it fills subtitle with formatArgument and
     * draws it full width with 4dp top padding in the typography's subtitle style.
     */
    public static final void DailyLessonSubtitle(String subtitle, String formatArgument, UiComposer composer,
            int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-448770673);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(subtitle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(formatArgument) ? 32 : 16;
        }
        // Skips only when bit 0 is clear and both parameters report unchanged; 18 is the 2 and 16
        // "same" bits together.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Each branch uses its own replace-group key, so switching between null and non-null
            // swaps groups instead of mixing slot contents.
            if (subtitle == null) {
                composerImpl.startReplaceGroup(906164959);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(906164960);
                String text = StringFormatting.format(subtitle, new Object[]{formatArgument}, composerImpl);
                TextStyleSpec textStyle = ((AppTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).subtitle;
                TextViews.text(text,
                        SizeModifiers.fillWidth(
                                PaddingModifiers.padding(ModifierRoot.INSTANCE, 0.0F, 4.0F, 0.0F, 0.0F, 13), 1.0F),
                        0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 48, 0,
                        131068);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SubtitleRestart((byte) 1, changed, subtitle, formatArgument);
        }
    }

    /**
     * Builds the whole card from data.lesson. When progress is above 0, a 74dp avatar sits at the
     * top end and the label and title keep 92dp of end padding; otherwise a 40dp spacer and the
     * subtitle appear. The card then hands state and remembered callbacks to
     * DailyLessonCardContent.
     */
    public static final void DailyLessonCard(DailyLessonCardData data, boolean isFirstLesson, boolean isPractice,
            boolean isReviewTopic, boolean isAiCoach, String topicId, String earnedXp, Function1 onClick,
            UiModifier modifier, UiComposer composer, int changed) {
        // These calls throw NullPointerException for a null topicId or onClick before any
        // composition work starts.
        topicId.getClass();
        onClick.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(953342480);
        // The first six slots are compared every time, whatever the caller's flags say, and their
        // results are ORed over changed.
        int dirty = changed | (composerImpl.changed(data) ? 4 : 2) | (composerImpl.changed(isFirstLesson) ? 32 : 16)
                | (composerImpl.changed(isPractice) ? 256 : 128) | (composerImpl.changed(isReviewTopic) ? 2048 : 1024)
                | (composerImpl.changed(isAiCoach) ? 16384 : 8192) | (composerImpl.changed(topicId) ? 131072 : 65536);
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(earnedXp) ? 1048576 : 524288;
        }
        // The modifier slot bits are always forced on. Since the skip test only wants bit 25 set,
        // the modifier argument never stops a skip by itself.
        int fullDirty = ((changed & 0xc00000) == 0
                ? dirty | (composerImpl.changedInstance(onClick) ? 8388608 : 4194304)
                : dirty) | 0x6000000;
        UiModifier restartModifier;
        // The mask covers bit 0 and the "same" bit of every tracked slot, from data through
        // onClick.
        if (composerImpl.shouldExecute(fullDirty & 1, (0x2492493 & fullDirty) != 38347922)) {
            DailyLesson lesson = data.lesson;
            int hasAvatar;
            if (lesson.progress > 0) {
                hasAvatar = 1;
            } else {
                hasAvatar = 0;
            }
            // Leaves room at the end for the avatar
            float endPadding = hasAvatar != 0 ? 92.0F : 0.0F;
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            UiModifier boxModifier = SizeModifiers.fillWidth(modifierRoot, 1.0F);
            LayoutPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentCompositionLocalMap();
            UiModifier materializedBox = androidx.compose.ui.b.c(composerImpl, boxModifier);
            UiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            NodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            NodeUpdater.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 applyNode = androidx.compose.ui.node.d.h_2;
            NodeUpdater.apply(composerImpl, applyNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(composerImpl, materializedBox, setModifier);
            // With an avatar, lessonAvatar gets earnedXp's flags, moved from bits 19-21 down to
            // its second slot (fullDirty >> 15 & 0x70).
            if (hasAvatar != 0) {
                composerImpl.startReplaceGroup(1868720728);
                DailyLesson avatarLesson = data.lesson;
                UiModifier avatarModifier = SizeModifiers.size(modifierRoot, 74.0F);
                BoxAlignment avatarAlignment = Alignments.topEnd;
                LessonViews.lessonAvatar(avatarLesson, earnedXp,
                        BoxScopeImpl.INSTANCE.align(avatarModifier, avatarAlignment), composerImpl,
                        fullDirty >> 15 & 0x70, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1868955212);
                composerImpl.end(false);
            }
            UiModifier columnModifier = SizeModifiers.fillWidth(modifierRoot, 1.0F);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.start,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            UiModifier materializedColumn = androidx.compose.ui.b.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap);
            ComposeHelpers.setKeyHashAndApply(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            NodeUpdater.set(composerImpl, materializedColumn, setModifier);
            // A label saying completed or ongoing shows only alongside the avatar; otherwise the
            // 40dp spacer takes its place.
            if (hasAvatar != 0) {
                composerImpl.startReplaceGroup(-1735790231);
                boolean completed = lesson.isCompleted;
                DailyLessonStatusLabel(0, composerImpl,
                        PaddingModifiers.padding(modifierRoot, 0.0F, 0.0F, endPadding, 0.0F, 11), completed);
                composerImpl.end(false);
            } else {
                ComposeHelpers.groupedSpacer(40.0F, -1735585352, composerImpl, composerImpl, modifierRoot);
                composerImpl.end(false);
            }
            DailyLessonTitle(lesson.title, data.isFirstLesson, LessonViews.isClassicLesson(lesson),
                    PaddingModifiers.padding(modifierRoot, 0.0F, 0.0F, endPadding, 0.0F, 11), composerImpl, 0);
            // The subtitle shows only without an avatar. topicId fills the format argument, and
            // its flags move from bits 16-18 to the second slot.
            if (hasAvatar == 0) {
                composerImpl.startReplaceGroup(-1735227736);
                DailyLessonSubtitle(lesson.subtitle, topicId, composerImpl, fullDirty >> 12 & 0x70);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1735060522);
                composerImpl.end(false);
            }
            int progress = lesson.progress;
            boolean wasCompleted = lesson.isCompleted;
            // Any subscription state other than Free counts as subscribed, which
            // DailyLessonCardContent needs before it shows the practice reset button.
            boolean hasSubscription = !(data.subscriptionState instanceof SubscriptionState.Free);
            String uuid = lesson.uuid;
            // A lesson with no uuid passes an empty string, so the reset actions always receive a
            // non-null id.
            String lessonUuid = uuid == null ? "" : uuid;
            int onClickDirty = fullDirty & 0x1c00000;
            // onTalk also captures data, so it is rebuilt when onClick's slot reads changed
            // (8388608) or when data's slot reads changed (4).
            int talkInvalid = (onClickDirty == 8388608 ? 1 : 0) | ((fullDirty & 0xe) == 4 ? 1 : 0);
            // Each rememberedValue call reads the next slot in order. The three remember blocks
            // must keep this order and run on every pass, or cached actions would be read from the
            // wrong slots.
            Object talkValue = composerImpl.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (talkInvalid != 0 || talkValue == empty) {
                talkValue = new TalkAction(onClick, data, (byte) 23);
                composerImpl.updateRememberedValue(talkValue);
            }
            Function0 onTalk = (Function0) talkValue;
            // The two reset actions capture only onClick, so a new data value reuses the cached
            // instances.
            int resetLessonInvalid = onClickDirty == 8388608 ? 1 : 0;
            Object resetLessonValue = composerImpl.rememberedValue();
            if (resetLessonInvalid != 0 || resetLessonValue == empty) {
                resetLessonValue = new ResetLessonAction(onClick, (byte) 16);
                composerImpl.updateRememberedValue(resetLessonValue);
            }
            Function1 onResetLesson = (Function1) resetLessonValue;
            int resetInvalid = onClickDirty == 8388608 ? 1 : 0;
            Object resetValue = composerImpl.rememberedValue();
            if (resetInvalid != 0 || resetValue == empty) {
                resetValue = new ResetAction(onClick, (byte) 2);
                composerImpl.updateRememberedValue(resetValue);
            }
            Function0 onReset = (Function0) resetValue;
            int shiftedDirty = fullDirty << 6;
            // Moves flags into the content's slots: isFirstLesson and isPractice shift left 3 into
            // bits 7-12, and isReviewTopic and isAiCoach shift left 6 into bits 16-21. Slots left
            // at zero are compared by the content itself.
            DailyLessonCardContent(progress, wasCompleted, isFirstLesson, isPractice, hasSubscription, isReviewTopic,
                    isAiCoach, lessonUuid, onTalk, onResetLesson, onReset, composerImpl,
                    fullDirty << 3 & 0x1f80 | 0x70000 & shiftedDirty | shiftedDirty & 0x380000);
            // The first end closes the column node and the second closes the outer box node,
            // matching the two startReusableNode calls.
            composerImpl.end(true);
            composerImpl.end(true);
            restartModifier = modifierRoot;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CardRestart(data, isFirstLesson, isPractice, isReviewTopic, isAiCoach, topicId,
                    earnedXp, onClick, restartModifier, changed);
        }
    }

    /**
     * Shows the completed string when isCompleted is true and the ongoing-lesson string otherwise,
     * in the status label style.
     */
    public static final void DailyLessonStatusLabel(int changed, UiComposer composer, UiModifier modifier,
            boolean isCompleted) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1437733847);
        int dirty = (composerImpl.changed(isCompleted) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty & 0x70 passes the modifier's flags straight into the text's modifier slot.
            TextViews.text(
                    StringResources.get(composerImpl,
                            isCompleted ? R.string.str_completed : R.string.str_ongoing_lesson),
                    modifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).statusLabel,
                    composerImpl, dirty & 0x70, 0, 131068);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusLabelRestart(isCompleted, modifier, changed);
        }
    }

    /**
     * Shows "start" when progress is 0 and "continue" for any other value. The button is 50dp
     * high, has 16dp top padding and carries a test tag for UI tests.
     */
    public static final void DailyLessonStartButton(int progress, int changed, UiComposer composer,
            Function0 onClick, boolean enabled) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1508334508);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // The skip test checks progress, enabled and onClick: 146 is their three "same" bits (2,
        // 16 and 128) with bit 0 clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String label = StringResources.get(composerImpl,
                    progress == 0 ? R.string.button_start_lesson : R.string.button_continue);
            TextStyleSpec textStyle = ((AppTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).button;
            // A disabled button keeps showing, drawn in the muted accent, and also receives the
            // enabled flag as a state value.
            long buttonColor = enabled ? AppColors.accent : AppColors.accentMuted;
            long baseColor = AppColors.base;
            StateValue enabledState = androidx.compose.runtime.l.j(enabled, composerImpl);
            // onClick's flags shift from bits 7-9 up to bits 25-27, the button's onClick slot.
            AppButtons.button(label, buttonColor, true, false,
                    SizeModifiers.height(PaddingModifiers.padding(
                            ButtonParts.testTag(ModifierRoot.INSTANCE, "dailyLessonCard.talk.button"), 0.0F, 16.0F,
                            0.0F, 0.0F, 13), 50.0F),
                    enabledState, baseColor, 0L, onClick, textStyle,
                    PaddingModifiers.paddingValues(0.0F, 0.0F, 16.0F, 0.0F, 11), 0L, 0L, 0L, ButtonParts.talkContent,
                    composerImpl, dirty << 18 & 0xe000000 | 0x6d80, 24582, 14464);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StartButtonRestart(progress, enabled, onClick, changed);
        }
    }

    /**
     * Draws the title in a full-width row with 5dp top padding above the text. When the lesson is
     * classic but not the first lesson, a fixed classic-lesson string replaces the title.
     */
    public static final void DailyLessonTitle(String title, boolean isFirstLesson, boolean isClassic,
            UiModifier modifier, UiComposer composer, int changed) {
        String originalTitle = title;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(853787193);
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(isFirstLesson) ? 32 : 16)
                | (composerImpl.changed(isClassic) ? 256 : 128) | (composerImpl.changed(modifier) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            UiModifier rowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            RowPolicy measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, verticalAlignment, composerImpl,
                    48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentCompositionLocalMap();
            UiModifier materializedModifier = androidx.compose.ui.b.c(composerImpl, rowModifier);
            UiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            NodeUpdater.apply(composerImpl, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d);
            UiModifier textModifier = PaddingModifiers.padding(ModifierRoot.INSTANCE, 0.0F, 5.0F, 0.0F, 0.0F, 13);
            String text;
            // For example, isClassic true with isFirstLesson true still takes the else branch and
            // shows the lesson's own title.
            if (isClassic && !isFirstLesson) {
                text = GroupStrings.stringInGroup(composerImpl, -1847287618, R.string.classic_lesson, composerImpl,
                        false);
            } else {
                composerImpl.startReplaceGroup(-1847205189);
                // A null title resolves from an empty string, so text is empty in that case.
                text = StringFormatting.resolve(title == null ? "" : originalTitle, composerImpl);
                // Falling back to the first-lesson or daily-lesson string happens only for a null
                // title. A non-null title that resolves empty falls back to the raw title, which
                // may itself be empty.
                if (text.length() == 0) {
                    if (title == null) {
                        int groupKey;
                        int resId;
                        if (isFirstLesson) {
                            groupKey = 832905723;
                            resId = R.string.first_lesson_title;
                        } else {
                            groupKey = 832907936;
                            resId = R.string.chat_title_daily_lesson;
                        }
                        text = GroupStrings.stringInGroup(composerImpl, groupKey, resId, composerImpl, false);
                    } else {
                        text = originalTitle;
                    }
                }
                composerImpl.end(false);
            }
            TextViews.text(text, textModifier, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).title, composerImpl, 48,
                    0, 131068);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TitleRestart(title, isFirstLesson, isClassic, modifier, changed, (byte) 0);
        }
    }

    /**
     * Renders at most one reset control. showReset, which is checked first, gives a
     * container-colored button that calls onReset. inBubbleReset instead gives an 8dp spacer and
     * an accent button that resets lessonUuid through onResetLesson. Neither flag gives an empty
     * group.
     */
    public static final void DailyLessonResetButton(boolean showReset, boolean inBubbleReset, boolean enabled,
            String lessonUuid, Function1 onResetLesson, Function0 onReset, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1400340632);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(showReset) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(inBubbleReset) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(lessonUuid) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onResetLesson) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onReset) ? 131072 : 65536;
        }
        // 74898 is the "same" bit of all six slots with bit 0 clear; any parameter change runs the
        // body.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            if (showReset) {
                composerImpl.startReplaceGroup(530720861);
                String label = StringResources.get(composerImpl, R.string.str_reset);
                long baseColor = AppColors.base;
                TextStyleSpec textStyle = ((AppTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).resetButton;
                long containerColor = AppColors.resetContainer;
                StateValue enabledState = androidx.compose.runtime.l.j(enabled, composerImpl);
                PaddingSpec contentPadding = new PaddingSpec(16.0F, 10.0F, 16.0F, 10.0F);
                AppButtons.button(label, baseColor, false, true,
                        SizeModifiers.height(PaddingModifiers.padding(
                                ButtonParts.testTag(modifierRoot, "dailyLessonCard.reset.button"), 0.0F, 16.0F, 0.0F,
                                0.0F, 13), 50.0F),
                        enabledState, 0L, 0L, onReset, textStyle, contentPadding, 0L, containerColor, 0L,
                        ButtonParts.resetContent, composerImpl, dirty << 9 & 0xe000000 | 0x6d80, 24582, 10432);
                composerImpl.end(false);
            } else if (inBubbleReset) {
                composerImpl.startReplaceGroup(531866373);
                Spacers.spacer(composerImpl, SizeModifiers.size(modifierRoot, 8.0F));
                String label = StringResources.get(composerImpl, R.string.str_reset);
                long accentColor = AppColors.accent;
                StateValue enabledState = androidx.compose.runtime.l.j(enabled, composerImpl);
                UiModifier buttonModifier = SizeModifiers.height(PaddingModifiers.padding(
                        ButtonParts.testTag(modifierRoot, "dailyLessonCard.reset.button"), 0.0F, 16.0F, 0.0F, 0.0F,
                        13), 50.0F);
                // The cached action captures onResetLesson and lessonUuid. It is rebuilt when
                // either slot reads changed, either 16384 for the callback or 2048 for the uuid.
                int invalid = ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object resetValue = composerImpl.rememberedValue();
                if (invalid != 0 || resetValue == ComposerDefaults.EMPTY) {
                    resetValue = new InBubbleResetAction(onResetLesson, lessonUuid, (byte) 4);
                    composerImpl.updateRememberedValue(resetValue);
                }
                AppButtons.button(label, accentColor, true, false, buttonModifier, enabledState, 0L, 0L,
                        (Function0) resetValue, null, null, 0L, 0L, 0L, null, composerImpl, 28032, 0, 32448);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1402648892);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ResetButtonRestart(showReset, inBubbleReset, enabled, lessonUuid, onResetLesson,
                    onReset, changed);
        }
    }
}
