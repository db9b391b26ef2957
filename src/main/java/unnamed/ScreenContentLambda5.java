/*
 * Emits one piece of UI, chosen by the stored screenId byte, each time invoke is called, and wires
 * the stored onAction callback into it. Most branches treat the first argument as a UI composer
 * and the second as boxed Integer change flags; case 11 instead takes a ValueSlot and a Float.
 * Thin branches forward onAction to another composable. Full branches check the flags and then
 * either build layout nodes in a fixed order or skip the group. That order is: start a node,
 * create or reuse it, apply policy, locals, key hash, init and modifier, emit the children, then
 * end the node.
 */
package unnamed;

import com.rentavo.presentation.features.streak.StreakScreenViewKt;
import com.rentavo.presentation.ui.screens.home.stories.StoryCompletionViews;
import com.rentavo.presentation.ui.screens.home.stories.eta.EtaComposables;
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryViews;
import com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialogViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body shared by several screens; {@link #screenId} picks which content is emitted.
 */
public final class ScreenContentLambda5 implements Function2 {
    /**
     * Fixed at construction, so one instance always runs the same switch branch. Values 0 to 21
     * have their own branch; every other byte, negatives included, reaches default.
     */
    public final byte screenId;
    /**
     * Callback wired into the emitted UI. In cases 2 and 3 it is first wrapped in a remembered
     * SwitchingFunction0. In case 11 it is invoked directly.
     */
    public final Function0 onAction;

    /**
     * Only onAction and screenId are stored, so the int argument has no effect on invoke.
     */
    public ScreenContentLambda5(Function0 onAction, int variant, byte screenId) {
        this.screenId = screenId;
        this.onAction = onAction;
    }

    /**
     * invoke behaves exactly the same whichever constructor built the instance.
     */
    public ScreenContentLambda5(Function0 onAction, byte screenId) {
        this.screenId = screenId;
        this.onAction = onAction;
    }

    /**
     * Every branch returns Unit.INSTANCE. The arguments are cast inside each branch, so a value
     * that is not an Integer in a composer branch, or not a Float in case 11, throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver, Object value) {
        byte screenId = this.screenId;
        // Sentinel compared with rememberedValue in cases 2 and 3 to spot a slot that has never
        // been filled.
        EmptySlot emptySlot = SlotMarkers.EMPTY;
        // Vertical arrangement for the column policies in cases 2, 8 and 9; case 15 uses
        // Arrangements.center instead.
        VerticalArrangement top = Arrangements.top;
        ModifierRoot root = ModifierRoot.INSTANCE;
        // Never reassigned, so each "(flags & 3) != 2 ? true : alwaysFalse" below gives the same
        // result as the plain comparison.
        boolean alwaysFalse = false;
        Function0 onAction = this.onAction;
        // Each case is its own block, so locals such as impl and flags can reuse names without
        // clashing across branches.
        switch (screenId) {
            case 0:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Thin delegation shape, repeated in cases 1, 5, 7, 13, 14, 16, 17, 20 and
                    // default; only the callee and the constant passed to ChangedFlags.update
                    // change.
                    ContentLibraryViews.DailyCompletedBadge(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Same delegation as case 0, but the constant passed to ChangedFlags.update is
                    // 7 instead of 1.
                    EtaComposables.EtaAnimation(onAction, composer, ChangedFlags.update(7));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    // Only the low two bits matter for this test. Flags 2 gives false, while 0, 1
                    // or 3 give true. Flags 6 (binary 110) also gives false, because 6 & 3 is 2.
                    boolean shouldRun = (flags & 3) != 2;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    // flags & 1 is the first argument to shouldCompose. When it returns false, the
                    // else branch calls skipToGroupEnd and emits nothing.
                    if (impl.shouldCompose(flags & 1, shouldRun)) {
                        // Outer container: wraps its height, fills the full width, and takes its
                        // background colour and dialog shape from the theme locals read through
                        // impl.
                        UiModifier containerModifier = ModifierStyles.background(
                                SizeModifiers.fillWidth(SizeModifiers.wrapHeight(ModifierStarts.emptyModifier(), 3), 1.0F),
                                ((ThemeColors) impl.readLocal(LocalThemeColors.key)).background,
                                ((ThemeShapes) impl.readLocal(LocalThemeShapes.key)).dialog);
                        HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
                        // Top-arranged column with horizontally centred children. An identical
                        // policy is rebuilt for the inner column below.
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, impl, 48);
                        // Read before startNode. Long.hashCode folds the long into an int, so
                        // 0x100000001L gives 1 ^ 1 = 0.
                        int keyHash = Long.hashCode(impl.keyHash);
                        LocalsMap locals = impl.currentLocals();
                        // The key hash, locals and modifier are all computed before startNode, so
                        // they describe the node that is about to open.
                        UiModifier materialized = androidx.compose.ui.b.c(impl, containerModifier);
                        LayoutNodeFactory.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        // startNode must come first. The inserting flag then chooses createNode
                        // with the constructor on first insertion, or useNode to reuse the
                        // existing node.
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        Function2 setPolicy = androidx.compose.ui.node.d.f;
                        // Properties go onto the node in a fixed order: policy, locals, key hash,
                        // init, modifier. The inner column repeats this order, with
                        // ComposeSteps.setKeyHashAndInit merging the middle two steps.
                        NodeUpdates.set(impl, columnPolicy, setPolicy);
                        Function2 setLocals = androidx.compose.ui.node.d.e;
                        NodeUpdates.set(impl, locals, setLocals);
                        // Boxed to Integer here for setKeyHash; case 15 passes the int directly.
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = androidx.compose.ui.node.d.g;
                        NodeUpdates.setKeyHash(impl, boxedKeyHash, setKeyHash);
                        Function1 init = androidx.compose.ui.node.d.h_2;
                        NodeUpdates.applyInit(impl, init);
                        Function2 setModifier = androidx.compose.ui.node.d.d;
                        NodeUpdates.set(impl, materialized, setModifier);
                        ModifierRoot plain = ModifierRoot.INSTANCE;
                        // Inner column with padding 30 on every side. It is the second node
                        // started, so it nests inside the outer column.
                        UiModifier innerModifier = LayoutHelpers.paddingAll(plain, 30.0F);
                        ColumnPolicy innerPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, impl, 48);
                        int innerKeyHash = Long.hashCode(impl.keyHash);
                        LocalsMap innerLocals = impl.currentLocals();
                        UiModifier innerMaterialized = androidx.compose.ui.b.c(impl, innerModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdates.set(impl, innerPolicy, setPolicy);
                        NodeUpdates.set(impl, innerLocals, setLocals);
                        ComposeSteps.setKeyHashAndInit(innerKeyHash, impl, setKeyHash, impl, init);
                        NodeUpdates.set(impl, innerMaterialized, setModifier);
                        // First child of the inner column. After it come the title, the subtitle
                        // and the button, in emission order.
                        Images.image(Painters.painterFor(com.rentavo.app.R.drawable.ic_gift, impl, 0),
                                LayoutHelpers.paddingEdges(SizeModifiers.fillWidth(new HorizontalAlignModifier(centerHorizontally), 1.0F),
                                        41.0F, 0.0F, 45.0F, 0.0F, 10),
                                null, null, 0.0F, null, impl, 56, 120);
                        // Title uses the headline style from the typography local and the fixed
                        // AppColors.titleColor.
                        String title = Strings.stringRes(impl, com.rentavo.app.R.string.Free_lessons);
                        LocalKey typographyKey = LocalTypography.key;
                        TextStyling titleStyle = ((AppTypography) impl.readLocal(typographyKey)).headline;
                        long titleColor = AppColors.titleColor;
                        Texts.text(title, LayoutHelpers.paddingEdges(plain, 0.0F, 22.0F, 0.0F, 0.0F, 13), titleColor, null, 0L,
                                null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, impl, 48, 0, 130040);
                        // Unlike the other strings, the subtitle is read through
                        // ComposeShortcuts.groupedString with a fixed integer key.
                        String subtitle = ComposeShortcuts.groupedString(impl, 2079748004,
                                com.rentavo.app.R.string.str_try_Rentavo_with_a_free_lesson, impl, false);
                        TextStyling subtitleStyle = ((AppTypography) impl.readLocal(typographyKey)).subtitle;
                        Texts.text(subtitle, LayoutHelpers.paddingEdges(plain, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, null, 0L, null,
                                null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, subtitleStyle, impl, 48, 0, 130044);
                        String buttonLabel = Strings.stringRes(impl, com.rentavo.app.R.string.Get_the_gift);
                        long buttonColor = AppColors.buttonColor;
                        long buttonTextColor = AppColors.buttonTextColor;
                        // The button modifier carries the test tag
                        // "freeLessonsPopUp.getTheGift.button", so anything looking the button up
                        // by tag depends on this exact text. Height is fixed at 55.
                        UiModifier buttonModifier = ComposeShortcuts.alignHorizontally(centerHorizontally,
                                SizeModifiers.height(LayoutHelpers.paddingEdges(
                                        TestTags.testTag(plain, "freeLessonsPopUp.getTheGift.button"), 0.0F, 20.0F, 0.0F,
                                        0.0F, 13), 55.0F));
                        // A new SwitchingFunction0 with selector 9 is built only when onAction
                        // changed or the slot still holds EMPTY. Otherwise the stored instance is
                        // reused, so the button keeps one callback object while onAction stays the
                        // same.
                        boolean actionChanged = impl.changed(onAction);
                        Object remembered = impl.rememberedValue();
                        if (actionChanged || remembered == emptySlot) {
                            remembered = new SwitchingFunction0(onAction, (byte) 9);
                            impl.updateRememberedValue(remembered);
                        }
                        // The button gets the remembered wrapper, not onAction itself.
                        PrimaryButtons.primaryButton(buttonLabel, buttonColor, true, false, buttonModifier, null, 0L,
                                buttonTextColor, (Function0) remembered, null, null, 0L, 0L, 0L, null, impl, 3456, 0, 32352);
                        // Two endNode calls close the inner column and then the outer one,
                        // matching the two startNode calls above.
                        impl.endNode(true);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    // alwaysFalse makes this equal to (flags & 3) != 2.
                    boolean shouldRun = (flags & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        // Horizontal padding of 18 on the bare modifier root; the same modifier
                        // appears in cases 4, 19 and 21.
                        UiModifier padded = LayoutHelpers.paddingSymmetricDefault(18.0F, root, 0.0F, 2);
                        // Same remember check as case 2, but the wrapper is built with selector
                        // 12.
                        boolean actionChanged = impl.changed(onAction);
                        Object remembered = impl.rememberedValue();
                        if (actionChanged || remembered == emptySlot) {
                            remembered = new SwitchingFunction0(onAction, (byte) 12);
                            impl.updateRememberedValue(remembered);
                        }
                        // Back icon button whose click target is the remembered wrapper.
                        LayoutHelpers.iconButton(com.rentavo.app.R.drawable.ic_back, padded, (Function0) remembered, null, 0L,
                                null, 0.0F, false, false, impl, 48, 504);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        // Cases 4, 19 and 21 emit this same back button but pass this.onAction
                        // straight through, with no remembered wrapper.
                        LayoutHelpers.iconButton(com.rentavo.app.R.drawable.ic_back,
                                LayoutHelpers.paddingSymmetricDefault(18.0F, root, 0.0F, 2), this.onAction, null, 0L, null,
                                0.0F, false, false, impl, 48, 504);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Case 5 forwards ChangedFlags.update(1) to ContinueButton. Case 6 checks the
                    // flags itself and passes 0 to the same composable.
                    LeagueEndingDialogViewKt.ContinueButton(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(flags & 1, shouldRun)) {
                        // Reached only after shouldCompose agrees, so the callee receives 0 rather
                        // than fresh flags.
                        LeagueEndingDialogViewKt.ContinueButton(onAction, impl, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Thin delegation to CollectionUtils.ActionContent.
                    CollectionUtils.ActionContent(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(flags & 1, shouldRun)) {
                        // Same two-column structure as case 2, with different content: symmetric
                        // padding 20, the app icon, the version title and subtitle, and a button
                        // that gets onAction directly.
                        ModifierRoot plain = ModifierRoot.INSTANCE;
                        UiModifier containerModifier = ModifierStyles.background(
                                SizeModifiers.fillWidth(SizeModifiers.wrapHeight(plain, 3), 1.0F),
                                ((ThemeColors) impl.readLocal(LocalThemeColors.key)).background,
                                ((ThemeShapes) impl.readLocal(LocalThemeShapes.key)).dialog);
                        HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, impl, 48);
                        int keyHash = Long.hashCode(impl.keyHash);
                        LocalsMap locals = impl.currentLocals();
                        UiModifier materialized = androidx.compose.ui.b.c(impl, containerModifier);
                        LayoutNodeFactory.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        Function2 setPolicy = androidx.compose.ui.node.d.f;
                        NodeUpdates.set(impl, columnPolicy, setPolicy);
                        Function2 setLocals = androidx.compose.ui.node.d.e;
                        NodeUpdates.set(impl, locals, setLocals);
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = androidx.compose.ui.node.d.g;
                        NodeUpdates.setKeyHash(impl, boxedKeyHash, setKeyHash);
                        Function1 init = androidx.compose.ui.node.d.h_2;
                        NodeUpdates.applyInit(impl, init);
                        Function2 setModifier = androidx.compose.ui.node.d.d;
                        NodeUpdates.set(impl, materialized, setModifier);
                        // Horizontal padding of 20 for the inner column, instead of the 30 on
                        // every side used in case 2.
                        UiModifier innerModifier = LayoutHelpers.paddingSymmetricDefault(20.0F, plain, 0.0F, 2);
                        ColumnPolicy innerPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, impl, 48);
                        int innerKeyHash = Long.hashCode(impl.keyHash);
                        LocalsMap innerLocals = impl.currentLocals();
                        UiModifier innerMaterialized = androidx.compose.ui.b.c(impl, innerModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdates.set(impl, innerPolicy, setPolicy);
                        NodeUpdates.set(impl, innerLocals, setLocals);
                        ComposeSteps.setKeyHashAndInit(innerKeyHash, impl, setKeyHash, impl, init);
                        NodeUpdates.set(impl, innerMaterialized, setModifier);
                        // Image fills the width and wraps its height, padded above and below
                        // before the title.
                        Images.image(Painters.painterFor(com.rentavo.app.R.drawable.ic_rentavo_icon, impl, 0),
                                LayoutHelpers.paddingEdges(SizeModifiers.wrapHeight(SizeModifiers.fillWidth(plain, 1.0F), 3), 0.0F,
                                        30.0F, 0.0F, 20.0F, 5),
                                null, null, 0.0F, null, impl, 56, 120);
                        String title = Strings.stringRes(impl, com.rentavo.app.R.string.title_new_version);
                        LocalKey typographyKey = LocalTypography.key;
                        TextStyling titleStyle = ((AppTypography) impl.readLocal(typographyKey)).headline;
                        long titleColor = AppColors.titleColor;
                        // Title gets padding below it before the subtitle.
                        Texts.text(title, LayoutHelpers.paddingEdges(plain, 0.0F, 0.0F, 0.0F, 4.0F, 7), titleColor, null, 0L,
                                null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, impl, 48, 0, 130040);
                        String subtitle = Strings.stringRes(impl, com.rentavo.app.R.string.subtitle_new_version);
                        TextStyling subtitleStyle = ((AppTypography) impl.readLocal(typographyKey)).subtitle;
                        // Subtitle has no modifier and takes its colour from the style.
                        Texts.text(subtitle, null, 0L, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                                subtitleStyle, impl, 0, 0, 130046);
                        String buttonLabel = Strings.stringRes(impl, com.rentavo.app.R.string.go_to_play_store);
                        long buttonColor = AppColors.buttonColor;
                        long buttonTextColor = AppColors.buttonTextColor;
                        // No remember step here: this.onAction goes straight to the button, which
                        // has a height of 55.
                        PrimaryButtons.primaryButton(buttonLabel, buttonColor, true, false,
                                SizeModifiers.height(LayoutHelpers.paddingSymmetricDefault(0.0F, plain, 20.0F, 1), 55.0F), null,
                                0L, buttonTextColor, this.onAction, null, null, 0L, 0L, 0L, null, impl, 28032, 0, 32352);
                        // Closes the inner column and then the outer one.
                        impl.endNode(true);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        // Card: fills the width, gets the cardBackground colour with corners
                        // rounded by 25, then symmetric padding.
                        UiModifier cardModifier = LayoutHelpers.paddingSymmetric(
                                ModifierStyles.background(SizeModifiers.fillWidth(root, 1.0F), AppColors.cardBackground,
                                        CornerShapes.rounded(25.0F)),
                                40.0F, 25.0F);
                        HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, impl, 48);
                        int keyHash = Long.hashCode(impl.keyHash);
                        LocalsMap locals = impl.currentLocals();
                        UiModifier materialized = androidx.compose.ui.b.c(impl, cardModifier);
                        LayoutNodeFactory.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        Function2 setPolicy = androidx.compose.ui.node.d.f;
                        NodeUpdates.set(impl, columnPolicy, setPolicy);
                        Function2 setLocals = androidx.compose.ui.node.d.e;
                        NodeUpdates.set(impl, locals, setLocals);
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = androidx.compose.ui.node.d.g;
                        NodeUpdates.setKeyHash(impl, boxedKeyHash, setKeyHash);
                        Function1 init = androidx.compose.ui.node.d.h_2;
                        NodeUpdates.applyInit(impl, init);
                        Function2 setModifier = androidx.compose.ui.node.d.d;
                        NodeUpdates.set(impl, materialized, setModifier);
                        // Logo box, 110 wide and 80 high, with centred content. Its node is
                        // started inside the card column.
                        UiModifier logoBoxModifier = SizeModifiers.width(SizeModifiers.height(root, 80.0F), 110.0F);
                        BoxPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false);
                        int boxKeyHash = Long.hashCode(impl.keyHash);
                        LocalsMap boxLocals = impl.currentLocals();
                        UiModifier boxMaterialized = androidx.compose.ui.b.c(impl, logoBoxModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdates.set(impl, boxPolicy, setPolicy);
                        NodeUpdates.set(impl, boxLocals, setLocals);
                        ComposeSteps.setKeyHashAndInit(boxKeyHash, impl, setKeyHash, impl, init);
                        NodeUpdates.set(impl, boxMaterialized, setModifier);
                        // The practice logo fills the box through matchParentSize on
                        // BoxScopeHolder.scope.
                        Images.image(Painters.painterFor(com.rentavo.app.R.drawable.practice_logo, impl, 0),
                                BoxScopeHolder.scope.matchParentSize(), null, null, 0.0F, null, impl, 56, 120);
                        // Two nodes are started in this case but only one endNode follows, so the
                        // logo box is closed through this call, which also takes a spacer height
                        // of 20.
                        ComposeSteps.endWithSpacer(impl, true, root, 20.0F, impl);
                        String title = Strings.stringRes(impl, com.rentavo.app.R.string.str_complete_your_daily_lesson);
                        LocalKey typographyKey = LocalTypography.key;
                        // The lesson title style is copied with only the weight changed to bold.
                        TextStyling titleStyle = TextStyling.copy(((AppTypography) impl.readLocal(typographyKey)).lessonTitle,
                                0L, 0L, TextWeight.bold, null, null, 0L, null, null, 0, 0, 0L, null, 16777211);
                        Texts.text(title, new HorizontalAlignModifier(centerHorizontally), 0L, null, 0L, null, null, 0L,
                                new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, impl, 0, 0, 130044);
                        // Spacer of 8, then the message string.
                        String message = ComposeShortcuts.spacerThenString(8.0F,
                                com.rentavo.app.R.string.str_finish_lesson_to_unlock, impl, impl, root);
                        TextStyling messageBase = ((AppTypography) impl.readLocal(typographyKey)).message;
                        TextWeight mediumWeight = TextWeight.medium;
                        // The message style is copied with AppColors.secondaryText and medium
                        // weight.
                        TextStyling messageStyle = TextStyling.copy(messageBase, AppColors.secondaryText, 0L, mediumWeight,
                                null, null, 0L, null, null, 0, 0, 0L, null, 16777210);
                        Texts.text(message, new HorizontalAlignModifier(centerHorizontally), 0L, null, 0L, null, null, 0L,
                                new TextAlignment(3), 0L, 0, false, 0, 0, messageStyle, impl, 0, 0, 130044);
                        // Spacer of 20 before the button label.
                        String buttonLabel = ComposeShortcuts.spacerThenString(20.0F, com.rentavo.app.R.string.str_open_lesson,
                                impl, impl, root);
                        long accentColor = AppColors.accent;
                        TextStyling buttonStyle = ((AppTypography) impl.readLocal(typographyKey)).buttonText;
                        // Text button in the accent colour that gets this.onAction directly.
                        TextButtons.textButton(buttonLabel, this.onAction, null, false, accentColor, 0L, null, buttonStyle,
                                null, null, false, false, null, null, impl, 0, 0, 16236);
                        // Closes the card column.
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        // Emits no node of its own. It hands onAction and the shared
                        // ModifierStyles.buttonContent to androidx.compose.material3.c.d with
                        // fixed integer arguments.
                        androidx.compose.runtime.internal.a content = ModifierStyles.buttonContent;
                        androidx.compose.material3.c.d(this.onAction, null, false, null, null, null, content, impl,
                                805306368, 510);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // The only branch whose receiver is not a composer. The Float is unboxed only
                    // to check its type; the slot is reset before onAction runs.
                    ValueSlot valueSlot = (ValueSlot) receiver;
                    ((Float) value).floatValue();
                    valueSlot.getClass();
                    valueSlot.reset();
                    onAction.invoke();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        // Same back button as case 4 but with no modifier, so the default flags
                        // differ (506 instead of 504).
                        LayoutHelpers.iconButton(com.rentavo.app.R.drawable.ic_back, null, this.onAction, null, 0L, null, 0.0F,
                                false, false, impl, 0, 506);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Thin delegation to ColorMath.ActionSection.
                    ColorMath.ActionSection(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Thin delegation to ComposeScreenHelpers.ActionPanel.
                    ComposeScreenHelpers.ActionPanel(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        // Dialog container: theme background and dialog shape, wrapped height and
                        // full width, then extra padding outside the background.
                        UiModifier containerModifier = LayoutHelpers.paddingEdges(ModifierStyles.background(
                                SizeModifiers.fillWidth(SizeModifiers.wrapHeight(root, 3), 1.0F),
                                ((ThemeColors) impl.readLocal(LocalThemeColors.key)).background,
                                ((ThemeShapes) impl.readLocal(LocalThemeShapes.key)).dialog),
                                24.0F, 15.0F, 24.0F, 0.0F, 8);
                        HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
                        // Unlike the other columns, the children are centred vertically as well as
                        // horizontally.
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.center, centerHorizontally, impl,
                                54);
                        int keyHash = Long.hashCode(impl.keyHash);
                        LocalsMap locals = impl.currentLocals();
                        UiModifier materialized = androidx.compose.ui.b.c(impl, containerModifier);
                        LayoutNodeFactory.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdates.set(impl, columnPolicy, androidx.compose.ui.node.d.f);
                        NodeUpdates.set(impl, locals, androidx.compose.ui.node.d.e);
                        // The int keyHash goes in directly here, without the separate boxing step
                        // used in cases 2, 8 and 9.
                        NodeUpdates.setKeyHash(impl, keyHash, androidx.compose.ui.node.d.g);
                        NodeUpdates.applyInit(impl, androidx.compose.ui.node.d.h_2);
                        NodeUpdates.set(impl, materialized, androidx.compose.ui.node.d.d);
                        String title = Strings.stringRes(impl, com.rentavo.app.R.string.reset_password_success_dialog_title);
                        LocalKey typographyKey = LocalTypography.key;
                        // The dialog title style is copied with its font size set to 18 sp.
                        TextStyling titleStyle = TextStyling.copy(((AppTypography) impl.readLocal(typographyKey)).dialogTitle,
                                0L, TextUnits.sp(18), null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213);
                        Texts.text(title, null, 0L, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                                titleStyle, impl, 0, 0, 130046);
                        // Spacer of 6, then the success message.
                        String message = ComposeShortcuts.spacerThenString(6.0F,
                                com.rentavo.app.R.string.reset_password_success_dialog_message, impl, impl, root);
                        TextStyling messageStyle = ((AppTypography) impl.readLocal(typographyKey)).message;
                        Texts.text(message, null, 0L, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                                messageStyle, impl, 0, 0, 130046);
                        // Spacer of 10, then a full-width modifier for the confirm button.
                        UiModifier buttonModifier = ComposeSteps.spacerThenFillWidth(root, 10.0F, impl, root, 1.0F);
                        // Zero inner padding for the confirm button.
                        EdgePadding noPadding = new EdgePadding(0.0F, 0.0F, 0.0F, 0.0F);
                        androidx.compose.runtime.internal.a content = ColorMath.confirmButtonContent;
                        // The confirm button receives this.onAction, the full-width modifier, zero
                        // padding and ColorMath.confirmButtonContent.
                        androidx.compose.material3.c.d(this.onAction, buttonModifier, false, null, null, noPadding, content,
                                impl, 817889328, 380);
                        // Closes the single column started in this case.
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Thin delegation to StoryCompletionViews.showTrophyAnimation.
                    StoryCompletionViews.showTrophyAnimation(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Forwards ChangedFlags.update(1); case 18 wraps the same ActionButton in a
                    // box and passes 0.
                    ComposeScreenHelpers.ActionButton(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        // The box fills the width, applies ColorMath.insetPadding, then edge
                        // padding; its child is aligned top-centre.
                        UiModifier boxModifier = LayoutHelpers.paddingEdges(
                                ColorMath.insetPadding(SizeModifiers.fillWidth(root, 1.0F)), 0.0F, 10.0F, 20.0F, 7.0F, 1);
                        BoxPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topCenter, false);
                        int keyHash = Long.hashCode(impl.keyHash);
                        LocalsMap locals = impl.currentLocals();
                        UiModifier materialized = androidx.compose.ui.b.c(impl, boxModifier);
                        LayoutNodeFactory.Companion.getClass();
                        Function0 constructor = androidx.compose.ui.node.d.b;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdates.set(impl, boxPolicy, androidx.compose.ui.node.d.f);
                        NodeUpdates.set(impl, locals, androidx.compose.ui.node.d.e);
                        NodeUpdates.setKeyHash(impl, keyHash, androidx.compose.ui.node.d.g);
                        NodeUpdates.applyInit(impl, androidx.compose.ui.node.d.h_2);
                        NodeUpdates.set(impl, materialized, androidx.compose.ui.node.d.d);
                        // Only child of the box. The box is closed right after by the single
                        // endNode.
                        ComposeScreenHelpers.ActionButton(onAction, impl, 0);
                        impl.endNode(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        LayoutHelpers.iconButton(com.rentavo.app.R.drawable.ic_back,
                                LayoutHelpers.paddingSymmetricDefault(18.0F, root, 0.0F, 2), this.onAction, null, 0L, null,
                                0.0F, false, false, impl, 48, 504);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Thin delegation to StreakScreenViewKt.SetGoalButton.
                    StreakScreenViewKt.SetGoalButton(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    UiComposer composer = (UiComposer) receiver;
                    int flags = (Integer) value;
                    boolean shouldRun = (flags & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = flags & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldCompose(forceFlag, shouldRun)) {
                        LayoutHelpers.iconButton(com.rentavo.app.R.drawable.ic_back,
                                LayoutHelpers.paddingSymmetricDefault(18.0F, root, 0.0F, 2), this.onAction, null, 0L, null,
                                0.0F, false, false, impl, 48, 504);
                    } else {
                        // Skips the group when shouldCompose returns false, like every
                        // flag-checking case.
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiComposer composer = (UiComposer) receiver;
                    ((Integer) value).intValue();
                    // Catch-all: any screenId from 22 to 127, or any negative byte, forwards
                    // onAction to SavedTakeawaysUiKt.SpeakerIconButton.
                    SavedTakeawaysUiKt.SpeakerIconButton(onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
