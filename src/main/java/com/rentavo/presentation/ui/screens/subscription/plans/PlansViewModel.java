package com.rentavo.presentation.ui.screens.subscription.plans;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.GetUserNameUseCase;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.NavDirectionsViewModel;

/**
 * Exposes plan screen state as uiState, built once in the constructor and scoped to
 * viewModelScope.
 */
public final class PlansViewModel extends NavDirectionsViewModelImpl implements NavDirectionsViewModel {
	public final GetUserNameUseCase getUserNameUseCase;
	public final StateFlow<unnamed.PlansUiState> uiState;

	public PlansViewModel(GetPlansUiStateUseCase getPlansUiState,
			      GetUserNameUseCase getUserNameUseCase,
			      AnalyticsImpl analytics) {
		super();
		this.getUserNameUseCase = getUserNameUseCase;
		// The plan is loaded on the io dispatcher, and each state is tracked (an undefined plan
		// also leaves the screen) before the screen sees it. uiState lives in viewModelScope, so it
		// stops with this view model.
		this.uiState = PlansViewModelPlansUiStateKt.plansUiStateIn(this, getPlansUiState, analytics);
	}
}
