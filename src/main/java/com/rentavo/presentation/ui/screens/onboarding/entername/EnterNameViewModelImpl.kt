/*
 * Holds the Compose state for an onboarding name-entry screen and handles its entrance animation,
 * name saving and navigation. collectOnboardingInfo fills the name field from onboarding info.
 * observeOnboardingInfo loads goals into currentGoals. updateUserName trims the field, writes it
 * to the router's onboarding info, navigates, and then saves it through the gateway.
 */
package com.rentavo.presentation.ui.screens.onboarding.entername

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.rentavo.data.gateway.NotificationGateway
import com.rentavo.domain.usecase.GetCurrentGoalsUseCase
import com.rentavo.presentation.ui.screens.onboarding.OnboardingRouter
import j3.j_2
import kotlinx.coroutines.delay
import model.OnboardingInfo

class EnterNameViewModelImpl(
    private val getCurrentGoalsUseCase: GetCurrentGoalsUseCase,
    private val notificationGateway: com.rentavo.data.gateway.NotificationGateway,
    private val onboardingRouter: OnboardingRouter
) {

    val currentGoals: MutableState<Any?> = mutableStateOf(null)
    val userName: MutableState<String> = mutableStateOf("")
    val titleAlpha: MutableState<Float> = mutableStateOf(0f)
    val titleOffset: MutableState<j_2> = mutableStateOf(j_2(0L))
    val contentAlpha: MutableState<Float> = mutableStateOf(0f)
    val contentOffset: MutableState<j_2> = mutableStateOf(j_2(0L))

    suspend fun showScreenAppearingAnimation() {
        // Both alphas stay at their initial 0 for 100 ms before being set to 1.
        delay(100)
        titleAlpha.value = 1f
        // Packed x = 0, y = 0
        titleOffset.value = j_2(0L)
        contentAlpha.value = 1f
        contentOffset.value = j_2(0L)
    }

    suspend fun updateUserName(): Result<Unit> {
        // For example, "  Ann " becomes "Ann", and whitespace-only input becomes an empty string
        // that is still stored and saved.
        val trimmedName = userName.value.trim()
        // Onboarding info gets the trimmed name before navigating, and the name is saved after it;
        // a failed navigation is returned, otherwise the save result.
        onboardingRouter.updateOnboardingInfo { info: OnboardingInfo -> info.copy(name = trimmedName) }
        val navigation = navigateTo()
        val saveResult = notificationGateway.saveUserName(trimmedName)
        // The save runs even when navigation fails, but a navigation failure outranks a successful
        // save.
        return if (navigation.isFailure) navigation else saveResult
    }

    private suspend fun navigateTo(): Result<Unit> {
        // The router is invoked with this view model, and its Result is passed back unchanged.
        return onboardingRouter(this)
    }

    suspend fun observeOnboardingInfo() {
        currentGoals.value = getCurrentGoalsUseCase.execute()
    }

    fun collectOnboardingInfo(info: OnboardingInfo) {
        // A null name clears the field to an empty string.
        val userName = info.name ?: ""
        updateNameField(userName)
    }

    fun onError(throwable: Throwable?) {
    }

    fun updateNameField(name: String) {
        userName.value = name
    }
}
