/*
 * Composable two-argument lambda for the streak repair sheet, with two variants chosen by which
 * constructor is used. Kind 0 forwards the stored fields to ReadAndTalkComponents.ContinueButton.
 * Kind 1 emits a padded column with rounded corners holding an icon, a header, a description and a
 * spacer. After those it shows exactly one of a progress indicator, a not-enough-gems message, or
 * a gem-priced button that runs onClick.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StreakRepairSheetContent implements Function2 {
    public final byte kind;
    public final boolean showProgress;
    public final boolean notEnoughGems;
    public final int gemCost;
    public final Function0 onClick;

    /**
     * Sets kind 0; the two constructors differ only in parameter order and in the kind they fix.
     */
    public StreakRepairSheetContent(boolean z, Function0 function0, boolean z2, int i) {
        this.kind = 0;
        this.showProgress = z;
        this.onClick = function0;
        this.notEnoughGems = z2;
        this.gemCost = i;
    }

    public StreakRepairSheetContent(boolean z, boolean z2, int i, Function0 function0) {
        this.kind = 1;
        this.showProgress = z;
        this.notEnoughGems = z2;
        this.gemCost = i;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // In this variant gemCost supplies the changed flags with bit 0 forced on, so 4
                // becomes 5 before ComposeUtils2.Y.
                int iY = ComposeUtils2.Y(this.gemCost | 1);
                ComposerApi composer = (ComposerApi) obj;
                ((Number) obj2).intValue();
                ReadAndTalkComponents.ContinueButton(this.showProgress, this.onClick, this.notEnoughGems, composer, iY);
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.onClick;
                ComposerApi composer2 = (ComposerApi) obj;
                int changed = (Integer) obj2;
                // shouldRun is false only when the low two bits are exactly 2; Q combines it with
                // bit 0 to decide whether to compose or to skip through T.
                boolean shouldRun = (changed & 3) != 2;
                boolean z = this.showProgress;
                boolean z2 = this.notEnoughGems;
                int i = this.gemCost;
                ComposerCore composerImpl = (ComposerCore) composer2;
                if (!composerImpl.Q(changed & 1, shouldRun)) {
                    composerImpl.T();
                    return Unit.INSTANCE;
                }
                ModifierCompanion modifierCompanion = ModifierCompanion.a;
                Modifier2 modifierE = ModifierExtensions.e(modifierCompanion, 1.0f);
                long background = ColorConstants.a;
                // Builds a full-width column with the ColorConstants.a background and a corner
                // radius of 25, then applies padding values 26, 17, 26 and 30 in paddingRaw's
                // order.
                Modifier2 modifierAppend$default = AppUtils4.s(modifierE, background, CornerRadiusUtils.uniform(25.0f));
                Modifier2 modifierPaddingRaw = AppHelpers.paddingRaw(modifierAppend$default, 26.0f, 17.0f, 26.0f, 30.0f);
                HorizontalAlign horizontalAlign = AlignmentHolder.u;
                ColumnPolicy columnPolicy = ColumnPolicies.a(Arrangements.e, horizontalAlign, composerImpl, 54);
                // The hash of composerImpl.T is written into the new node below, along with the
                // other node properties.
                int hashCode = Long.hashCode(composerImpl.T);
                LocalValuesMap localValues = composerImpl.l();
                Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifierPaddingRaw);
                UiNodeDefaults.N.getClass();
                Function0 function02 = androidx.compose.ui.node.d.b;
                // While the composer is inserting (S), the node is created from the factory;
                // otherwise m0 reuses the existing node. Either way, the updaters below then set
                // its layout policy, local values, key hash and modifier.
                composerImpl.d0();
                if (composerImpl.S) {
                    composerImpl.k(function02);
                } else {
                    composerImpl.m0();
                }
                ComposeNodeUpdater.e(composerImpl, columnPolicy, androidx.compose.ui.node.d.f);
                ComposeNodeUpdater.e(composerImpl, localValues, androidx.compose.ui.node.d.e);
                ComposeNodeUpdater.c(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                ComposeNodeUpdater.d(composerImpl, androidx.compose.ui.node.d.h_2);
                ComposeNodeUpdater.e(composerImpl, modifier2C, androidx.compose.ui.node.d.d);
                AsyncResultBase.i(PainterResolver.R(com.rentavo.app.R.drawable.ic_streak_repair, composerImpl, 0), null, null, null, 0.0f, null, composerImpl, 56, 124);
                // The header and description differ only in the first number passed, the string
                // resource, and the text style taken from CustomTypography.
                TextComposables.b(StringBuildUtilsKt.i(14.0f, com.rentavo.app.R.string.streak_repair_header, composerImpl, composerImpl, modifierCompanion), null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).Q1, composerImpl, 0, 0, 130046);
                TextComposables.b(StringBuildUtilsKt.i(8.0f, com.rentavo.app.R.string.streak_repair_description, composerImpl, composerImpl, modifierCompanion), null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).o1, composerImpl, 0, 0, 130046);
                ModifierHelpers.m(composerImpl, ModifierExtensions.f(modifierCompanion, 20.0f));
                // showProgress takes priority, so with both flags true only the progress indicator
                // appears; each branch uses its own group key so that its slots stay apart.
                if (z) {
                    composerImpl.Z(1444828183);
                    ProgressIndicators.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63);
                    composerImpl.p(false);
                } else if (z2) {
                    composerImpl.Z(1444830394);
                    TextComposables.b(StringResources_androidKt.stringResource(com.rentavo.app.R.string.title_not_enough_gems_to_unlock, composerImpl, 0), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).L1, composerImpl, 0, 0, 131070);
                    composerImpl.p(false);
                } else {
                    composerImpl.Z(1840327982);
                    Modifier2 modifierF = ModifierExtensions.f(modifierCompanion, 55.0f);
                    // The button label comes from HashUtils.f applied to gemCost with a dash.
                    String strF = HashUtils.f(i, "-");
                    long j = ColorConstants.s0;
                    long chartBackground = ColorConstants.c;
                    TextStyleSpec textStyle = ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).V0;
                    UiHelpers.ChatTextButton(background, false, false, strF, j, modifierF, null, com.rentavo.app.R.string.str_lets_go, chartBackground, com.rentavo.app.R.drawable.ic_diamond, 0, 20, function0, textStyle, 0, true, 10, composerImpl, 197040, 1769526, 16448);
                    composerImpl.p(false);
                }
                // Closes the column node opened by d0 above; the branches closed only their own
                // groups.
                composerImpl.p(true);
                return Unit.INSTANCE;
        }
    }
}
