/*
 * Packs many small Compose UI bodies into one Function2 object. A constructor stores a byte id and
 * up to three captured objects. invoke(composer, changedFlags) switches on the id, casts the
 * captured objects to the types that case expects, and then either forwards them to another
 * composable or builds the layout inline through ComposerImpl. Each inline case follows the same
 * pattern: decide from the changed bits whether to render or skip to the group end, open layout
 * nodes, create or reuse them, push measure policy, locals, key hash and modifier, draw the
 * children, and close each node. Id 28 hands off to renderContent, which draws a header bar the
 * same way, and every path returns Unit.INSTANCE.
 */
package unnamed;

import com.rentavo.presentation.features.chat.ChatReceiveMessageUI;
import com.rentavo.presentation.features.chat.views.ChatViews;
import com.rentavo.presentation.features.chattranslate.MessageTranslateViews;
import com.rentavo.presentation.features.lessonsettings.LessonSettingsViews;
import com.rentavo.presentation.features.streak.reached_goal.ReachedGoalViews;
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState;
import com.rentavo.presentation.ui.composeviews.text.MarkdownTextBuilder;
import com.rentavo.presentation.ui.screens.home.HomeItems;
import com.rentavo.presentation.ui.screens.home.ui.HomeUiItems;
import com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords.AllSavedWordsFragment;
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.AllDailyWordsFragment;
import com.rentavo.presentation.ui.screens.onboarding.craftingexperience.CraftingExperienceViews;
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallComponents;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields are final and set once by a constructor, so every call to invoke on an instance runs
 * the same case with the same captured objects; only the composer and changed flags differ between
 * calls.
 */
public final class ComposableLambda3 implements Function2 {
    // Selects which composable body invoke runs.
    public final byte id;
    /**
     * First captured argument, whose type depends on id: the fragment for 0 and 1, a Modifier for
     * 2, DailyWordUiState for 8 and 9, the dialog message for 18. Each case casts it, so an object
     * that does not fit the chosen id throws ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object primary;
    /**
     * Second captured argument. For id 18 it holds the dialog title while primary holds the
     * message, and for id 25 it holds the input value while primary holds the label.
     */
    public final Object secondary;
    /**
     * Third captured argument, often the callback the drawn UI calls back into (onSubmit,
     * onConfirm, onDismiss), but not always: for id 16 it is a List, for 19 a Modifier, for 14 the
     * int state source and for 21 a text style.
     */
    public final Object tertiary;

    /**
     * Builds the labeled-input variant with id 25. The value goes to secondary and the label to
     * primary, which is the layout case 25 casts back out.
     */
    public ComposableLambda3(int i, String str, String label, Function1 onSubmit) {
        this.id = (byte) 25;
        this.secondary = str;
        this.tertiary = onSubmit;
        this.primary = label;
    }

    /**
     * Draws the header for id 28: an outer full-width column that holds a row with a back arrow
     * calling onBack, an 18dp gap, and a clickable title calling onTitleClick. The column and the
     * row are each opened with startNode and closed by the two endGroup(true) calls at the end, so
     * adding another node here needs its own matching close in the right place.
     */
    private final Object renderContent(Object obj, Object obj2) {
        // These casts fix the slot layout for id 28: primary and tertiary must be Function0 and
        // secondary must be a String.
        Function0 onBack = (Function0) this.primary;
        Function0 onTitleClick = (Function0) this.tertiary;
        String title = (String) this.secondary;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Skipping is possible only when the low two bits equal 2. For example, changed = 2 gives
        // 2 & 3 = 2, so shouldRender is false, while changed = 0 or 3 gives true. The lowest bit
        // is passed to shouldExecute separately as forceFlag.
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When this returns false, the else branch calls skipToGroupEnd and no node in this body
        // is opened or updated.
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            ModifierCompanion base = ModifierCompanion.Default;
            // Full width, then 20dp in the second of the four padding arguments, with the other
            // three left at 0.
            Modifier paddedModifier = LayoutKit.paddingDefaults(Sizes.fillMaxWidth(base, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13);
            BiasAlignment alignment = Alignments.boxAlignment;
            // Alignment is applied through the BoxScopeImpl singleton instead of a scope parameter
            // passed in.
            Modifier alignedModifier = BoxScopeImpl.INSTANCE.align(paddedModifier, alignment);
            ColumnMeasurePolicy columnPolicy = Columns.rememberColumn(Arrangements.columnTop, Alignments.startHorizontal, composerImpl, 0);
            // The composite key hash is read before the node starts, and is pushed into the node
            // below along with policy, locals and modifier.
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocals locals = composerImpl.currentLocals();
            Modifier materialized = androidx.compose.ui.b.c(composerImpl, alignedModifier);
            UiNodes.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            // On first composition (inserting) a new node is built from constructor; on later
            // passes the node already at this position is reused instead.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The setter function values are held in locals and reused for the inner row, which
            // keeps the same update order for both nodes: policy, locals, key hash, reset, then
            // modifier.
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, locals, setLocals);
            Integer hashKey = hashCode;
            Function2 setHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.update(composerImpl, hashKey, setHash);
            Function1 resetModifier = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.reset(composerImpl, resetModifier);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
            // The row starts from full width, adds window-inset padding, and then adds 20dp of
            // symmetric padding.
            Modifier rowModifier = LayoutKit.paddingSymmetricDefaults(20.0F, InsetModifiers.insetsPadding(Sizes.fillMaxWidth(base, 1.0F)), 0.0F, 2);
            VerticalAlignment rowAlignment = Alignments.centerVertical;
            RowMeasurePolicy rowPolicy = Rows.rememberRow(Arrangements.rowStart, rowAlignment, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocals rowLocals = composerImpl.currentLocals();
            Modifier rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setPolicy);
            ComposeNodeUpdater.set(composerImpl, rowLocals, setLocals);
            // One helper call covers the hash update and the reset for the row node, in the same
            // order the column did them as separate calls.
            ComposeShortcuts.updateHashAndReset(rowHash, composerImpl, setHash, composerImpl, resetModifier);
            ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            // The arrow tint and the title's first color both use headerIconColor at 0.9 alpha,
            // computed from identical arguments.
            long headerColor = AppColors.headerIconColor;
            // The back arrow: onBack from primary becomes this image's click action.
            LayoutKit.clickableImage(com.rentavo.app.R.drawable.ic_white_arrow, null, onBack, null, ColorValue.withAlpha(headerColor, 0.9F, 0.0F, 0.0F, 0.0F, 14), null,
                    0.0F, false, false, composerImpl, 0, 490);
            LayoutHelpers.spacer(composerImpl, Sizes.width(base, 18.0F));
            long titleColor = ColorValue.withAlpha(headerColor, 0.9F, 0.0F, 0.0F, 0.0F, 14);
            long textColor = AppColors.headerTextColor;
            // The clickable title is bound to onTitleClick and styled from the current
            // typography's body style with headerTextColor at 14sp. It is drawn with a 1dp bottom
            // border in the theme's borderShape.
            TextActions.clickableTitle(onTitleClick, title, 0.0F, 0.0F, titleColor, textColor,
                    AppTextStyle.copy(((AppTypography) composerImpl.consume(TypographyLocal.LOCAL)).body, textColor, UiKit.sp(14), null, null, null, 0L, null, null, 0, 0, 0L, null,
                    16777212), TextActions.bottomBorder(base, 1.0F, ((AppShapes) composerImpl.consume(ShapesLocal.LOCAL)).borderShape, 0L, 28), composerImpl, 3456, 0);
            // Closes the row first and then the column, the reverse of the order they were opened.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on id. obj is always cast to Composer; only the inline cases read obj2 as the
     * Integer changed flags. Forwarding cases ignore obj2 and pass a fixed constant through
     * ComposeFlags.updateChangedFlags: 1 in most cases, and 7, 49 or 385 in a few.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The shared constants are loaded once before the switch, and only the inline cases use
        // them.
        byte id = this.id;
        HorizontalArrangement rowStart = Arrangements.rowStart;
        VerticalArrangement columnTop = Arrangements.columnTop;
        // Sentinel that rememberedValue returns when a slot holds nothing yet. Every remember
        // block below compares against it to decide whether to build and store a new object.
        EmptyValue empty = Composers.EMPTY;
        ModifierCompanion base = ModifierCompanion.Default;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Ids 0 through 28 have their own cases. Any other byte, such as 29 or a negative value,
        // falls through to the default SheetContent case.
        switch (id) {
            case 0:
                {
                    // Cases 0 and 1 call a composable member on the captured fragment, passing the
                    // word and the click callback. The two fragments spell the method differently,
                    // as WordItem and wordItem.
                    AllDailyWordsFragment fragment = (AllDailyWordsFragment) primary;
                    String word = (String) secondary;
                    Function1 onClick = (Function1) tertiary;
                    Composer composer = (Composer) obj;
                    fragment.WordItem(word, onClick, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AllSavedWordsFragment fragment = (AllSavedWordsFragment) primary;
                    String word = (String) secondary;
                    Function1 onClick = (Function1) tertiary;
                    Composer composer = (Composer) obj;
                    fragment.wordItem(word, onClick, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Wraps caller content in a Box whose modifier is the captured one plus an
                    // onSizeChanged callback built around sizeState.
                    Modifier baseModifier = (Modifier) primary;
                    MutableStateValue sizeState = (MutableStateValue) secondary;
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) tertiary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        // Remembered with no key, so the SizeRecorder keeps the sizeState it was
                        // first built with for as long as this slot lives.
                        Object sizeCallback = composerImpl.rememberedValue();
                        if (sizeCallback == empty) {
                            sizeCallback = new SizeRecorder(sizeState, (byte) 0);
                            composerImpl.updateRememberedValue(sizeCallback);
                        }
                        Modifier boxModifier = LayoutHelpers.onSizeChanged(baseModifier, (Function1) sizeCallback);
                        BoxMeasurePolicy boxPolicy = Boxes.rememberBoxPolicy(Alignments.boxAlignment, true);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        Modifier materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
                        UiNodes.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f);
                        ComposeNodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d.e);
                        ComposeNodeUpdater.set(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                        ComposeNodeUpdater.reset(composerImpl, androidx.compose.ui.node.d.h_2);
                        ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                        // The captured content lambda goes to ComposeCalls.invokeAndEnd together
                        // with the composer and true. No separate endGroup call follows in this
                        // case.
                        ComposeCalls.invokeAndEnd(0, content, composerImpl, true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // RephraseSheet takes tertiary before secondary, so setTab comes second and
                    // onClose third, matching that call's parameter order.
                    VocabularyUiState uiState = (VocabularyUiState) primary;
                    Function1 setTab = (Function1) tertiary;
                    Function0 onClose = (Function0) secondary;
                    Composer composer = (Composer) obj;
                    SheetViews.RephraseSheet(uiState, setTab, onClose, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Lesson feedback card. The title comes from the current feedbackInfo value,
                    // with a string resource as fallback, and all three card actions are wrapped
                    // around the single onRephraseMessage callback.
                    Function1 onRephraseMessage = (Function1) tertiary;
                    ObservableState feedbackInfo = (ObservableState) primary;
                    ObservableState isLessonFeedbackLoading = (ObservableState) secondary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        // Read through getValue on each recomposition, so the latest feedback info
                        // decides the title.
                        ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi message = (ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi) feedbackInfo.getValue();
                        String title;
                        // A null message and a message with a null scoreTitle both end up in the
                        // string-resource fallback below.
                        if (message != null) {
                            title = message.scoreTitle;
                        } else {
                            title = null;
                        }
                        // Each branch leaves one group here under its own key: -753022575 for the
                        // fallback string and -753024373 for the empty group. This keeps the group
                        // structure balanced whichever title source is used.
                        if (title == null) {
                            title = ComposeCalls.stringInGroup(composerImpl, -753022575, com.rentavo.app.R.string.lesson_feedback_rate, composerImpl, false);
                        } else {
                            composerImpl.startReplaceGroup(-753024373);
                            composerImpl.endGroup(false);
                        }
                        Modifier paddedModifier = LayoutKit.padding(base, 30.0F, 0.0F, 30.0F, 3.0F);
                        // Unboxing throws NullPointerException if the state holds null, so
                        // isLessonFeedbackLoading must always hold a Boolean.
                        boolean loading = (Boolean) isLessonFeedbackLoading.getValue();
                        // Each of the three callbacks has its own changed check and remembered
                        // slot, read in this fixed order. Compose reads these slots in sequence,
                        // so reordering or dropping one would pair a callback with another
                        // callback's stored value.
                        boolean clickChanged = composerImpl.changed(onRephraseMessage);
                        Object onClick = composerImpl.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            // Rebuilt whenever onRephraseMessage differs from the one seen last
                            // time, so the stored wrapper tracks the current callback.
                            onClick = new CallbackLambda(onRephraseMessage, (byte) 27);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        // The remembered object is cast back to Function0, since the card expects
                        // a no-argument click action.
                        Function0 clickCallback = (Function0) onClick;
                        boolean rateChanged = composerImpl.changed(onRephraseMessage);
                        Object onRate = composerImpl.rememberedValue();
                        if (rateChanged || onRate == empty) {
                            // The rate action is a one-argument wrapper, which fits the card's
                            // Function1 parameter.
                            onRate = new ValueCallbackLambda(onRephraseMessage, (byte) 1);
                            composerImpl.updateRememberedValue(onRate);
                        }
                        Function1 rateCallback = (Function1) onRate;
                        boolean dismissChanged = composerImpl.changed(onRephraseMessage);
                        Object onDismiss = composerImpl.rememberedValue();
                        if (dismissChanged || onDismiss == empty) {
                            onDismiss = new CallbackLambda(onRephraseMessage, (byte) 28);
                            composerImpl.updateRememberedValue(onDismiss);
                        }
                        ChatViews.LessonFeedbackCard(title, loading, clickCallback, rateCallback,
                                (Function0) onDismiss, paddedModifier, false, null, composerImpl, 196608);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Cases 5, 20 and 22 take the Modifier from secondary and the callback from
                    // tertiary, but pass them in callback-then-modifier order.
                    ChatScreenStateUi chatState = (ChatScreenStateUi) primary;
                    Function1 sendMessage = (Function1) tertiary;
                    Modifier modifier = (Modifier) secondary;
                    Composer composer = (Composer) obj;
                    ChatViews.ChatContent(chatState, sendMessage, modifier, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Modifier parentModifier = (Modifier) primary;
                    androidx.compose.foundation.text.selection.f textCorrectionOverlayState = (androidx.compose.foundation.text.selection.f) secondary;
                    androidx.compose.runtime.internal.a textScreenContent = (androidx.compose.runtime.internal.a) tertiary;
                    Composer composer = (Composer) obj;
                    androidx.compose.foundation.text.c.b(parentModifier, textCorrectionOverlayState, textScreenContent, composer, ComposeFlags.updateChangedFlags(385));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Renders only when not skippable. CraftingExperienceContent receives null as
                    // its first argument and 0 as its flags.
                    Function1 returnToCraftingExperience = (Function1) tertiary;
                    Function0 navigateToFanchant = (Function0) primary;
                    Function0 navigateToHome = (Function0) secondary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        CraftingExperienceViews.CraftingExperienceContent(null, returnToCraftingExperience, navigateToFanchant,
                                navigateToHome, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Daily word screen: a full-size column with the word header, a scrolling word
                    // card that takes the remaining height, a divider and a spacer, and then
                    // either the finished view or the in-progress challenge view.
                    DailyWordUiState state = (DailyWordUiState) primary;
                    LessonChallengeUiState lessonState = (LessonChallengeUiState) secondary;
                    Function0 closeCallback = (Function0) tertiary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        Modifier fillModifier = Sizes.fillMaxSize(base, 1.0F);
                        ColumnMeasurePolicy columnPolicy = Columns.rememberColumn(columnTop, Alignments.startHorizontal, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        Modifier materialized = androidx.compose.ui.b.c(composerImpl, fillModifier);
                        UiNodes.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d.f);
                        ComposeNodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d.e);
                        ComposeNodeUpdater.update(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                        ComposeNodeUpdater.reset(composerImpl, androidx.compose.ui.node.d.h_2);
                        ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                        DailyWordViews.WordHeader(state.word, composerImpl, 0);
                        // LayoutWeight(1.0F, true) makes the scrolling card fill whatever height
                        // the header, divider, spacer and challenge view leave over. The scroll
                        // state is remembered, so the offset survives recomposition.
                        Modifier scrollModifier = Scrolls.verticalScroll(new LayoutWeight(1.0F, true), Scrolls.rememberScrollState(composerImpl), 14);
                        // title, target and completed come from lessonState, while the word and
                        // progress come from state.
                        String title = lessonState.title;
                        int target = lessonState.target;
                        int completed = lessonState.completed;
                        DailyWordViews.WordCard(scrollModifier, state, title, closeCallback, composerImpl, 0);
                        // The divider is full width with 20dp of symmetric padding, 1dp thick, in
                        // dividerColor.
                        Dividers.divider(LayoutKit.paddingSymmetricDefaults(20.0F, Sizes.fillMaxWidth(base, 1.0F), 0.0F, 2), 1.0F, AppColors.dividerColor, composerImpl, 54, 0);
                        LayoutHelpers.spacer(composerImpl, Sizes.height(base, 20.0F));
                        // Each branch gets its own replace group with a distinct key, so flipping
                        // finished swaps one subtree for the other. For example, with finished
                        // true, completed 3 and target 5, ChallengeFinished receives 3 and 5 and
                        // no progress value.
                        if (lessonState.finished) {
                            composerImpl.startReplaceGroup(-2133114394);
                            DailyWordViews.ChallengeFinished(completed, target, 0, composerImpl);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-2132941662);
                            // Only the in-progress view receives state.progress.
                            DailyWordViews.ChallengeProgress(state.progress, completed, target, composerImpl, 0);
                            composerImpl.endGroup(false);
                        }
                        // Closes the column opened at the top of this case; the two branch groups
                        // closed themselves with endGroup(false).
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Word footer sheet: a full-width column whose first row is 32dp tall and uses
                    // space-between for the title and the close button, followed by WordFooter.
                    DailyWordUiState state = (DailyWordUiState) primary;
                    String title = (String) secondary;
                    Function0 onDismiss = (Function0) tertiary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        Modifier fillModifier = Sizes.fillMaxWidth(base, 1.0F);
                        ColumnMeasurePolicy columnPolicy = Columns.rememberColumn(columnTop, Alignments.startHorizontal, composerImpl, 54);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        Modifier materialized = androidx.compose.ui.b.c(composerImpl, fillModifier);
                        UiNodes.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = androidx.compose.ui.node.d.f;
                        ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
                        Function2 setLocals = androidx.compose.ui.node.d.e;
                        ComposeNodeUpdater.set(composerImpl, locals, setLocals);
                        Integer hashKey = hashCode;
                        Function2 setHash = androidx.compose.ui.node.d.g;
                        ComposeNodeUpdater.update(composerImpl, hashKey, setHash);
                        Function1 resetModifier = androidx.compose.ui.node.d.h_2;
                        ComposeNodeUpdater.reset(composerImpl, resetModifier);
                        Function2 setModifier = androidx.compose.ui.node.d.d;
                        ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
                        // The fixed 32dp height centers the headline and the close button
                        // vertically within the row.
                        Modifier rowModifier = Sizes.height(Sizes.fillMaxWidth(base, 1.0F), 32.0F);
                        VerticalAlignment rowAlignment = Alignments.centerVertical;
                        RowMeasurePolicy rowPolicy = Rows.rememberRow(Arrangements.rowSpaceBetween, rowAlignment, composerImpl, 54);
                        int rowHash = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals rowLocals = composerImpl.currentLocals();
                        Modifier rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, rowPolicy, setPolicy);
                        ComposeNodeUpdater.set(composerImpl, rowLocals, setLocals);
                        ComposeShortcuts.updateHashAndReset(rowHash, composerImpl, setHash, composerImpl, resetModifier);
                        ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
                        // The title uses the headline style from the current typography and no
                        // modifier.
                        Texts.text(title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composerImpl.consume(TypographyLocal.LOCAL)).headline,
                                composerImpl, 0, 0, 131070);
                        // The close button is tinted closeButtonColor and passed 16.0F with 16dp
                        // of padding on every side. Tapping it calls onDismiss from tertiary.
                        CommonViews.closeButton(null, false, false, null, null, null, AppColors.closeButtonColor, onDismiss, 16.0F, PaddingValuesFactory.all(16.0F), composerImpl, 100663296,
                                63);
                        // Passes true, the base modifier and 4dp. WordFooter then follows inside
                        // the column, which the final endGroup(true) closes.
                        ComposeShortcuts.endNodeWithSpacer(composerImpl, true, base, 4.0F, composerImpl);
                        DailyWordViews.WordFooter(state, composerImpl, 0);
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    StreakData data = (StreakData) primary;
                    StreakTheme theme = (StreakTheme) secondary;
                    StreakSummaryTheme streakTheme = (StreakSummaryTheme) tertiary;
                    Composer composer = (Composer) obj;
                    // Cases 10 and 27 pass 7 as the flag constant instead of the 1 used by most
                    // forwarding cases.
                    StreakViews.StreakSummary(data, theme, streakTheme, composer, ComposeFlags.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    OfferPopupUiState offer = (OfferPopupUiState) primary;
                    Function0 onPrimaryAction = (Function0) secondary;
                    Function0 dismiss = (Function0) tertiary;
                    Composer composer = (Composer) obj;
                    // The offer state, primary action and dismiss callback are passed in slot
                    // order.
                    OfferDialogs.PaywallDialog(offer, onPrimaryAction, dismiss, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    FeedbackFrequencyItem item = (FeedbackFrequencyItem) primary;
                    ObservableState pState = (ObservableState) secondary;
                    Function1 pOnItemSelected = (Function1) tertiary;
                    Composer composer = (Composer) obj;
                    // The option reads selection from pState and reports choices through
                    // pOnItemSelected.
                    FeedbackFrequencyViews.FeedbackFrequencyOption(item, pState, pOnItemSelected, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    EventEntity event = (EventEntity) primary;
                    String shareMessage = (String) secondary;
                    MutableStateValue showDialog = (MutableStateValue) tertiary;
                    Composer composer = (Composer) obj;
                    // showDialog is handed over as a mutable state, so the share card can change
                    // it; this case passes 385 as its flag constant.
                    ChatUiHelpers.ShareCardContent(event, shareMessage, showDialog, composer, ComposeFlags.updateChangedFlags(385));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Grammar feedback card: a circular loupe icon, the title, a row with an
                    // indicator bar beside the explanation, and then a grammar-fix heading
                    // followed by the correction.
                    GrammarFeedbackUi feedback = (GrammarFeedbackUi) primary;
                    DensityScale density = (DensityScale) secondary;
                    // Shared between the indicator and the remembered text-layout callback. The
                    // indicator reads its int value as pixels and converts it to dp through
                    // density.
                    IntStateSource dividerWidthPx = (IntStateSource) tertiary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        // Fills the width, limited by the 360dp passed to widthInDefaults.
                        Modifier cardModifier = Sizes.widthInDefaults(360.0F, Sizes.fillMaxWidth(base, 1.0F), 0.0F, 2);
                        ColumnMeasurePolicy columnPolicy = Columns.rememberColumn(columnTop, Alignments.startHorizontal, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        Modifier materialized = androidx.compose.ui.b.c(composerImpl, cardModifier);
                        UiNodes.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = androidx.compose.ui.node.d.f;
                        ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
                        Function2 setLocals = androidx.compose.ui.node.d.e;
                        ComposeNodeUpdater.set(composerImpl, locals, setLocals);
                        Integer hashKey = hashCode;
                        Function2 setHash = androidx.compose.ui.node.d.g;
                        ComposeNodeUpdater.update(composerImpl, hashKey, setHash);
                        Function1 resetModifier = androidx.compose.ui.node.d.h_2;
                        ComposeNodeUpdater.reset(composerImpl, resetModifier);
                        Function2 setModifier = androidx.compose.ui.node.d.d;
                        ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
                        // A 48dp square with loupeBackground in a circle shape, holding the loupe
                        // icon tinted neutralColor.
                        Modifier iconBoxModifier = Backgrounds.background(Sizes.squareSize(base, 48.0F), AppColors.loupeBackground, CornerShapes.CIRCLE);
                        BoxMeasurePolicy iconBoxPolicy = Boxes.rememberBoxPolicy(Alignments.iconAlignment, false);
                        int iconBoxHash = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals iconBoxLocals = composerImpl.currentLocals();
                        Modifier iconBoxMaterialized = androidx.compose.ui.b.c(composerImpl, iconBoxModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, iconBoxPolicy, setPolicy);
                        ComposeNodeUpdater.set(composerImpl, iconBoxLocals, setLocals);
                        ComposeShortcuts.updateHashAndReset(iconBoxHash, composerImpl, setHash, composerImpl, resetModifier);
                        ComposeNodeUpdater.set(composerImpl, iconBoxMaterialized, setModifier);
                        IconViews.icon(Painters.painterResource(com.rentavo.app.R.drawable.ic_loupe, composerImpl, 0), null, null, AppColors.neutralColor, composerImpl, 56, 4);
                        ComposeShortcuts.endNodeWithSpacer(composerImpl, true, base, 8.0F, composerImpl);
                        Texts.text(feedback.title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, CommonViews.typography(composerImpl).sectionTitle, composerImpl, 0,
                                0, 131070);
                        // The row modifier is built by ComposeShortcuts from 6dp and full-width
                        // arguments.
                        Modifier rowModifier = ComposeShortcuts.spacerThenFillWidth(base, 6.0F, composerImpl, base, 1.0F);
                        RowMeasurePolicy rowPolicy = Rows.rememberRow(rowStart, Alignments.centerVertical, composerImpl, 54);
                        int rowHash = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals rowLocals = composerImpl.currentLocals();
                        Modifier rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, rowPolicy, setPolicy);
                        ComposeNodeUpdater.set(composerImpl, rowLocals, setLocals);
                        ComposeShortcuts.updateHashAndReset(rowHash, composerImpl, setHash, composerImpl, resetModifier);
                        ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
                        // Vertical indicator as tall as the measured explanation text.
                        Boxes.box(Backgrounds.background(Sizes.width(Sizes.height(base, density.toDp(((IntStateValue) dividerWidthPx).getIntValue())), 2.0F), AppColors.indicatorColor, CornerShapes.rounded(2.0F)), composerImpl, 0);
                        LayoutHelpers.spacer(composerImpl, Sizes.width(base, 8.0F));
                        String explanation = feedback.explanation;
                        SpanStyleValue explanationBold = CommonViews.typography(composerImpl).explanationBoldSpan;
                        // Markdown bold markers are turned into annotated text from two span
                        // styles: explanationSpan for plain parts and explanationBoldSpan for bold
                        // parts.
                        AnnotatedText explanationText = MarkdownTextBuilder.buildBoldMarkdown(explanation, CommonViews.typography(composerImpl).explanationSpan, explanationBold);
                        Modifier textModifier = Sizes.wrapContentHeight(base, 3);
                        AppTextStyle explanationStyle = CommonViews.typography(composerImpl).explanationText;
                        Object onTextLayout = composerImpl.rememberedValue();
                        // Created only while the slot is empty, so the callback keeps the
                        // dividerWidthPx instance from the first composition.
                        if (onTextLayout == empty) {
                            onTextLayout = new TextLayoutLambda(dividerWidthPx, (byte) 0);
                            composerImpl.updateRememberedValue(onTextLayout);
                        }
                        Texts.annotatedText(explanationText, textModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Function1) onTextLayout, explanationStyle, composerImpl, 48, 12582912,
                                131068);
                        ComposeShortcuts.endNodeWithSpacer(composerImpl, true, base, 16.0F, composerImpl);
                        // The heading text comes from str_grammar_fix, in the sectionTitle style
                        // recolored with grammarFixColor.
                        Texts.text(Strings.stringResource(composerImpl, com.rentavo.app.R.string.str_grammar_fix), null, 0L, null, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0,
                                AppTextStyle.copy(CommonViews.typography(composerImpl).sectionTitle, AppColors.grammarFixColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null,
                                16777214), composerImpl, 0, 0, 131070);
                        LayoutHelpers.spacer(composerImpl, Sizes.height(base, 6.0F));
                        String correction = feedback.correction;
                        SpanStyleValue correctionBold = CommonViews.typography(composerImpl).correctionBoldSpan;
                        // The correction gets the same bold-markdown treatment with its own plain
                        // and bold spans and no text-layout callback.
                        Texts.annotatedText(MarkdownTextBuilder.buildBoldMarkdown(correction, CommonViews.typography(composerImpl).correctionSpan, correctionBold), null, 0L, 0L, 0L,
                                null, 0L, 0, false, 0, 0, null, null, CommonViews.typography(composerImpl).correctionText, composerImpl, 0, 0, 262142);
                        // Only the outer column is closed here; the icon box and the row are each
                        // followed by a ComposeShortcuts.endNodeWithSpacer call.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    androidx.compose.foundation.lazy.b itemScope = (androidx.compose.foundation.lazy.b) primary;
                    MutableStateValue expanded = (MutableStateValue) secondary;
                    Function0 onShowFeedbackClicked = (Function0) tertiary;
                    Composer composer = (Composer) obj;
                    // Cases 15 and 16 pass the captured primary straight through as the first
                    // argument of the home item composable.
                    HomeItems.FeedbackItem(itemScope, expanded, onShowFeedbackClicked, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    androidx.compose.foundation.lazy.b itemScope = (androidx.compose.foundation.lazy.b) primary;
                    List jokeEligibleDailyWords = (List) secondary;
                    List all = (List) tertiary;
                    Composer composer = (Composer) obj;
                    HomeUiItems.JokeItem(itemScope, jokeEligibleDailyWords, all, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    // Stats header. Only the DailyLessonData entries of dailyLessons count, and
                    // the subscription of the first one, or null when there is none, is passed on.
                    MutableStateValue expanded = (MutableStateValue) primary;
                    HomeUiState state = (HomeUiState) secondary;
                    Function1 onPracticeWithTopic = (Function1) tertiary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        Iterable lessons = state.dailyLessons;
                        ArrayList dailyLessonItems = new ArrayList<>();
                        // Entries of any other type are dropped; for example, [banner, lessonA,
                        // lessonB] keeps lessonA and lessonB.
                        for (Object lesson : lessons) {
                            if (lesson instanceof DailyLessonData) {
                                dailyLessonItems.add(lesson);
                            }
                        }
                        ArrayList subscriptions = new ArrayList<>(CollectionUtils.capacityFor(dailyLessonItems, 10));
                        // Maps each kept lesson to its subscription in list order. Only the first
                        // is used, so a list of [A, B] passes A.subscription.
                        for (DailyLessonData lesson : (ArrayList<DailyLessonData>) dailyLessonItems) {
                            subscriptions.add(lesson.subscription);
                        }
                        // firstOrNull yields null for an empty list, so StatsHeader must accept a
                        // null ReplayMeta.
                        StatsHeader.StatsHeader(expanded, (ReplayMeta) CollectionsKt.firstOrNull(subscriptions), state.showStats, onPracticeWithTopic, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    // Alert dialog body. The title sits in secondary and the message in primary,
                    // as the three-argument String constructor stores them.
                    String title = (String) secondary;
                    String message = (String) primary;
                    Function0 onConfirm = (Function0) tertiary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
                        // A fixed 240 by 170 dp box with a neutralColor background and 15dp
                        // rounded corners.
                        Modifier dialogModifier = Backgrounds.background(Sizes.size(base, 240.0F, 170.0F), AppColors.neutralColor, CornerShapes.rounded(15.0F));
                        BoxMeasurePolicy boxPolicy = Boxes.rememberBoxPolicy(Alignments.boxAlignment, false);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        Modifier materialized = androidx.compose.ui.b.c(composerImpl, dialogModifier);
                        UiNodes.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = androidx.compose.ui.node.d.f;
                        ComposeNodeUpdater.set(composerImpl, boxPolicy, setPolicy);
                        Function2 setLocals = androidx.compose.ui.node.d.e;
                        ComposeNodeUpdater.set(composerImpl, locals, setLocals);
                        Integer hashKey = hashCode;
                        Function2 setHash = androidx.compose.ui.node.d.g;
                        ComposeNodeUpdater.update(composerImpl, hashKey, setHash);
                        Function1 resetModifier = androidx.compose.ui.node.d.h_2;
                        ComposeNodeUpdater.reset(composerImpl, resetModifier);
                        Function2 setModifier = androidx.compose.ui.node.d.d;
                        ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
                        Modifier columnModifier = Sizes.fillMaxWidth(base, 1.0F);
                        // The inner column fills the box width and centers its children both
                        // horizontally and vertically.
                        ColumnMeasurePolicy columnPolicy = Columns.rememberColumn(Arrangements.columnCenter, Alignments.centerHorizontal, composerImpl, 54);
                        int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals columnLocals = composerImpl.currentLocals();
                        Modifier columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
                        ComposeNodeUpdater.set(composerImpl, columnLocals, setLocals);
                        ComposeShortcuts.updateHashAndReset(columnHash, composerImpl, setHash, composerImpl, resetModifier);
                        ComposeNodeUpdater.set(composerImpl, columnMaterialized, setModifier);
                        Modifier titleModifier = LayoutKit.padding(Sizes.fillMaxWidth(base, 1.0F), 5.0F, 20.0F, 5.0F, 5.0F);
                        CompositionLocalKey typographyLocal = TypographyLocal.LOCAL;
                        AppTextStyle titleStyle = ((AppTypography) composerImpl.consume(typographyLocal)).dialogTitle;
                        // The title is full width, padded 5, 20, 5 and 5 dp, in the dialogTitle
                        // style; the message below uses the same TextAlignment value.
                        Texts.text(title, titleModifier, 0L, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 130044);
                        Modifier messageModifier = LayoutKit.paddingDefaults(Sizes.fillMaxWidth(base, 1.0F), 5.0F, 0.0F, 5.0F, 20.0F, 2);
                        AppTextStyle messageStyle = ((AppTypography) composerImpl.consume(typographyLocal)).dialogText;
                        Texts.text(message, messageModifier, 0L, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, messageStyle, composerImpl, 0, 0,
                                130044);
                        long dividerColor = AppColors.dialogDividerColor;
                        Dividers.divider(Sizes.fillMaxWidth(base, 1.0F), 1.0F, dividerColor, composerImpl, 54, 0);
                        // The confirm button shows the ok string and calls onConfirm from
                        // tertiary.
                        DialogButtons.confirmButton(0, composerImpl, Strings.stringResource(composerImpl, com.rentavo.app.R.string.ok), onConfirm);
                        // Closes the column first and then the box.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Integer first = (Integer) primary;
                    Integer second = (Integer) secondary;
                    Modifier modifier = (Modifier) tertiary;
                    Composer composer = (Composer) obj;
                    // Both counts are passed as boxed Integers, unchanged from the slots.
                    CommonViews.progressCounter(first, second, modifier, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    LessonSettingsUiState lessonState = (LessonSettingsUiState) primary;
                    Function1 onMessage = (Function1) tertiary;
                    Modifier modifier = (Modifier) secondary;
                    Composer composer = (Composer) obj;
                    LessonSettingsViews.VoiceSettingsContainer(lessonState, onMessage, modifier, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    List featureCarouselItems = (List) primary;
                    Modifier modifier = (Modifier) secondary;
                    AppTextStyle descriptionStyle = (AppTextStyle) tertiary;
                    Composer composer = (Composer) obj;
                    // Passes 49 as the flag constant, unlike the other forwarding cases.
                    SurfaceModifiers.surfaceItems(featureCarouselItems, modifier, descriptionStyle, composer, ComposeFlags.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    PaywallUiModel paywallState = (PaywallUiModel) primary;
                    Function1 onClose = (Function1) tertiary;
                    Modifier modifier = (Modifier) secondary;
                    Composer composer = (Composer) obj;
                    PaywallComponents.PaywallBottomSheet(paywallState, onClose, modifier, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    MessageTranslateState translateState = (MessageTranslateState) primary;
                    Function0 onDismiss = (Function0) tertiary;
                    String sourceText = (String) secondary;
                    Composer composer = (Composer) obj;
                    // The dismiss callback comes from tertiary and the source text from secondary,
                    // and they are passed in that order.
                    MessageTranslateViews.MessageTranslateHost(translateState, onDismiss, sourceText, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Integer count = (Integer) primary;
                    Function0 onDismiss = (Function0) secondary;
                    CounterDialogStyle style = (CounterDialogStyle) tertiary;
                    Composer composer = (Composer) obj;
                    // The count comes from primary, the dismiss callback from secondary and the
                    // dialog style from tertiary.
                    StreakViews.CounterDialog(count, onDismiss, style, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    // Matches the String, String, Function1 constructor: the value comes from
                    // secondary and the label from primary.
                    String value = (String) secondary;
                    Function1 onSubmit = (Function1) tertiary;
                    String label = (String) primary;
                    Composer composer = (Composer) obj;
                    LabeledInputs.labeledInput(value, onSubmit, label, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    // Phrase list card: a circular article icon, the list title, and then a column
                    // of phrases spaced 8dp apart. Each phrase shows its text with bookmark and
                    // speaker buttons aligned to the end.
                    PhraseListUi phraseList = (PhraseListUi) primary;
                    Function1 onBookmark = (Function1) tertiary;
                    Function1 onSpeak = (Function1) secondary;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        Modifier cardModifier = Sizes.widthInDefaults(360.0F, Sizes.fillMaxWidth(base, 1.0F), 0.0F, 2);
                        // Kept in a local because the inner list column reuses the same start
                        // alignment.
                        HorizontalAlignment startAlignment = Alignments.startHorizontal;
                        ColumnMeasurePolicy columnPolicy = Columns.rememberColumn(columnTop, startAlignment, composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        Modifier materialized = androidx.compose.ui.b.c(composerImpl, cardModifier);
                        UiNodes.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = androidx.compose.ui.node.d.f;
                        ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
                        Function2 setLocals = androidx.compose.ui.node.d.e;
                        ComposeNodeUpdater.set(composerImpl, locals, setLocals);
                        Integer hashKey = hashCode;
                        Function2 setHash = androidx.compose.ui.node.d.g;
                        ComposeNodeUpdater.update(composerImpl, hashKey, setHash);
                        Function1 resetModifier = androidx.compose.ui.node.d.h_2;
                        ComposeNodeUpdater.reset(composerImpl, resetModifier);
                        Function2 setModifier = androidx.compose.ui.node.d.d;
                        ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
                        Modifier iconBoxModifier = Backgrounds.background(Sizes.squareSize(base, 48.0F), AppColors.articleIconBackground, CornerShapes.CIRCLE);
                        BoxMeasurePolicy iconBoxPolicy = Boxes.rememberBoxPolicy(Alignments.iconAlignment, false);
                        int iconBoxHash = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals iconBoxLocals = composerImpl.currentLocals();
                        Modifier iconBoxMaterialized = androidx.compose.ui.b.c(composerImpl, iconBoxModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, iconBoxPolicy, setPolicy);
                        ComposeNodeUpdater.set(composerImpl, iconBoxLocals, setLocals);
                        ComposeShortcuts.updateHashAndReset(iconBoxHash, composerImpl, setHash, composerImpl, resetModifier);
                        ComposeNodeUpdater.set(composerImpl, iconBoxMaterialized, setModifier);
                        IconViews.icon(Painters.painterResource(com.rentavo.app.R.drawable.ic_article_white, composerImpl, 0), null, null, AppColors.neutralColor, composerImpl, 56, 4);
                        ComposeShortcuts.endNodeWithSpacer(composerImpl, true, base, 8.0F, composerImpl);
                        Texts.text(phraseList.title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composerImpl.consume(TypographyLocal.LOCAL)).sectionTitle,
                                composerImpl, 0, 0, 131070);
                        Modifier listModifier = ComposeShortcuts.spacerThenFillWidth(base, 8.0F, composerImpl, base, 1.0F);
                        // The list column spaces its children 8dp apart; the true flag and the
                        // ArrangementLambda go into SpacedArrangement as given.
                        ColumnMeasurePolicy listPolicy = Columns.rememberColumn(new SpacedArrangement(8.0F, true, new ArrangementLambda((byte) 25)), startAlignment, composerImpl, 54);
                        int listHash = Long.hashCode(composerImpl.compositeKeyHash);
                        CompositionLocals listLocals = composerImpl.currentLocals();
                        Modifier listMaterialized = androidx.compose.ui.b.c(composerImpl, listModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, listPolicy, setPolicy);
                        ComposeNodeUpdater.set(composerImpl, listLocals, setLocals);
                        ComposeShortcuts.updateHashAndReset(listHash, composerImpl, setHash, composerImpl, resetModifier);
                        ComposeNodeUpdater.set(composerImpl, listMaterialized, setModifier);
                        // The loop runs inside a replace group with a fixed key, so the varying
                        // number of phrase items sits within one group.
                        composerImpl.startReplaceGroup(1160667388);
                        // phraseList.phrases must be an ArrayList or the cast throws. An empty
                        // list draws no items, but the groups around the loop still open and
                        // close.
                        for (PhraseUi phrase : (ArrayList<PhraseUi>) phraseList.phrases) {
                            Modifier itemModifier = Sizes.fillMaxWidth(base, 1.0F);
                            BoxMeasurePolicy itemPolicy = Boxes.rememberBoxPolicy(Alignments.boxAlignment, false);
                            int itemHash = Long.hashCode(composerImpl.compositeKeyHash);
                            CompositionLocals itemLocals = composerImpl.currentLocals();
                            Modifier itemMaterialized = androidx.compose.ui.b.c(composerImpl, itemModifier);
                            // The node constructor and setters are fetched again inside the loop
                            // and reused for each item's actions row.
                            UiNodes.Companion.getClass();
                            Function0 itemConstructor = androidx.compose.ui.node.d.b;
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(itemConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            Function2 itemSetPolicy = androidx.compose.ui.node.d.f;
                            ComposeNodeUpdater.set(composerImpl, itemPolicy, itemSetPolicy);
                            Function2 itemSetLocals = androidx.compose.ui.node.d.e;
                            ComposeNodeUpdater.set(composerImpl, itemLocals, itemSetLocals);
                            Integer itemHashKey = itemHash;
                            Function2 itemSetHash = androidx.compose.ui.node.d.g;
                            ComposeNodeUpdater.update(composerImpl, itemHashKey, itemSetHash);
                            Function1 itemResetModifier = androidx.compose.ui.node.d.h_2;
                            ComposeNodeUpdater.reset(composerImpl, itemResetModifier);
                            Function2 itemSetModifier = androidx.compose.ui.node.d.d;
                            ComposeNodeUpdater.set(composerImpl, itemMaterialized, itemSetModifier);
                            String phraseText = phrase.text;
                            AppTextStyle phraseStyle = AppTextStyle.copy(((AppTypography) composerImpl.consume(TypographyLocal.LOCAL)).listItem, 0L, 0L, FontWeights.medium, null, null, 0L, null, null, 0, 0, 0L,
                                    null, 16777211);
                            // Wrap-content text with 70dp in the third padding position,
                            // start-aligned in the item box, which leaves room for the end-aligned
                            // actions row in the same box.
                            Modifier textModifier = LayoutKit.paddingDefaults(Sizes.wrapContentSize(base, null, 3), 0.0F, 0.0F, 70.0F, 0.0F, 11);
                            BiasAlignment textAlignment = Alignments.startAlignment;
                            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                            Texts.text(phraseText, boxScope.align(textModifier, textAlignment), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, phraseStyle, composerImpl, 0,
                                    0, 131068);
                            Modifier actionsModifier = boxScope.align(Sizes.wrapContentSize(base, null, 3), Alignments.endAlignment);
                            RowMeasurePolicy actionsPolicy = Rows.rememberRow(rowStart, Alignments.centerVertical, composerImpl, 48);
                            int actionsHash = Long.hashCode(composerImpl.compositeKeyHash);
                            CompositionLocals actionsLocals = composerImpl.currentLocals();
                            Modifier actionsMaterialized = androidx.compose.ui.b.c(composerImpl, actionsModifier);
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(itemConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposeNodeUpdater.set(composerImpl, actionsPolicy, itemSetPolicy);
                            ComposeNodeUpdater.set(composerImpl, actionsLocals, itemSetLocals);
                            ComposeShortcuts.updateHashAndReset(actionsHash, composerImpl, itemSetHash, composerImpl, itemResetModifier);
                            ComposeNodeUpdater.set(composerImpl, actionsMaterialized, itemSetModifier);
                            // Reads the phrase's bookmarked state on every pass: true picks the
                            // filled bookmark drawable and false the outline one.
                            int bookmarkIcon = ((Boolean) phrase.bookmarked.getValue()).booleanValue()
                                    ? com.rentavo.app.R.drawable.ic_bookmark_fill_12
                                    : com.rentavo.app.R.drawable.ic_bookmark_12;
                            long iconTint = AppColors.neutralColor;
                            long actionBackground = AppColors.actionBackground;
                            ColorValue bookmarkBackground = new ColorValue(actionBackground);
                            // The two checks are joined with | rather than ||, so changed and
                            // changedInstance both always run. Each reads a slot, and
                            // short-circuiting would shift the slots read by later remember calls.
                            boolean bookmarkChanged = composerImpl.changed(onBookmark) | composerImpl.changedInstance(phrase);
                            Object onBookmarkClick = composerImpl.rememberedValue();
                            if (bookmarkChanged || onBookmarkClick == empty) {
                                // Built from onBookmark and this phrase, and rebuilt whenever
                                // either one changes.
                                onBookmarkClick = new PhraseActionLambda(onBookmark, phrase, (byte) 0);
                                composerImpl.updateRememberedValue(onBookmarkClick);
                            }
                            // A 24dp button tinted neutralColor on an actionBackground color, with
                            // 5.0F passed after the background.
                            UiKit.iconButton(bookmarkIcon, 24.0F, iconTint, bookmarkBackground, 5.0F, (Function0) onBookmarkClick, null, null, false, composerImpl, 24624, 448);
                            LayoutHelpers.spacer(composerImpl, Sizes.width(base, 12.0F));
                            ColorValue speakerBackground = new ColorValue(actionBackground);
                            boolean speakChanged = composerImpl.changed(onSpeak) | composerImpl.changedInstance(phrase);
                            Object onSpeakClick = composerImpl.rememberedValue();
                            if (speakChanged || onSpeakClick == empty) {
                                // Same pattern as the bookmark callback, built from onSpeak and
                                // this phrase with selector 1.
                                onSpeakClick = new PhraseActionLambda(onSpeak, phrase, (byte) 1);
                                composerImpl.updateRememberedValue(onSpeakClick);
                            }
                            UiKit.iconButton(com.rentavo.app.R.drawable.ic_speaker_12, 24.0F, iconTint, speakerBackground, 5.0F, (Function0) onSpeakClick, null,
                                    null, false, composerImpl, 24624, 448);
                            // Ends the actions row and then the item box, once for each phrase.
                            composerImpl.endGroup(true);
                            composerImpl.endGroup(true);
                        }
                        // The three flags line up with the groups still open after the loop: the
                        // replace group (false), then the list column and the card column (true).
                        GroupEnds.endGroups(composerImpl, false, true, true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ReachedGoalState goalState = (ReachedGoalState) primary;
                    ReachedGoalStyle goalStyle = (ReachedGoalStyle) secondary;
                    ReachedGoalActions goalActions = (ReachedGoalActions) tertiary;
                    Composer composer = (Composer) obj;
                    // The goal state, style and actions are passed in slot order with flag
                    // constant 7.
                    ReachedGoalViews.ReachedGoalContent(goalState, goalStyle, goalActions, composer, ComposeFlags.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 28:
                // Id 28 keeps its larger body in renderContent and passes the composer and flags
                // through unchanged.
                return renderContent(obj, obj2);
            default:
                {
                    // Reached for every id without a case above. A new id therefore needs its own
                    // case, or it will render SheetContent and cast its slots to SheetUiState,
                    // Modifier and Function0.
                    SheetUiState sheetState = (SheetUiState) primary;
                    Modifier modifier = (Modifier) secondary;
                    Function0 onDismiss = (Function0) tertiary;
                    Composer composer = (Composer) obj;
                    SheetViews.SheetContent(sheetState, modifier, onDismiss, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Takes the id first and stores the three objects in primary, secondary, tertiary order
     * exactly as given.
     */
    public ComposableLambda3(byte id, int i, Object primary, Object secondary, Object tertiary) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * In this overload the second parameter goes to tertiary and the third to secondary, so
     * callers must order their arguments to match the case the id selects.
     */
    public ComposableLambda3(Object primary, LambdaBase tertiary, Object secondary, byte id) {
        this.id = id;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Same slot mapping as the overload above.
     */
    public ComposableLambda3(Object primary, LambdaBase tertiary, Object secondary, int i, byte id) {
        this.id = id;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Plain order: primary, secondary and tertiary, followed by the id.
     */
    public ComposableLambda3(Object primary, Object secondary, Object tertiary, byte id) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds the alert-dialog variant with id 18. The title goes to secondary and the message to
     * primary, the reverse of their parameter order.
     */
    public ComposableLambda3(String title, String message, Function0 onConfirm) {
        this.id = (byte) 18;
        this.secondary = title;
        this.primary = message;
        this.tertiary = onConfirm;
    }

    /**
     * Takes the Function1 first but stores it in tertiary, which fits cases such as 4 or 22 that
     * cast tertiary to Function1.
     */
    public ComposableLambda3(Function1 tertiary, Object primary, Object secondary, byte id) {
        this.id = id;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }
}
