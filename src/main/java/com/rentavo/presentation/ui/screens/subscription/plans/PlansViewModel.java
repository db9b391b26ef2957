package com.rentavo.presentation.ui.screens.subscription.plans;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.UserNameProvider;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.s;

import unnamed.CoroutineDispatcher2;
import unnamed.DispatcherUtils;
import unnamed.SdkDefaults;
import unnamed.Function2Flow;
import unnamed.NavDirections2;
import unnamed.EventFlow;
import unnamed.TransformFlow;
import unnamed.ReadOnlyStateFlow;
import unnamed.CompositeFlow;
import unnamed.MappingFlow;
import unnamed.IoDispatcher2;
import androidx.lifecycle.ViewModelKt;

/**
 * Exposes plan screen state as uiState, built once in the constructor and scoped to
 * viewModelScope.
 */
public final class PlansViewModel extends NavDirectionsViewModelImpl implements NavDirections2 {
	public final UserNameProvider mainScreen;
	public final ReadOnlyStateFlow uiState;

	public PlansViewModel(GetPlansUiStateUseCase getPlansUiState,
			      UserNameProvider mainScreen,
			      AnalyticsImpl analytics) {
		super();
		this.mainScreen = mainScreen;
		// The use case is passed twice, once wrapped in the observe block as the source and once
		// to the transform step, so both stages read the same instance.
		Function2Flow sourceFlow = new Function2Flow(new GetPlansUiStateUseCase$observe$1(getPlansUiState, null));
		TransformFlow plansFlow = new TransformFlow(sourceFlow, getPlansUiState, (byte) 9);
		CoroutineDispatcher2 defaultDispatcher = SdkDefaults.DEFAULT;
		IoDispatcher2 ioDispatcher = IoDispatcher2.INSTANCE;
		// The use-case chain is given ioDispatcher before mapping. The composite step below gets
		// it again, so the analytics-aware mapping is also placed on that dispatcher.
		EventFlow plansOnIo = DispatcherUtils.flowOn(plansFlow, ioDispatcher);
		MappingFlow mappedPlans = new MappingFlow(plansOnIo, (byte) 1);
		PlansViewModel$Impl$plansUiState$2 toUiState = new PlansViewModel$Impl$plansUiState$2(this, analytics, null);
		// uiState lives in viewModelScope, so it stops with this view model.
		this.uiState = d.h(DispatcherUtils.flowOn(new CompositeFlow(mappedPlans, toUiState, (byte) 3), ioDispatcher), ViewModelKt.getViewModelScope(this), new s(0L, Long.MAX_VALUE), null);
	}
}
