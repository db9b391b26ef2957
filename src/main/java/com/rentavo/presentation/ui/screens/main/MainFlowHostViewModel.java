/*
 * View model for the main flow host. It holds two use cases, a navigator and an analytics
 * instance, and once all four are assigned it passes itself to warmUpOnStart.
 */
package com.rentavo.presentation.ui.screens.main;

import unnamed.Navigator;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.ui.core.BaseViewModel;

public final class MainFlowHostViewModel extends BaseViewModel {
    public final WarmUpLessonFlowUseCase warmUpLessonFlowUseCase;
    public final GetUserNameUseCase getUserNameUseCase;
    public final Navigator navigator;
    public final AnalyticsImpl analytics;

    public MainFlowHostViewModel(WarmUpLessonFlowUseCase warmUpLessonFlowUseCase, GetUserNameUseCase getUserNameUseCase, Navigator navigator, AnalyticsImpl analyticsImpl) {
        // getClass() on each argument throws NullPointerException for a null one before any field
        // is assigned or the warm-up starts.
        warmUpLessonFlowUseCase.getClass();
        getUserNameUseCase.getClass();
        navigator.getClass();
        analyticsImpl.getClass();
        this.warmUpLessonFlowUseCase = warmUpLessonFlowUseCase;
        this.getUserNameUseCase = getUserNameUseCase;
        this.navigator = navigator;
        this.analytics = analyticsImpl;
        // Work starts as soon as the view model is created: the lesson flow's screens are warmed up.
        WarmUpOnStartKt.warmUpOnStart(this);
    }
}
