/*
 * A two-argument function that packs four unrelated behaviors behind caseId, each reading
 * capturedValue as a different type and capturedFlag as a boolean. Case 0 logs a favorite-word
 * save. Case 1 and the default run a Compose call again with a selection state or a paywall state.
 * Case 2 emits a row with an optional progress spinner and a retry label. The constructor fixes
 * caseId, and capturedValue must have the type that its case casts to, or invoke throws
 * ClassCastException.
 */
package unnamed;

import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchingLambda2 implements Function2 {
    public final byte caseId;

    public final /* synthetic */ Object capturedValue;
    public final /* synthetic */ boolean capturedFlag;

    /**
     * The general constructor accepts any caseId and ignores the int argument; caseId 1, or any
     * value other than 0 and 2, must come with the matching capturedValue type.
     */
    public SwitchingLambda2(Object capturedValue, boolean capturedFlag, int unused, byte caseId) {
        this.caseId = caseId;
        this.capturedValue = capturedValue;
        this.capturedFlag = capturedFlag;
    }

    /**
     * Fixes caseId 2, so capturedValue here is always a TextStyle.
     */
    public SwitchingLambda2(boolean capturedFlag, TextStyle capturedValue) {
        caseId = 2;
        this.capturedFlag = capturedFlag;
        this.capturedValue = capturedValue;
    }

    /**
     * Fixes caseId 0, so capturedValue is the word named in the log message.
     */
    public SwitchingLambda2(String capturedValue, boolean capturedFlag) {
        caseId = 0;
        this.capturedValue = capturedValue;
        this.capturedFlag = capturedFlag;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        int intValue;
        switch (this.caseId) {
            case 0: {
                final String str = (String) this.capturedValue;
                // In this case the arguments are an Integer and a Throwable rather than a composer
                // and change flags.
                intValue = ((Integer) obj0).intValue();
                final Throwable th = (Throwable) obj1;
                // The message starts with a prefix built from the integer and the throwable, then
                // names the word and the flag, for example "... Saving word hello to favorites,
                // save=true".
                LogHolder.logger.log(StringBuildUtilsKt.newErrorBuilder(intValue, "[", ", ", "] Saving word ", th).append(str).append(" to favorites, save=").append(this.capturedFlag).toString());
                return Unit.INSTANCE;
            }

            case 1: {
                final androidx.compose.foundation.text.selection.f selectionState = (androidx.compose.foundation.text.selection.f) this.capturedValue;
                Composer composer = (Composer) obj0;
                ((Integer) obj1).getClass();
                // updateChangedFlags receives only bit 0, and the captured flag is passed through
                // unchanged.
                androidx.compose.foundation.text.c.c(selectionState, this.capturedFlag, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 2: {
                TextStyle textStyle = (TextStyle) this.capturedValue;
                Composer composer2 = (Composer) obj0;
                int intValue2 = ((Integer) obj1).intValue();
                // Tests the low two bits of the change flags: 2 gives false, while 0, 1 and 3 give
                // true. Bit 0 is passed alongside this result to composerImpl.Q, and when Q
                // returns false the whole row is skipped in favor of composerImpl.T.
                boolean changed = (intValue2 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.Q(intValue2 & 1, changed)) {
                    VerticalAlignment alignment = AlignmentHolder.verticalAlignment;
                    // Row arrangement with the shared vertical alignment; 54 is passed as the
                    // change-flag value as it stands.
                    BoxMeasurePolicy measurePolicy = MeasurePolicies.measurePolicy(ArrangementConstants.rowArrangement, alignment, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionContext localMap = composerImpl.l();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 modifier = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
                    ComposeUiNode.N.getClass();
                    Function0 function0 = androidx.compose.ui.node.d.b;
                    composerImpl.d0();
                    // composerImpl.S selects between composerImpl.k with the node factory
                    // function0 and composerImpl.m0; either way, the node's measure policy, local
                    // map, key hash and modifier are written afterwards.
                    if (composerImpl.S) {
                        composerImpl.k(function0);
                    } else {
                        composerImpl.m0();
                    }
                    ComposeNodeUpdater.setValue(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.setValue(composerImpl, localMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.applyUpdate(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.setValue(composerImpl, modifier, androidx.compose.ui.node.d.d);
                    // When capturedFlag is set, a 20-unit circular indicator with stroke 2.0 and a
                    // 12-unit spacer come before the text; each branch opens its own key with Z
                    // and closes it with p(false).
                    if (this.capturedFlag) {
                        composerImpl.Z(430903452);
                        ProgressIndicators.circular(ModifierExtensions.size(modifierCompanion, 20.0f), ColorConstants.contentColor, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 56);
                        ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 12.0f));
                        composerImpl.p(false);
                    } else {
                        composerImpl.Z(431235958);
                        composerImpl.p(false);
                    }
                    // The same flag picks both the group key and the label, str_retrying while set
                    // and str_retry otherwise.
                    int groupKey = this.capturedFlag ? 431312404 : 431415479;
                    int labelRes = this.capturedFlag ? R.string.str_retrying : R.string.str_retry;
                    String str2 = StringBuildUtilsKt.writeAndString(composerImpl, groupKey, labelRes, composerImpl, false);
                    // The captured style and ColorConstants.contentColor go through TextStyle.a to
                    // give the label's style; the mask 16777214 and the other arguments are passed
                    // as they stand.
                    TextStyle textStyle2 = TextStyle.a(textStyle, ColorConstants.contentColor, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
                    Text.render(str2, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composerImpl, 0, 0, 131070);
                    composerImpl.p(true);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            }

            default: {
                // The default case covers caseId 1's neighbors above 2 and any negative value, and
                // it reads capturedValue as a PaywallScreenUiState.
                final PaywallScreenUiState paywallScreenUiState = (PaywallScreenUiState) this.capturedValue;
                Composer composer = (Composer) obj0;
                ((Integer) obj1).getClass();
                ComposeHelpers.paywallContent(paywallScreenUiState, this.capturedFlag, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
