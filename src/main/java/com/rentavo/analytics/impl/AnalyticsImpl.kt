package com.rentavo.analytics.impl

import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The app's analytics: events and user properties go to Mixpanel and Firebase (AppsFlyer events
 * only to AppsFlyer) and, through [gateway], to the backend. Calls return at once; the work runs
 * on [scope] once the start-up clean-up ([initAnalytics]) has finished, one call after another in
 * the order they were made.
 */
class AnalyticsImpl @JvmOverloads constructor(
    private val mixpanel: Provider<MixpanelAPI>,
    internal val firebaseAnalytics: FirebaseAnalytics,
    internal val userRepository: DeviceIdProvider,
    internal val appsFlyerConfig: AppsFlyerConfig,
    internal val gateway: AnalyticsGateway,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + BackgroundDispatcher),
) {
    /** Completed when [initAnalytics] is done; tracking and user properties wait for it. */
    internal val pendingEvents = CompletableDeferred<Unit>()

    init {
        scope.launch { initAnalytics() }
    }

    internal fun currentState(): MixpanelAPI = mixpanel.get()

    fun trackEvent(event: AnalyticsEvent, properties: Map<String, Any?>?) {
        scope.launch { trackEventLaunch(event, properties) }
    }

    fun trackEventWithoutMap(event: AnalyticsEvent) = trackEvent(event, null)

    /** A null value removes the property. */
    fun setUserProperty(name: String, value: String?) {
        scope.launch { setUserPropertyLaunch(name, value) }
    }

    fun sendAsync(block: suspend () -> Unit) {
        scope.launch { sendAsyncLaunch(block) }
    }

    fun flush() = flushBody()
}

/** The analytics' own background thread: their work runs on it one piece at a time, in order. */
internal val BackgroundDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

/** Supplies the id of this device. */
fun interface DeviceIdProvider {
    fun deviceId(): String
}

/** The backend side of analytics: receives every event that is not an AppsFlyer event. */
fun interface AnalyticsGateway {
    fun track(event: AnalyticsEvent, properties: Map<String, Any?>)
}

internal fun MixpanelAPI.trackEventToMixpanel(name: String, properties: JSONObject) = track(name, properties)

internal fun MixpanelAPI.identifyUser(distinctId: String?, usePeople: Boolean) = identify(distinctId, usePeople)

/** Forgets the identified user: Mixpanel goes back to a new anonymous distinct id. */
internal fun MixpanelAPI.clearIdentity() = reset()
