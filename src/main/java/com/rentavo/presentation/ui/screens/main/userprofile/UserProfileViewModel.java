package com.rentavo.presentation.ui.screens.main.userprofile;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.domain.usecase.user.UserUseCase;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.s;
import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.FlowSource;
import unnamed.FlowWrapper;
import unnamed.MappedFlow;
import unnamed.SkillScores;
import unnamed.UserProfileScreenKey;
import unnamed.UserProfileUiState;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the user profile screen state and whether streaks are enabled.
 */
public final class UserProfileViewModel extends NavDirectionsViewModelImpl {
    public final Context context;
    public final t userProfileState;
    public final FlowWrapper isStreakEnabled;
    public final FlowWrapper userProfile;
    public final UserUseCase userUseCase;

    public UserProfileViewModel(UserUseCase userUseCase, Context context, StreakUseCase streakUseCase, AnalyticsImpl analytics) {
        userUseCase.getClass();
        context.getClass();
        streakUseCase.getClass();
        // analytics is used only here in the constructor and is not kept as a field.
        analytics.getClass();
        this.userUseCase = userUseCase;
        this.context = context;
        EmptyList emptyList = EmptyList.a;
        // The placeholder state uses empty strings, zeros, empty lists and zero skill scores, so
        // the screen can render before real data arrives.
        this.userProfileState = ChatUiHelpers.toStateFlow(new UserProfileUiState("", 0, "", 0, 0, 0, "", 0, emptyList, 0, 0, emptyList, new SkillScores(0.0f, 0.0f, 0.0f), emptyList, emptyList, 0));
        this.userProfile = d.a(this.userProfileState);
        MappedFlow mapLatest = new MappedFlow(streakUseCase.manager.observeDataTyped(), (byte) 6);
        FlowSource flowSource = new FlowSource(mapLatest, new UserProfileViewModel$isStreakEnabled$1(this, null), (byte) 1);
        s sVar = new s(0L, Long.MAX_VALUE);
        // isStreakEnabled reads false until the streak flow emits.
        this.isStreakEnabled = d.h(flowSource, ViewModelKt.getViewModelScope(this), sVar, Boolean.FALSE);
        // The screen event is tracked once each time this view model is created.
        analytics.trackEvent(UserProfileScreenKey.INSTANCE, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileViewModel$1(this, null));
    }
}
