/*
 * Runs one of two RemindersFragment actions chosen by the action byte: 0 pops the fragment's
 * navigation back stack, and any other value forwards to its view model's onAction. Both return
 * Unit.
 */
package unnamed;

import com.rentavo.presentation.ui.core.BaseComposeFragment;
import com.rentavo.presentation.ui.screens.onboarding.reminders.RemindersFragment;
import com.rentavo.presentation.ui.screens.onboarding.reminders.RemindersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;

public final class ReminderActionRunnable implements Function0 {

    public final byte action;

    public final RemindersFragment fragment;

    public ReminderActionRunnable(RemindersFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte mode = this.action;
        BaseComposeFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Uses the NavController that owns this fragment, so the pop leaves the reminders
                // screen.
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            default:
                // The base fragment holds its view model as a BaseViewModel; the casts below
                // assume it is a RemindersViewModel and throw ClassCastException otherwise.
                BaseViewModel viewModel = fragment.viewModel;
                ((RemindersViewModel) (ReminderPresenter) viewModel).onAction();
                return Unit.INSTANCE;
        }
    }
}
