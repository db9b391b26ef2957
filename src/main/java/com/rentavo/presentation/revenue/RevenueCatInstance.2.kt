package com.rentavo.presentation.revenue

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContextFactory

class RevenueCatInstance(
    private val scope: ContextFactory,
    private val mainViewState: UserIdProvider,
    private val mainActions: UserEmailProvider,
    private val analyticsTracker: AnalyticsImpl
) {
    /**
     * Callers get an IllegalStateException instead of a null email, so a missing email fails here
     * rather than later.
     */
    suspend fun emailOrThrow(): String =
        mainActions.userEmail() ?: throw IllegalStateException("User email is null")

    suspend fun get(): Unit =
        withContext(Dispatchers.IO) {}

}
