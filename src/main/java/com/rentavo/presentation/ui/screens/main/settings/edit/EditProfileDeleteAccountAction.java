package com.rentavo.presentation.ui.screens.main.settings.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the user confirms account deletion: the view model starts the deletion (unless one is
 * still running) and, once the account is gone, the app returns to its start.
 */
public final class EditProfileDeleteAccountAction implements Function0<Unit> {
    public final EditProfileFragment fragment;

    public EditProfileDeleteAccountAction(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        EditProfileViewModel editProfileViewModel = this.fragment.getViewModel();
        editProfileViewModel.onClickDeleteAccountConfirmed(new EditProfileNavigateToInitialGraph(this.fragment));
        return Unit.INSTANCE;
    }
}
