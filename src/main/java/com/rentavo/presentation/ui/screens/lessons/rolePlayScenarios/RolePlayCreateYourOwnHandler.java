/*
 * Handles the role-play screen's create-your-own action as a callback with no arguments. When
 * called, it reads the premium flag from the fragment's viewModelDelegate and starts work through
 * ViewModelLaunchers.launch on the fragment's view model. The launch gets an error callback bound
 * to the shared logger's e(Throwable) method and two coroutine blocks, the last of which receives
 * the premium flag.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.rentavo.presentation.ui.core.ViewModelLaunchers;

import unnamed.BaseViewModel;
import unnamed.LogHolder;
import unnamed.Logger;
import unnamed.PremiumState;
import unnamed.RolePlayViewModel;
import unnamed.RolePlayViewModelImpl;

public final class RolePlayCreateYourOwnHandler implements Function0 {

    /**
     * The fragment is read on each invocation, so the handler uses the fragment's current view
     * model and premium state, not values taken at construction.
     */
    public final RolePlayFragment fragment;

    public RolePlayCreateYourOwnHandler(RolePlayFragment rolePlayFragment) {
        this.fragment = rolePlayFragment;
    }

    @Override
    public final Object invoke() {
        RolePlayFragment rolePlayFragment = this.fragment;
        BaseViewModel baseViewModel = rolePlayFragment.viewModel;
        // Casting to RolePlayViewModelImpl throws ClassCastException if the fragment holds another
        // view model type.
        RolePlayViewModel rolePlayViewModel = (RolePlayViewModel) baseViewModel;
        boolean isPremium = ((PremiumState) rolePlayFragment.viewModelDelegate.getValue()).isPremium();
        RolePlayViewModelImpl viewModelImpl = (RolePlayViewModelImpl) rolePlayViewModel;
        ViewModelLaunchers.launch(viewModelImpl,
                new RolePlayViewModel$Impl$onCreateYourOwnClick$1(2, LogHolder.logger, Logger.class, "e",
                        "e(Ljava/lang/Throwable;)V", 4),
                null, null, new RolePlayViewModel$Impl$onCreateYourOwnClick$2(viewModelImpl, null),
                new RolePlayViewModel$Impl$onCreateYourOwnClick$3(isPremium, viewModelImpl, null), 6);
        return Unit.INSTANCE;
    }
}
