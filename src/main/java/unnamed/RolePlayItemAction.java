/*
 * No-argument callback bound to a RolePlayItemFragment, where kind selects one of three actions.
 * Kind 0 calls e() on the fragment's navigation controller and then tracks the back event. Kind 1
 * and every other kind set isNonBinarySelected to true and track select_gender. Kind 1 then sets
 * isFemaleSelected to false; any other kind sets isMaleSelected to false.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent$RolePlayDetailsActions;
import com.rentavo.presentation.ui.core.BaseComposeFragment;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem.RolePlayItemFragment;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem.RolePlayItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RolePlayItemAction implements Function0 {
    public final byte kind;
    public final RolePlayItemFragment fragment;

    public RolePlayItemAction(RolePlayItemFragment rolePlayItemFragment, byte kind) {
        this.kind = kind;
        this.fragment = rolePlayItemFragment;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit, because Function0 must return an Object.
        Unit unit = Unit.INSTANCE;
        byte kind = this.kind;
        BaseComposeFragment rolePlayItemFragment = this.fragment;
        switch (kind) {
            case 0:
                // Navigation happens before the back event is tracked.
                NavigationHelpers.findNavController(rolePlayItemFragment).e();
                ((RolePlayItemViewModel) (RolePlayItemContract) rolePlayItemFragment.viewModel).analyticsTracker.track(new AnalyticsAction(AnalyticsEvent$RolePlayDetailsActions.back), null);
                return unit;
            case 1:
                // The view model is read from the fragment and cast; if it has another type, the
                // cast throws ClassCastException.
                RolePlayItemViewModel viewModel = (RolePlayItemViewModel) (RolePlayItemContract) rolePlayItemFragment.viewModel;
                ((WritableState) viewModel.isNonBinarySelected).setValue(Boolean.TRUE);
                viewModel.analyticsTracker.track(new AnalyticsAction(AnalyticsEvent$RolePlayDetailsActions.select_gender), null);
                ((WritableState) ((RolePlayItemViewModel) (RolePlayItemContract) rolePlayItemFragment.viewModel).isFemaleSelected).setValue(Boolean.FALSE);
                return unit;
            // Any kind other than 0 and 1 lands here.
            default:
                RolePlayItemViewModel viewModel2 = (RolePlayItemViewModel) (RolePlayItemContract) rolePlayItemFragment.viewModel;
                ((WritableState) viewModel2.isNonBinarySelected).setValue(Boolean.TRUE);
                viewModel2.analyticsTracker.track(new AnalyticsAction(AnalyticsEvent$RolePlayDetailsActions.select_gender), null);
                ((WritableState) ((RolePlayItemViewModel) (RolePlayItemContract) rolePlayItemFragment.viewModel).isMaleSelected).setValue(Boolean.FALSE);
                return unit;
        }
    }
}
