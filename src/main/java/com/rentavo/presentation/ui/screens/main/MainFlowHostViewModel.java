package com.rentavo.presentation.ui.screens.main;

import unnamed.Navigator;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.ui.core.BaseViewModel;

public final class MainFlowHostViewModel extends BaseViewModel {
    public final WarmUpLessonFlowUseCase navigator;
    public final GetUserNameUseCase getUserNameUseCase;
    public final Navigator userPreferences;
    public final AnalyticsImpl analytics;

    /**
     * The null checks run before any field is set, so a null dependency fails construction.
     */
    public MainFlowHostViewModel(WarmUpLessonFlowUseCase warmUpLessonFlowUseCase, GetUserNameUseCase userNameProvider, Navigator navigator, AnalyticsImpl analyticsImpl) {
        warmUpLessonFlowUseCase.getClass();
        userNameProvider.getClass();
        navigator.getClass();
        analyticsImpl.getClass();
        this.navigator = warmUpLessonFlowUseCase;
        this.getUserNameUseCase = userNameProvider;
        this.userPreferences = navigator;
        this.analytics = analyticsImpl;
        // Work starts as soon as the view model is created: the lesson flow's screens are warmed up.
        WarmUpOnStartKt.warmUpOnStart(this);
    }
}
