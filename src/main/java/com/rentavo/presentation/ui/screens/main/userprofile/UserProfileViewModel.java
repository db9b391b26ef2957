/*
 * Feeds the user profile screen. It starts from a blank UserProfileUiState exposed read-only as
 * userProfile, tracks a screen event, and begins loading a cached profile, all in the constructor.
 * loadUserProfile fetches the profile again. isStreakEnabled mirrors the streak use case's flow,
 * and getIsLoading reuses the base busy flag.
 */
package com.rentavo.presentation.ui.screens.main.userprofile;

import android.content.Context;

import java.util.List;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.domain.usecase.streak.StreakUseCase;
import com.rentavo.domain.usecase.user.GetUserProfileUseCase;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.SkillScores;
import unnamed.UserProfileScreenKey;
import unnamed.UserProfileUiState;
import androidx.lifecycle.ViewModelKt;

public final class UserProfileViewModel extends NavDirectionsViewModelImpl {
    public final Context context;
    public final MutableStateFlow<UserProfileUiState> userProfileState;
    public final StateFlow<Boolean> isStreakEnabled;
    public final StateFlow<UserProfileUiState> userProfile;
    public final GetUserProfileUseCase userUseCase;

    public UserProfileViewModel(GetUserProfileUseCase userUseCase, Context context, StreakUseCase streakUseCase, AnalyticsImpl analytics) {
        userUseCase.getClass();
        context.getClass();
        streakUseCase.getClass();
        analytics.getClass();
        this.userUseCase = userUseCase;
        this.context = context;
        List<String> emptyList = CollectionsKt.emptyList();
        // The placeholder holds empty strings, zero counts, empty lists and zero skill scores, so
        // the screen can draw before any data arrives.
        this.userProfileState = StateFlowKt.MutableStateFlow(new UserProfileUiState("", 0, "", 0, 0, 0, "", 0, emptyList, 0, 0, emptyList, new SkillScores(0.0f, 0.0f, 0.0f), emptyList, emptyList, 0));
        this.userProfile = FlowKt.asStateFlow(this.userProfileState);
        // Eagerly starts collecting at once in the view-model scope and keeps going until it is
        // cleared; it reads false until the first value arrives.
        this.isStreakEnabled = FlowKt.stateIn(streakUseCase.observeIsStreakEnabled(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        // Sent from the constructor, so it fires once per view model instance, not on each return
        // to the screen.
        analytics.trackEvent(UserProfileScreenKey.INSTANCE, null);
        UserProfileLoadingKt.launchCachedProfileLoad(this);
    }

    /** Whether the profile is loading (set only while no kept profile is shown). */
    public final StateFlow<Boolean> getIsLoading() {
        return getBusy();
    }

    /** Fetches the profile again (the screen calls it on each return to STARTED). */
    public final void loadUserProfile() {
        UserProfileLoadingKt.launchProfileLoad(this);
    }
}
