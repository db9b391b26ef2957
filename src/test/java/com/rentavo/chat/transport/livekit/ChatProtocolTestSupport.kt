/*
 * Builds a ChatMessageProcessor for the LiveKit tests, wired the same way as in the processor
 * tests and taking only the Json from the caller. The file store and analytics use the Robolectric
 * application, the first analytics argument throws if asked for, the device id lambdas return a
 * fixed value, the last analytics callback does nothing, and the coachmark debug-routing toggle
 * reports off.
 */
package com.rentavo.chat.transport.livekit

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.chat.protocol.ChatMessageProcessor
import com.rentavo.domain.feature_toggles.IChatCoachmarkDebugRoutingFeature
import javax.inject.Provider
import kotlinx.serialization.json.Json
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import unnamed.StudentTranscriptionDto

/** The chat protocol as the app joins it, for the LiveKit tests (under Robolectric). */
object ChatProtocolTestSupport {
    /**
     * Each call returns a new processor; the transport test builds one and hands that same
     * instance to both its codec and its handler.
     */
    fun processor(json: Json): ChatMessageProcessor {
        val app = RuntimeEnvironment.getApplication()
        return ChatMessageProcessor(
            json,
            Base64FileStore(app),
            StudentTranscriptionDto.serializer(),
            TurnaroundTimeTracker(
                AnalyticsImpl(
                    Provider { error("no Mixpanel in this test") },
                    FirebaseAnalytics.getInstance(app),
                    { "device-1" },
                    AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" },
                    { _, _ -> },
                ),
                Timber.Forest,
            ),
            object : IChatCoachmarkDebugRoutingFeature { override suspend fun isEnabled() = false },
        )
    }
}
