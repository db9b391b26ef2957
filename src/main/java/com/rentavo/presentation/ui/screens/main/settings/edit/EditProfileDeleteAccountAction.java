package com.rentavo.presentation.ui.screens.main.settings.edit;

import com.rentavo.presentation.ui.core.BaseComposeFragment;
import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.c;
import kotlinx.coroutines.flow.t;

import unnamed.ScreenViewModel;

/**
 * Runs when the user confirms account deletion. It closes the delete dialog and starts the
 * deletion job on the EditProfileViewModel.
 */
public final class EditProfileDeleteAccountAction implements Function0 {
    public final EditProfileFragment fragment;

    public EditProfileDeleteAccountAction(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseComposeFragment baseComposeFragment = this.fragment;
        ScreenViewModel baseViewModel = baseComposeFragment.viewModel;
        baseViewModel.getClass();
        EditProfileViewModel editProfileViewModel = (EditProfileViewModel) baseViewModel;
        // This bound reference to the fragment's navigateToInitialGraph is handed to the deletion
        // job.
        EditProfileFragment$ComposeContent$8$1$1 navigateToInitialGraph = new EditProfileFragment$ComposeContent$8$1$1(0, baseComposeFragment, EditProfileFragment.class, "navigateToInitialGraph", "navigateToInitialGraph()V", 0);
        c cVar = editProfileViewModel.uiEvents;
        // Start the deletion only if no previous deletion job is still running
        if (cVar == null || !cVar.isActive()) {
            t tVar = editProfileViewModel.deleteDialogState;
            Boolean bool = Boolean.FALSE;
            tVar.getClass();
            // The dialog is closed only when a new job starts. A repeated confirmation while a job
            // is active changes nothing, not even the dialog.
            tVar.j(null, bool);
            // The job is stored in uiEvents so that the guard above can see it on the next call.
            editProfileViewModel.uiEvents = BaseViewModel.launch$default(editProfileViewModel, null, null, null, null, new EditProfileViewModel$onClickDeleteAccountConfirmed$1(editProfileViewModel, navigateToInitialGraph, null), 15);
        }
        return Unit.a;
    }
}
