package com.rentavo.presentation

import com.rentavo.app.App
import com.rentavo.data.gateway.ActivateUserSessionGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import unnamed.DeviceRemoteConfig
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class AppLaunchCoordinator {
    // Depending on the constructor, these hold either the session gateway and the app,
    // or the onboarding gateway (its device info has the app's version) and the device config use case.
    val gateway: Any
    val app: Any

    internal constructor(gateway: ActivateUserSessionGatewayImpl, app: App) {
        this.gateway = gateway
        this.app = app
    }

    constructor(gateway: OnboardingGateway, app: GetDeviceConfigUseCase) {
        this.gateway = gateway
        this.app = app
    }

    /**
     * Only for instances built with ActivateUserSessionGatewayImpl and App; otherwise these casts
     * throw ClassCastException.
     */
    suspend fun activateUserSession(source: String): Result<Boolean> {
        // While the app is in the foreground, "app_launch" replaces the caller's source.
        val launchSource = if ((app as App).isInForeground) "app_launch" else source
        val sessionGateway = gateway as ActivateUserSessionGatewayImpl
        return sessionGateway.activateUserSession(launchSource)
    }

    /** Whether this app's version is below the lowest one the device config still supports. */
    fun observeForceUpdate(): Flow<Boolean> {
        // Needs the OnboardingGateway and GetDeviceConfigUseCase constructor; the cast runs when the
        // flow is collected, not here.
        val forceUpdateFlow = flow<DeviceRemoteConfig?> {
            val getDeviceConfigUseCase = app as GetDeviceConfigUseCase
            val getOrNull = getDeviceConfigUseCase.invoke(true).getOrNull()
            emit(getOrNull)
        }
        // A failed fetch emits nothing: the dialog is not shown on a missing config.
        return forceUpdateFlow.filterNotNull()
            .map { config -> isBelowVersion((gateway as OnboardingGateway).settings.appVersion, config.minSupportedAppVersion) }
            .flowOn(Dispatchers.IO)
    }
}

/**
 * Compares dotted versions part by part as numbers ("2.9" is below "2.10"); a missing part counts
 * as 0, and an empty or unreadable minimum asks for nothing.
 */
internal fun isBelowVersion(current: String, minimum: String): Boolean {
    val min = minimum.split('.').map { it.trim().toIntOrNull() ?: return false }
    val cur = current.split('.').map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(min.size, cur.size)) {
        val c = cur.getOrElse(i) { 0 }
        val m = min.getOrElse(i) { 0 }
        if (c != m) return c < m
    }
    return false
}
