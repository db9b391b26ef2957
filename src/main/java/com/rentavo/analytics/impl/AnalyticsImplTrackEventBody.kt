/*
 * Builds the property map for one event, applies identity side effects for login and logout, then
 * dispatches the event. For login it identifies the user in Mixpanel, registers email and device
 * id once, points ScreenRecorder at the new distinct id, and sets AppsFlyer's customer id and
 * email. Logout clears identity and super properties and resets AppsFlyer to the device id. Events
 * marked AppsFlyerEvent go only to AppsFlyer; all others go to Mixpanel, Firebase and the gateway.
 */
package com.rentavo.analytics.impl

import com.rentavo.analytics.AnalyticsEvent
import unnamed.AnalyticsEventWithLoginMethod
import unnamed.AppsFlyerEvent
import unnamed.IdentityEvent
import timber.log.Timber
import unnamed.LogoutSuccess
import unnamed.ScreenRecorder
import unnamed.UserIdentifiedEvent
import unnamed.UserLoginEvent

internal suspend fun AnalyticsImpl.trackEventBody(event: AnalyticsEvent, properties: Map<String, Any?>?) {
    val baseProperties = properties.orEmpty()
    val eventProperties = event.properties.orEmpty()
    // Later maps win on duplicate keys: caller {"a":1,"platform":"ios"} plus event {"a":2} gives
    // {"a":2,"platform":"android"}.
    val eventMapWithPlatform: MutableMap<String, Any?> = (baseProperties + eventProperties + ("platform" to "android")).toMutableMap()
    if (event is AnalyticsEventWithLoginMethod) {
        // Overwrites any current_device_id already supplied in the properties.
        val currentUserId = userRepository.deviceId()
        eventMapWithPlatform += "current_device_id" to currentUserId
    }
    when (event) {
        is IdentityEvent -> {
            when (event) {
                is UserLoginEvent -> {
                    val userId = event.userId
                    val userEmail = event.email
                    val currentDeviceId = userRepository.deviceId()
                    // The distinct id is logged before identifyUser changes it.
                    Timber.d("Identify user on mixpanel, userId: $userId, anonymous: ${currentState().getDistinctId()}")
                    currentState().identifyUser(userId, true)
                    currentState().getPeople().setOnce("email", userEmail)
                    val usersProperties = mapOf(
                        "email" to userEmail,
                        "current_device_id" to currentDeviceId,
                    )
                    sendAsync {
                        registerToMixPanelOnceBody(usersProperties,)
                    }
                    // Read after identifyUser, so the session follows the identified id.
                    ScreenRecorder.setCurrentSession(currentState().getDistinctId())
                    Timber.i("Identified user: $userId, email: $userEmail")
                    // Tracks a separate UserIdentifiedEvent with the login event's
                    // properties.
                    trackEvent(UserIdentifiedEvent(), event.properties)
                    // Falls back to the device id when the login event carries no user id.
                    appsFlyerConfig.appsFlyerLib.setCustomerUserId(event.userId ?: appsFlyerConfig.deviceIdProvider.deviceId())
                    appsFlyerConfig.appsFlyerLib.setAdditionalData(mapOf("email" to event.email))
                }
                is LogoutSuccess -> {
                    // Logout also drops every super property, including the email registered at
                    // login.
                    currentState().clearIdentity()
                    currentState().clearSuperProperties()
                    ScreenRecorder.setCurrentSession(currentState().getDistinctId())
                    appsFlyerConfig.appsFlyerLib.setCustomerUserId(appsFlyerConfig.deviceIdProvider.deviceId())
                    appsFlyerConfig.appsFlyerLib.setAdditionalData(mapOf("email" to ""))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    // Identity side effects above still run for nameless events; only sending is skipped.
    if (event.name.isEmpty()) return
    // user id and e-mail are left out of the log line
    val sanitizedProperties = eventMapWithPlatform.filterKeys { it !in listOf("user_id", "email") }
    Timber.d("Sending analytics event: ${event.name}, properties: $sanitizedProperties")
    val sendToAppsFlyer = event is AppsFlyerEvent
    if (sendToAppsFlyer) {
        sendAsync {
            sendToAppsFlyerBody(event, eventMapWithPlatform)
        }
    } else {
        sendAsync {
            sendToMixpanelBody(event.name, eventMapWithPlatform)
        }
        sendAsync {
            sendToFirebaseBody(event.name, eventMapWithPlatform)
        }
        // The gateway is called directly here, not wrapped in sendAsync like the other
        // destinations.
        gateway.track(event, eventMapWithPlatform)
    }
}
