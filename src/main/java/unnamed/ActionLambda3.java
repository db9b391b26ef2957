/*
 * Runs one of many small callbacks chosen by the byte kind fixed at construction, using one
 * captured string. Some kinds read the two arguments as a Composer and an Integer and render the
 * string in the UI. The other kinds read them as an int and a Throwable and log a line that ends
 * with the string. No state is shared between calls beyond the two final fields, so one instance
 * can be invoked any number of times. The returned value is Unit.INSTANCE on every path.
 */
package unnamed;

import java.util.Locale;

import com.rentavo.app.R;
import com.rentavo.data.gateway.authentication.AuthRepositoryImpl;
import com.rentavo.presentation.ui.screens.home.stories.dailyword.DailyWordSlideViewKt;
import com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialogViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Packs many two-argument lambdas into one class: kind selects the branch in invoke and argument
 * is the only data each branch captures.
 */
public final class ActionLambda3 implements Function2 {
    /**
     * Values 0 to 28 have their own branches, and any other value, including 29 or a negative
     * byte, falls through to the avatar-update log in default.
     */
    public final byte kind;
    /**
     * Text that is rendered by the composable branches and appended to the message by the logging
     * branches; it is never changed after construction.
     */
    public final String argument;

    /**
     * Always sets kind to 2, the password-reset log branch that masks the e-mail before logging,
     * and keeps only the string from its arguments.
     */
    public ActionLambda3(String argument, AuthRepositoryImpl authRepository) {
        this.kind = 2;
        this.argument = argument;
    }

    /**
     * Keeps only argument and kind, so two instances built with different index values behave
     * identically.
     */
    public ActionLambda3(String argument, int index, byte kind) {
        this.kind = kind;
        this.argument = argument;
    }

    public ActionLambda3(String argument, byte kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        String str;
        switch (kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                ActionRunner.runAction(argument, composer, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Integer) o).intValue();
                Throwable error = (Throwable) o2;
                Logger logger = Logger.logger;
                // The builder starts from the int, the bracket and comma pieces, the message
                // prefix and the throwable, and the argument is appended last. For kind 5 with
                // argument "fr", the logged text therefore ends with "Translating text to fr".
                StringBuilder sbAppendIntAndStringPlaceholder = StringBuildUtilsKt.newErrorBuilder(intValue, "[", ", ", "] Activating user session on: ", error);
                sbAppendIntAndStringPlaceholder.append(argument);
                logger.log(sbAppendIntAndStringPlaceholder.toString());
                return Unit.INSTANCE;
            case 2:
                int intValue2 = ((Integer) o).intValue();
                Throwable error2 = (Throwable) o2;
                Logger logger2 = Logger.logger;
                // Mask the e-mail address before it is logged
                String strMask = TextMasking.mask(14, argument);
                StringBuilder sbNewErrorBuilder = StringBuildUtilsKt.newErrorBuilder(intValue2, "[", ", ", "] ⚠️ reset psw for email: ", error2);
                // Only the masked form is appended, so the raw argument never reaches the logger
                // in this branch.
                sbNewErrorBuilder.append(strMask);
                logger2.log(sbNewErrorBuilder.toString());
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                ReaderLines.renderLines(argument, composer2, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer3 = (Composer) o;
                ((Integer) o2).getClass();
                ReaderLines.renderTitle(argument, composer3, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 5:
                int intValue3 = ((Integer) o).intValue();
                Throwable error3 = (Throwable) o2;
                Logger logger3 = Logger.logger;
                StringBuilder sbNewErrorBuilder2 = StringBuildUtilsKt.newErrorBuilder(intValue3, "[", ", ", "] Translating text to ", error3);
                sbNewErrorBuilder2.append(argument);
                logger3.log(sbNewErrorBuilder2.toString());
                return Unit.INSTANCE;
            case 6:
                int intValue4 = ((Integer) o).intValue();
                Throwable error4 = (Throwable) o2;
                Logger logger4 = Logger.logger;
                StringBuilder sbNewErrorBuilder3 = StringBuildUtilsKt.newErrorBuilder(intValue4, "[", ", ", "] Fetching chat network data for lesson id ", error4);
                // Unlike the plain append branches, the argument and the literal "..." are passed
                // with the builder to MiscUtils.appendTwoAndGet, and its returned string is what
                // gets logged.
                logger4.log(MiscUtils.appendTwoAndGet(argument, "...", sbNewErrorBuilder3));
                return Unit.INSTANCE;
            case 7:
                int intValue5 = ((Integer) o).intValue();
                Throwable error5 = (Throwable) o2;
                Logger logger5 = Logger.logger;
                StringBuilder sbNewErrorBuilder4 = StringBuildUtilsKt.newErrorBuilder(intValue5, "[", ", ", "] Fetching article details for id: ", error5);
                sbNewErrorBuilder4.append(argument);
                logger5.log(sbNewErrorBuilder4.toString());
                return Unit.INSTANCE;
            case 8:
                int intValue6 = ((Integer) o).intValue();
                Throwable error6 = (Throwable) o2;
                Logger logger6 = Logger.logger;
                StringBuilder sbNewErrorBuilder5 = StringBuildUtilsKt.newErrorBuilder(intValue6, "[", ", ", "] Fetching scenario details for id: ", error6);
                sbNewErrorBuilder5.append(argument);
                logger6.log(sbNewErrorBuilder5.toString());
                return Unit.INSTANCE;
            case 9:
                Composer composer4 = (Composer) o;
                ((Integer) o2).getClass();
                DailyWordSections.showLabel(argument, composer4, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer5 = (Composer) o;
                ((Integer) o2).getClass();
                DailyWordSections.showRoundedImage(argument, composer5, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 11:
                Composer composer6 = (Composer) o;
                ((Integer) o2).getClass();
                DailyWordSlideViewKt.DailyWordNewWordLabel(argument, composer6, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 12:
                Composer composer7 = (Composer) o;
                ((Integer) o2).getClass();
                AppHelpers2.BulletRow(argument, composer7, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 13:
                Composer composer8 = (Composer) o;
                ((Integer) o2).getClass();
                Assertions.showSubtitle(argument, composer8, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 14:
                Composer composer9 = (Composer) o;
                ((Integer) o2).getClass();
                Assertions.showBody(argument, composer9, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 15:
                Composer composer10 = (Composer) o;
                int intValue12 = ((Integer) o2).intValue();
                // The low two bits of the flags decide whether work is needed. With flags 2, 2 & 3
                // equals 2, so changed15 is false and the group may be skipped. With flags 3 or 0
                // it is true.
                boolean changed15 = (intValue12 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer10;
                // Recompose only when needed, otherwise skip the group
                if (composerImpl.shouldExecute(intValue12 & 1, changed15)) {
                    // The style comes from the current CustomTypography read through
                    // consume(CodecHolder.CODEC), so the text follows whatever typography the
                    // enclosing tree provides.
                    TextStyle textStyle = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).interDefaultPrimaryBoldText;
                    Text.showText(argument, null, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composerImpl, 0, 24960, 110590);
                } else {
                    // A skipped group still has to call skipToGroupEnd so the composer moves past
                    // this group's slots and keeps its position consistent.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer11 = (Composer) o;
                int intValue13 = ((Integer) o2).intValue();
                boolean changed16 = (intValue13 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer11;
                if (composerImpl2.shouldExecute(intValue13 & 1, changed16)) {
                    // Same skip rule as kind 15; here the whole body is the league share frame
                    // built from argument, called with false and flags 48.
                    LeagueEndingDialogViewKt.LeagueShareFrame(argument, false, composerImpl2, 48);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                int intValue7 = ((Integer) o).intValue();
                Throwable error7 = (Throwable) o2;
                Logger logger7 = Logger.logger;
                StringBuilder sbNewErrorBuilder6 = StringBuildUtilsKt.newErrorBuilder(intValue7, "[", ", ", "] fetching lesson challenges (lessonUuid=", error7);
                logger7.log(MiscUtils.appendTwoAndGet(argument, ")...", sbNewErrorBuilder6));
                return Unit.INSTANCE;
            case 18:
                int intValue8 = ((Integer) o).intValue();
                Throwable error8 = (Throwable) o2;
                Logger logger8 = Logger.logger;
                StringBuilder sbNewErrorBuilder7 = StringBuildUtilsKt.newErrorBuilder(intValue8, "[", ", ", "] fetching daily word for lesson id ", error8);
                logger8.log(MiscUtils.appendTwoAndGet(argument, "...", sbNewErrorBuilder7));
                return Unit.INSTANCE;
            case 19:
                Composer composer12 = (Composer) o;
                int intValue14 = ((Integer) o2).intValue();
                boolean changed19 = (intValue14 & 3) != 2;
                ComposerImpl composerImpl6 = (ComposerImpl) composer12;
                if (composerImpl6.shouldExecute(intValue14 & 1, changed19)) {
                    ModifierCompanion companion = ModifierCompanion.companion;
                    // The text is stretched to the full available width before it is shown with
                    // the given ImeActionValue.
                    Modifier2 modifier2FillWidthFraction = ModifierExtensions.fillWidthFraction(companion, 1.0f);
                    ImeActionValue imeActionValue = new ImeActionValue(3);
                    Text.showText(argument, modifier2FillWidthFraction, 0L, null, 0L, null, null, 0L, imeActionValue, 0L, 0, false, 0, 0, null, composerImpl6, 48, 0, 261116);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer13 = (Composer) o;
                int intValue15 = ((Integer) o2).intValue();
                boolean changed20 = (intValue15 & 3) != 2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer13;
                if (composerImpl3.shouldExecute(intValue15 & 1, changed20)) {
                    // Copies the bold primary style, changing only the colour to
                    // ColorConstants.primaryColor given explicitly; every other field comes from
                    // the base style.
                    TextStyle textStyleCopy$default = TextStyle.copy$default(((CustomTypography) composerImpl3.consume(CodecHolder.CODEC)).interDefaultPrimaryBoldText, ColorConstants.primaryColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
                    // The padding values are passed through AppHelpers.paddingOrDefault together
                    // with the mask 8 rather than set one by one.
                    Modifier2 modifier2PaddingOrDefault = AppHelpers.paddingOrDefault(ModifierCompanion.companion, 30.0f, 12.0f, 30.0f, 0.0f, 8);
                    Text.showText(argument, modifier2PaddingOrDefault, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleCopy$default, composerImpl3, 48, 0, 131068);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                int intValue9 = ((Integer) o).intValue();
                Throwable error9 = (Throwable) o2;
                Logger logger9 = Logger.logger;
                StringBuilder sbNewErrorBuilder8 = StringBuildUtilsKt.newErrorBuilder(intValue9, "[", ", ", "] Finishing onboarding for app language ", error9);
                sbNewErrorBuilder8.append(argument);
                logger9.log(sbNewErrorBuilder8.toString());
                return Unit.INSTANCE;
            case 22:
                Composer composer14 = (Composer) o;
                ((Integer) o2).getClass();
                CornerTreatments.showTitle(argument, composer14, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 23:
                Composer composer15 = (Composer) o;
                ((Integer) o2).getClass();
                AppHelpers.checkIcon(argument, composer15, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 24:
                Composer composer16 = (Composer) o;
                ((Integer) o2).getClass();
                AppHelpers.sectionTitle(argument, composer16, ComposeUtils2.lambdaKey(1));
                return Unit.INSTANCE;
            case 25:
                Composer composer17 = (Composer) o;
                int intValue16 = ((Integer) o2).intValue();
                boolean changed25 = (intValue16 & 3) != 2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer17;
                if (composerImpl4.shouldExecute(intValue16 & 1, changed25)) {
                    // Kind 25 builds a column layout node inline, aligned top-start and padded by
                    // AppHelpers.paddingOrDefault.
                    Modifier2 modifier2PaddingOrDefault2 = AppHelpers.paddingOrDefault(ClipModifiers.instance.align(ModifierCompanion.companion, AlignmentHolder.topStart), 30.0f, 0.0f, 30.0f, 30.0f, 2);
                    ColumnMeasurePolicy columnMeasurePolicyRememberPair = PairMemo.rememberPair(Arrangement.verticalArrangement, AlignmentHolder.horizontalAlignment, composerImpl4, 0);
                    // The measure policy, composition context, key hash and modifier are captured
                    // before startNode so they can be written into the node once it exists.
                    int hashCode = Long.hashCode(composerImpl4.compoundKeyHash);
                    CompositionContext compositionContextCompositionContext = composerImpl4.compositionContext();
                    Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl4, modifier2PaddingOrDefault2);
                    ComposeUiNode.Companion.getClass();
                    Function0 function0 = androidx.compose.ui.node.d.b;
                    // Between startNode and endNode the node is created on first insertion or
                    // reused on recomposition, then its properties are set, then its children are
                    // emitted. Changing this order breaks the node tree.
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(function0);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposeNodeUpdater.set(composerImpl4, columnMeasurePolicyRememberPair, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composerImpl4, compositionContextCompositionContext, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setCompositeKeyHash(composerImpl4, hashCode, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.setLayoutDirection(composerImpl4, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composerImpl4, modifier2C, androidx.compose.ui.node.d.d);
                    // The label is upper-cased with Locale.ROOT so the result does not change with
                    // the device's language, for example for Turkish dotted and dotless i.
                    String upperCase = StringResources_androidKt.stringResource(R.string.read_talk, composerImpl4, 0).toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    CustomTypography customTypographyConsume = (CustomTypography) composerImpl4.consume(CodecHolder.CODEC);
                    ModifierCompanion companion2 = ModifierCompanion.companion;
                    Text.showText(upperCase, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, customTypographyConsume.smallSecondaryNormalRobotoText, composerImpl4, 0, 0, 131070);
                    // An 8-unit spacer separates the upper-case label above from the argument text
                    // below.
                    ModifierHelpers.spacer(composerImpl4, ModifierExtensions.withPadding(companion2, 8.0f));
                    Text.showText(argument, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl4.consume(CodecHolder.CODEC)).bigWhiteBoldUrbanistText, composerImpl4, 0, 0, 131070);
                    // Closes the node opened by startNode; the two calls must stay paired.
                    composerImpl4.endNode(true);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer18 = (Composer) o;
                int intValue17 = ((Integer) o2).intValue();
                boolean changed26 = (intValue17 & 3) != 2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer18;
                if (composerImpl5.shouldExecute(intValue17 & 1, changed26)) {
                    ModifierCompanion companion3 = ModifierCompanion.companion;
                    Modifier2 modifier2DividerOf = DividerFactory.dividerOf(ModifierExtensions.fillWidthFraction(companion3, 1.0f), 1.0f);
                    // The list state is remembered by the composer, so the scroll position
                    // survives recomposition.
                    androidx.compose.foundation.lazy.b lazyListStateRememberLazyListState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl5);
                    // The handler is rebuilt only when argument changed or nothing is stored yet;
                    // ComposerEmpty.EMPTY marks the first composition. Otherwise the same instance
                    // is reused, so lazyColumn receives a stable callback.
                    boolean zChanged = composerImpl5.changed(argument);
                    Object objRememberedValue = composerImpl5.rememberedValue();
                    if (zChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                        // The item content is a separate ChatActionHandler built with kind 29 and
                        // the same argument.
                        objRememberedValue = new ChatActionHandler(argument, (byte) 29);
                        composerImpl5.updateRememberedValue(objRememberedValue);
                    }
                    Axis.lazyColumn(modifier2DividerOf, lazyListStateRememberLazyListState, null, null, null, null, false, null, (Function1) objRememberedValue, composerImpl5, 0, 508);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer19 = (Composer) o;
                ((Integer) o2).getClass();
                // This branch passes ComposeUtils2.lambdaKey(7), while the other delegating
                // branches pass lambdaKey(1).
                RolePlayScenarioScreenKt.RolePlayTitle(argument, composer19, ComposeUtils2.lambdaKey(7));
                return Unit.INSTANCE;
            case 28:
                int intValue10 = ((Integer) o).intValue();
                Throwable error10 = (Throwable) o2;
                Logger logger10 = Logger.logger;
                StringBuilder sbNewErrorBuilder9 = StringBuildUtilsKt.newErrorBuilder(intValue10, "[", ", ", "] Updating user app language to ", error10);
                sbNewErrorBuilder9.append(argument);
                logger10.log(sbNewErrorBuilder9.toString());
                return Unit.INSTANCE;
            // Catches every kind without its own case, so an unexpected kind produces an
            // avatar-update log line rather than an error.
            default:
                int intValue11 = ((Integer) o).intValue();
                Throwable error11 = (Throwable) o2;
                Logger logger11 = Logger.logger;
                StringBuilder sbNewErrorBuilder10 = StringBuildUtilsKt.newErrorBuilder(intValue11, "[", ", ", "] Updating user avatar, ", error11);
                sbNewErrorBuilder10.append(argument);
                logger11.log(sbNewErrorBuilder10.toString());
                return Unit.INSTANCE;
        }
    }
}
