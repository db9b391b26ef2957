package com.rentavo.presentation.ui.screens.subscription.plans

import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.Repository
import unnamed.Subscription

class GetPlansUiStateUseCase @Inject constructor(
    private val repository: Repository,
    private val settingsUseCase: GetSettingsInfoUseCase,
) {
    /**
     * Cold one-shot flow that emits a single result per collection and then completes, so later
     * subscription changes are not seen.
     */
    private fun observeSubscription(): Flow<Result<Subscription>> = flow {
        emit(getUserSubscription())
    }

    suspend fun observe(): Flow<Subscription?> {
        return observeSubscription()
            .map { result -> result.getOrNull() }
    }

    /**
     * A null subscription becomes a failed Result, so observe() yields null both when none exists
     * and when the settings load fails.
     */
    private suspend fun getUserSubscription(): Result<Subscription> {
        return settingsUseCase(shouldThrowException = false)
            .mapCatching { info ->
                info.subscription ?: throw NullPointerException("Subscription is null")
            }
    }
}
