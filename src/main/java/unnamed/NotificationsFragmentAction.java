/*
 * A no-argument callback bound to a fragment, whose action is picked by kind; every branch first
 * dismisses the fragment's permission dialog. Kind 0 then toggles reminders on the fragment's view
 * model, while any other kind opens system settings from the host activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsFragment;
import com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationsFragmentAction implements Function0 {
    public final byte kind;
    public final NotificationsFragment fragment;

    public NotificationsFragmentAction(NotificationsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        NotificationsFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                NotificationsFragment.dismissPermissionDialog(fragment);
                // viewModel is declared as BaseViewModel, so the cast below throws
                // ClassCastException if it holds another type.
                BaseViewModel viewModel = fragment.viewModel;
                ((NotificationsViewModel) viewModel).toggleReminders();
                break;

            case 1:
                NotificationsFragment.dismissPermissionDialog(fragment);
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                FragmentActivity activity = fragment.requireActivity();
                CloseableUtil.openSystemSettings(activity);
                break;

            default:
                NotificationsFragment.dismissPermissionDialog(fragment);
                FragmentActivity hostActivity = fragment.requireActivity();
                CloseableUtil.openSystemSettings(hostActivity);
                break;
        }

        return Unit.INSTANCE;
    }
}
