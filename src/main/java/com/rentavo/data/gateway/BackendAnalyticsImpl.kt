/*
 * Builds protobuf events for the backend event-processing service and sends them through
 * grpcClient. Generic track calls are only handed to a TrackEventJob launched in the injected
 * coroutine scope. trackGrpcEvent dispatches each GrpcEvent subtype to a builder, and every
 * builder fills a UserDeviceEventPayload with a timestamp, device id, Android platform and app
 * location, wraps it in an Event and sends it. User ids come from the stored login when there is
 * one, and otherwise from sessionProvider. Heartbeats also carry a business id, which is looked up
 * through the settings use case and cached per user id in the two mutable fields.
 */
package com.rentavo.data.gateway

import com.rentavo.analytics.AnalyticsEvent.LoginMethod
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.gateway.grpc.GrpcEventClient
import com.rentavo.analytics.AnalyticsEvent as AppAnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsGateway
import com.rentavo.domain.feature_toggles.IGrpcEventsProcessingFeature
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.launch
import rentavo.common.types.protobuf.Platform
import rentavo.event_processing.api.protobuf.requests.Event
import rentavo.event_processing.api.protobuf.requests.payloads.UserDeviceEventPayload
import rentavo.event_processing.api.protobuf.requests.payloads.UserPropertiesPayload
import rentavo.event_processing.api.protobuf.types.EventContext
import java.util.concurrent.TimeUnit
import unnamed.AppOpenEvent
import unnamed.DeviceInfo
import unnamed.GrpcEvent
import unnamed.HeartbeatEvent
import unnamed.PaywallScreenEvent
import unnamed.PayloadFactory
import unnamed.SupportApi
import unnamed.UserLoginEvent

/**
 * Implements AnalyticsGateway. The feature toggle in pixel is checked only in trackGrpcEvent, so
 * sendAppOpenEvent, sendHeartbeatEvent and trackUserDl send regardless of it when they are called
 * directly.
 */
class BackendAnalyticsImpl(
    internal val scope: SupportApi,
    private val authenticationClient: UserRequestRunner,
    private val coroutineContextProvider: CoroutineScope,
    private val deviceInfo: DeviceInfo,
    private val sessionProvider: Provider<String>,
    private val payloadFactory: PayloadFactory,
    private val grpcClient: GrpcEventClient,
    private val sessionStore: LoginDataProvider,
    private val userControllerApi: GetSettingsInfoUseCase,
    private val pixel: IGrpcEventsProcessingFeature,
) : AnalyticsGateway {
    /**
     * Holds the business id that was last resolved, which may be null. It is valid only while
     * cachedBusinessIdKey equals the user id being asked for.
     */
    private var cachedBusinessId: String? = null
    /**
     * Holds the user id that the cached business id belongs to. It stays null until the first
     * lookup for a non-blank id.
     */
    private var cachedBusinessIdKey: String? = null

    override fun track(event: AppAnalyticsEvent, properties: Map<String, Any?>) {
        // Returns at once, so callers never suspend. The work runs in a coroutine launched in the
        // injected scope, with the job as the receiver of run.
        coroutineContextProvider.launch { with(TrackEventJob(this@BackendAnalyticsImpl, event, properties)) { run() } }
    }

    suspend fun trackGrpcEvent(event: GrpcEvent) {
        // When the toggle is off, every event type is dropped silently and nothing is queued for
        // later.
        if (!pixel.isEnabled()) {
            return
        }

        when (event) {
            is AppOpenEvent -> {
                sendAppOpenEvent()
            }

            is UserLoginEvent -> {
                // A null login user id becomes an empty string, while the session id is still
                // attached below as an alternate user id.
                val userId = event.userId.orEmpty()
                val deviceId = deviceInfo.deviceId()
                val sessionUserId = sessionProvider.get()
                // The same unspecified context is used for the device payload and for the optional
                // properties payload.
                val payloadUser = EventContext.EVENT_CONTEXT_UNSPECIFIED

                val userDeviceEventPayload =
                    UserDeviceEventPayload
                        .newBuilder()
                        .setEventTs(payloadFactory.timestamp())
                        .setUserId(userId)
                        .setDeviceId(deviceId)
                        .setDevicePlatform(Platform.ANDROID)
                        .setDefaultAppVersion()
                        .setAppLocation(payloadFactory.location(DeviceInfo.appLocation()))
                        .setEventContext(payloadUser)
                        .setEventType(UserDeviceEventPayload.EventType.USER_IDENTIFICATION)
                        .setUserIdentificationData(
                            UserDeviceEventPayload.EventData.UserIdentification
                                .newBuilder()
                                .addAllAlternateUserIds(listOf(sessionUserId))
                                .build(),
                        ).build()

                val userDeviceEvent =
                    Event
                        .newBuilder()
                        .setUserDeviceEventPayload(userDeviceEventPayload)
                        .build()

                // Google logins send two events in one sendEvents call: the identification event
                // and a user property marked SET_IF_NOT_EXISTS, so a flag the backend already
                // stores for the user is kept rather than overwritten. Other login methods send
                // only the identification event.
                if (event.loginMethod == LoginMethod.google) {
                    val userProperties = mapOf("user_logged_in_with_google_ever" to true)

                    val userPropertiesPayload =
                        UserPropertiesPayload
                            .newBuilder()
                            .setEventTs(payloadFactory.timestamp())
                            .setUserId(userId)
                            .setEventContext(payloadUser)
                            .putAllProperties(payloadFactory.valueConverter.toStruct(userProperties).fieldsMap)
                            .setIngestionHint(UserPropertiesPayload.IngestionHint.SET_IF_NOT_EXISTS)
                            .build()

                    grpcClient.sendEvents(
                        listOf(
                            userDeviceEvent,
                            Event
                                .newBuilder()
                                .setUserPropertiesPayload(userPropertiesPayload)
                                .build(),
                        ),
                    )
                } else {
                    grpcClient.sendEvent(
                        userDeviceEvent,
                        logSuccess = true,
                    )
                }
            }

            is PaywallScreenEvent -> {
                // Paywall events take the user id from sessionProvider only, not from the stored
                // login as the app-open and heartbeat events do.
                val userId = sessionProvider.get()
                val deviceId = deviceInfo.deviceId()
                val openingContext = event.openingContext.name
                // The value converter turns this JSON string into a protobuf Struct before it is
                // set as the paywall configs.
                val paywallJsonDataString = event.paywallJson
                val paywallType = event.paywallType

                val userDeviceEventPayload =
                    UserDeviceEventPayload
                        .newBuilder()
                        .setEventTs(payloadFactory.timestamp())
                        .setUserId(userId)
                        .setDeviceId(deviceId)
                        .setDevicePlatform(Platform.ANDROID)
                        .setDefaultAppVersion()
                        .setAppLocation(payloadFactory.location(DeviceInfo.appLocation()))
                        .setEventContext(EventContext.EVENT_CONTEXT_UNSPECIFIED)
                        .setEventType(UserDeviceEventPayload.EventType.PAYWALL_SCREEN)
                        .setPaywallScreenData(
                            UserDeviceEventPayload.EventData.PaywallScreen
                                .newBuilder()
                                .setPaywallContext(openingContext)
                                .setPaywallConfigs(payloadFactory.valueConverter.jsonObjectToStruct(paywallJsonDataString))
                                .setPaywallType(paywallType)
                                .build(),
                        ).build()

                val userDeviceEvent =
                    Event
                        .newBuilder()
                        .setUserDeviceEventPayload(userDeviceEventPayload)
                        .build()

                grpcClient.sendEvent(
                    userDeviceEvent,
                    logSuccess = true,
                )
            }

            is HeartbeatEvent -> {
                sendHeartbeatEvent(event)
            }
        }
    }

    /**
     * Returns null without any lookup for null or blank ids. For a new id it fetches settings
     * once, keeps only a non-blank business id, and caches the result under that id, null
     * included. So with the users A, A, B the settings are fetched on the first and third calls
     * only, and a failed fetch stays null for A until another id is asked for.
     */
    suspend fun resolveBusinessId(userId: String?): String? {
        if (userId.isNullOrBlank()) {
            return null
        }

        if (cachedBusinessIdKey == userId) {
            return cachedBusinessId
        }

        // getOrNull turns a failed settings result into null, which then passes through the
        // safe-call chain as no business id.
        val settings = userControllerApi.invoke(false).getOrNull()
        val businessId =
            settings
                ?.paymentInfo
                ?.businessInfo
                ?.businessId
                ?.takeIf { it.isNotBlank() }

        // Key and value are stored after the fetch. A lookup that found no business id is
        // remembered in the same way as one that found an id.
        cachedBusinessIdKey = userId
        cachedBusinessId = businessId

        return businessId
    }

    /**
     * Builds an APPLICATION_LAUNCH event that carries no event data and sends it with success
     * logging.
     */
    suspend fun sendAppOpenEvent() {
        // forceRefresh = false uses the signed-in user's current token without renewing it.
        // When none is stored, the session user ID is used instead.
        val user = sessionStore.get(forceRefresh = false).getOrNull()
        val userId = user?.userId ?: sessionProvider.get()
        val deviceId = deviceInfo.deviceId()

        val userDeviceEventPayload =
            UserDeviceEventPayload
                .newBuilder()
                .setEventTs(payloadFactory.timestamp())
                .setUserId(userId)
                .setDeviceId(deviceId)
                .setDevicePlatform(Platform.ANDROID)
                .setDefaultAppVersion()
                .setAppLocation(payloadFactory.location(DeviceInfo.appLocation()))
                .setEventContext(EventContext.EVENT_CONTEXT_UNSPECIFIED)
                .setEventType(UserDeviceEventPayload.EventType.APPLICATION_LAUNCH)
                .build()

        val userDeviceEvent =
            Event
                .newBuilder()
                .setUserDeviceEventPayload(userDeviceEventPayload)
                .build()

        grpcClient.sendEvent(
            userDeviceEvent,
            logSuccess = true,
        )
    }

    /**
     * Sends one HEARTBEAT event that carries the interval in whole seconds and, when one is known,
     * the business id.
     */
    suspend fun sendHeartbeatEvent(event: HeartbeatEvent) {
        val user = sessionStore.get(forceRefresh = false).getOrNull()
        val storedUserId = user?.userId
        val userId = storedUserId ?: sessionProvider.get()
        // The business id is looked up with the stored login id only, not the session fallback.
        // Without a stored login, resolveBusinessId returns null and no business id is set.
        val businessId = resolveBusinessId(storedUserId)
        val deviceId = deviceInfo.deviceId()
        // The conversion truncates: an interval of 90500 ms gives 90 seconds, and anything under
        // 1000 ms gives 0.
        val intervalSeconds = TimeUnit.MILLISECONDS.toSeconds(event.intervalMillis).toInt()

        val userDeviceEventPayload =
            UserDeviceEventPayload
                .newBuilder()
                .setEventTs(payloadFactory.timestamp())
                .setUserId(userId)
                .setDeviceId(deviceId)
                .setDevicePlatform(Platform.ANDROID)
                .setDefaultAppVersion()
                .setAppLocation(payloadFactory.location(DeviceInfo.appLocation()))
                .setEventContext(EventContext.EVENT_CONTEXT_UNSPECIFIED)
                .apply {
                    // resolveBusinessId already drops blank ids, so this check only skips the
                    // setter when it returned null, which leaves the field unset.
                    if (!businessId.isNullOrBlank()) {
                        setBusinessId(businessId)
                    }
                }.setEventType(UserDeviceEventPayload.EventType.HEARTBEAT)
                .setHeartbeatData(
                    UserDeviceEventPayload.EventData.Heartbeat
                        .newBuilder()
                        .setIntervalSeconds(intervalSeconds)
                        .build(),
                ).build()

        // Heartbeat events are sent as non-privileged
        val heartbeatEvent =
            Event
                .newBuilder()
                .setUserDeviceEventPayload(userDeviceEventPayload)
                .build()

        // Heartbeats are the only events here whose success is not logged.
        grpcClient.sendEvent(heartbeatEvent, logSuccess = false)
    }

    /**
     * Sends the given properties as a UserPropertiesPayload for the login that runRequestWithUser
     * passes to userBlock. The other block is empty, so only userBlock sends anything. Unlike
     * trackGrpcEvent, this method does not check the feature toggle, and it sets no ingestion
     * hint.
     */
    suspend fun trackUserDl(properties: Map<String, Any?>) =
        authenticationClient.runRequestWithUser(
            block = { _, _ -> },
            userBlock = { login ->
                val userId = login.userId
                val userPropertiesPayload =
                    UserPropertiesPayload
                        .newBuilder()
                        .setEventTs(payloadFactory.timestamp())
                        .setUserId(userId)
                        .setEventContext(EventContext.EVENT_CONTEXT_UNSPECIFIED)
                        .putAllProperties(payloadFactory.valueConverter.toStruct(properties).fieldsMap)
                        .build()

                grpcClient.sendEvent(
                    Event
                        .newBuilder()
                        .setUserPropertiesPayload(userPropertiesPayload)
                        .build(),
                    logSuccess = true,
                )
            },
        )
}
