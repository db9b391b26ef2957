package com.rentavo.presentation

import com.rentavo.app.App
import com.rentavo.data.gateway.ActivateUserSessionGatewayImpl
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import unnamed.CoroutineDispatcher2
import unnamed.DispatcherUtils
import unnamed.EventFlow
import unnamed.EventMapper
import unnamed.Function2Flow
import unnamed.FrameFlowMapper
import unnamed.IoDispatcher2
import unnamed.SdkDefaults
import unnamed.SessionGateway

class AppLaunchCoordinator {
    // Depending on the constructor, these hold either the session gateway and the app,
    // or the session gateway and the device config use case.
    val gateway: Any
    val app: Any

    constructor(gateway: ActivateUserSessionGatewayImpl, app: App) {
        this.gateway = gateway
        this.app = app
    }

    constructor(gateway: SessionGateway, app: GetDeviceConfigUseCase) {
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

    fun observeForceUpdate(): EventFlow {
        // Needs the SessionGateway and GetDeviceConfigUseCase constructor; the cast runs when the
        // flow is collected, not here.
        val forceUpdateFlow = Function2Flow<Any?> {
            val getDeviceConfigUseCase = app as GetDeviceConfigUseCase
            val getOrNull = getDeviceConfigUseCase.invoke(true).getOrNull()
            emit(getOrNull)
        }
        val frameFlow = FrameFlowMapper(forceUpdateFlow, 1)
        val eventFlow = EventMapper(frameFlow, this, 14)
        val dispatcher: CoroutineDispatcher2 = SdkDefaults.DEFAULT
        return DispatcherUtils.flowOn(eventFlow, IoDispatcher2.INSTANCE)
    }
}
