/*
 * Reports the motivations the user picked to analytics. It keeps the reason items whose flag is
 * true and maps each goal id to a NewUserGoal, dropping ids that match none. Each goal is turned
 * into an analytics Motivation, and the whole list is sent as a single event.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent.OnboardingMotivationChoice.Motivation
import kotlinx.coroutines.launch
import unnamed.MotivationChoiceEvent
import unnamed.UserGoalVerticals

internal fun OnboardingReasonViewModel.trackNewMotivation() {
    // Launched on its own in viewModelScope, so it returns at once and does not hold up the
    // navigation that follows it.
    viewModelScope.launch {
        getReasonItems()
            .filter { it.value.value }
            .mapNotNull { NewUserGoal.findNewUserGoal(value = (it.computeValue() as UserGoalVerticals).userGoalId) }
            .map { newUserGoal ->
                when (newUserGoal) {
                    NewUserGoal.Career -> Motivation.career
                    NewUserGoal.Skills -> Motivation.skills
                    NewUserGoal.Education -> Motivation.education
                    NewUserGoal.Travel -> Motivation.travel
                    NewUserGoal.Friends -> Motivation.family_and_friends
                    NewUserGoal.Media -> Motivation.movies_tv
                    NewUserGoal.Other -> Motivation.other
                }
            }.let {
                // Sent even when nothing maps, for example an event with an empty motivation list.
                analytics.trackEvent(
                    reports = MotivationChoiceEvent(motivation = it),
                    null,
                )
            }
    }
}
