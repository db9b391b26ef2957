/*
 * Turns a list item tap into view model work. The single argument is cast to a String scenario id,
 * and the premium flag is read from the fragment at tap time. ViewModelLaunchers.launch then runs
 * two blocks on the fragment's RolePlayViewModelImpl, with failures routed to that view model's
 * showError(Throwable, boolean).
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.rentavo.presentation.ui.core.ViewModelLaunchers;

import unnamed.BaseViewModel;
import unnamed.PremiumState;
import unnamed.RolePlayViewModel;
import unnamed.RolePlayViewModelImpl;

public final class RolePlayItemClickHandler implements Function1 {

    public final RolePlayFragment fragment;

    public RolePlayItemClickHandler(RolePlayFragment rolePlayFragment) {
        this.fragment = rolePlayFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException. null passes the cast and
        // is handed on as the id.
        String scenarioId = (String) obj;
        RolePlayFragment rolePlayFragment = this.fragment;
        BaseViewModel baseViewModel = rolePlayFragment.viewModel;
        RolePlayViewModel rolePlayViewModel = (RolePlayViewModel) baseViewModel;
        // The premium flag is read on each tap, so a change in the delegate's state applies to the
        // next tap.
        boolean isPremium = ((PremiumState) rolePlayFragment.viewModelDelegate.getValue()).isPremium();
        RolePlayViewModelImpl viewModelImpl = (RolePlayViewModelImpl) rolePlayViewModel;
        RolePlayViewModel$Impl$onItemClicked$1 onError = new RolePlayViewModel$Impl$onItemClicked$1(2, viewModelImpl,
                RolePlayViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4);
        // The same view model instance is the launch receiver, the target of the error callback,
        // and the receiver of both blocks. The last block also receives the premium flag and the
        // scenario id.
        ViewModelLaunchers.launch(viewModelImpl, onError, null, null,
                new RolePlayViewModel$Impl$onItemClicked$2(viewModelImpl, null),
                new RolePlayViewModel$Impl$onItemClicked$3(viewModelImpl, isPremium, scenarioId, null), 6);
        return Unit.INSTANCE;
    }
}
