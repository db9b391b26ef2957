/*
 * Keeps the trial-funnel plans state for the screen. In the constructor, plansStore.observe, which
 * takes a String and returns a Flow, is handed to observePaywallUiState together with the language
 * code handler, two callbacks bound to this view model, analytics and chatConfig. The result is
 * then tied to viewModelScope. uiState is built with FlowKt.combine from selectedPlan, a second
 * source and isLoading.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.revenue.MakeRevenueCatPurchaseUseCase;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler;
import com.rentavo.presentation.ui.screens.subscription.PaywallUiStateUtils;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.q;
import kotlinx.coroutines.flow.s;
import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.ComposeUiHelper;
import unnamed.PlansUiState;
import unnamed.MultiplexFunction;
import unnamed.ActionCallback;
import unnamed.FlowAdapter;
import unnamed.ReadOnlyStateFlow;
import unnamed.ChatConfig;
import unnamed.TrialPlansStore;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class TrialPlansViewModel extends NavDirectionsViewModelImpl {
	public final LanguageCodeStateHandler languageCodeStateHandler;
	public final MakeRevenueCatPurchaseUseCase revenueManager;
	public final Context context;
	public final AnalyticsImpl analytics;
	public final t isLoading;
	public final t selectedPlan;
	public final q events;
	public final FlowAdapter eventsFlow;
	public final ReadOnlyStateFlow uiState;

	public TrialPlansViewModel(TrialPlansStore plansStore,
				   LanguageCodeStateHandler languageCodeStateHandler,
				   MakeRevenueCatPurchaseUseCase revenueManager,
				   Context context,
				   AnalyticsImpl analytics,
				   ChatConfig chatConfig) {
		super();
		this.languageCodeStateHandler = languageCodeStateHandler;
		this.revenueManager = revenueManager;
		this.context = context;
		this.analytics = analytics;
		// isLoading starts false and selectedPlan starts null. Both must be assigned before
		// uiState is built, because the combine call reads these fields.
		this.isLoading = ChatUiHelpers.toStateFlow(Boolean.FALSE);
		this.selectedPlan = ChatUiHelpers.toStateFlow(null);
		// events is assigned before eventsFlow, since eventsFlow is built by wrapping it.
		this.events = ComposeUiHelper.createSharedFlowWithDefaults(1, 0, null, 6);
		this.eventsFlow = new FlowAdapter(this.events);
		// PlansUiState(null, false, false) is passed as the value for before the combined flow
		// emits, alongside the view model scope.
		this.uiState = d.h(FlowKt.combine(this.selectedPlan, d.a(busy), this.isLoading, new TrialPlansViewModel$uiState$1(4, null)), ViewModelKt.getViewModelScope(this), new s(5000L, Long.MAX_VALUE), new PlansUiState(null, false, false));
		// This call comes last because its two callbacks hold this; by then every field they might
		// read is assigned.
		d.g(PaywallUiStateUtils.observePaywallUiState(this, languageCodeStateHandler, new TrialPlansViewModel$1(1, plansStore, TrialPlansStore.class, "observe", "observe(Ljava/lang/String;)Lkotlinx/coroutines/flow/Flow;", 0), new ActionCallback(this, (byte) 0), new MultiplexFunction(this, (byte) 1), analytics, chatConfig), ViewModelKt.getViewModelScope(this));
	}
}
