/*
 * Runs the confirm or decline step of the onboarding age screen, chosen by actionType: 0 confirms,
 * and any other value declines. Both branches take the fragment's view model as
 * OnboardingAgeViewModel. Each launches a single action with a bound showError reference for
 * errors plus the matching confirm or decline objects. The two branches differ only in which of
 * those objects they build.
 */
package com.rentavo.presentation.ui.screens.onboarding.age;

import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ScreenViewModel;

public final class OnboardingAgeDecisionAction implements Function0 {
    public final byte actionType;
    public final OnboardingAgeFragment fragment;

    public OnboardingAgeDecisionAction(OnboardingAgeFragment fragment, byte actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionType) {
            case 0:
                OnboardingAgeFragment host = this.fragment;
                ScreenViewModel onboardingAgeViewModel = host.viewModel;
                // getClass() throws on a null view model, and the cast throws ClassCastException
                // if the fragment holds any other ScreenViewModel type.
                onboardingAgeViewModel.getClass();
                OnboardingAgeViewModel viewModel = (OnboardingAgeViewModel) onboardingAgeViewModel;
                // Reference to viewModel.showError, taking a Throwable and a boolean as its
                // signature string states.
                OnboardingAgeViewModel$onAgeConfirmed$1 onErrorAction = new OnboardingAgeViewModel$onAgeConfirmed$1(2, viewModel, OnboardingAgeViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4);
                // Mask 12 (binary 1100) leaves the third and fourth optional arguments, passed as
                // null, at their defaults.
                BaseViewModel.launchSingleActionDefaults$default(viewModel, onErrorAction, new OnboardingAgeViewModel$onAgeConfirmed$2(viewModel, null), null, null, new OnboardingAgeViewModel$onAgeConfirmed$3(viewModel, null), 12);
                return unit;
            default:
                OnboardingAgeFragment host2 = this.fragment;
                ScreenViewModel onboardingAgeViewModel2 = host2.viewModel;
                onboardingAgeViewModel2.getClass();
                OnboardingAgeViewModel viewModel2 = (OnboardingAgeViewModel) onboardingAgeViewModel2;
                OnboardingAgeViewModel$onAgeDeclined$1 onErrorAction2 = new OnboardingAgeViewModel$onAgeDeclined$1(2, viewModel2, OnboardingAgeViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4);
                BaseViewModel.launchSingleActionDefaults$default(viewModel2, onErrorAction2, new OnboardingAgeViewModel$onAgeDeclined$2(viewModel2, null), null, null, new OnboardingAgeViewModel$onAgeDeclined$3(viewModel2, null), 12);
                return unit;
        }
    }
}
