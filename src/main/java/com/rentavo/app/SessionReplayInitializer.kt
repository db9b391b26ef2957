/*
 * Reads the context and the user and device ids through the initializer's point cache and session
 * provider, builds a constant replay config, and passes all four to b.a.
 */
package com.rentavo.app

import com.mixpanel.android.mpmetrics.deviceIdProvider
import com.mixpanel.android.mpmetrics.userId
import com.mixpanel.android.sessionreplay.b
import com.mixpanel.android.sessionreplay.models.RemoteSettingsMode
import unnamed.ReplayConfig

internal class SessionReplayInitializer(
    private val holder: AppInitializer
) {
    suspend fun run() {
        val deps = holder.pointCache
        // The provider is queried on each run, and the ids are read from that result at that
        // moment.
        val sessionRepo = deps.sessionProvider.get()
        val context = deps.context
        val userId = sessionRepo.userId
        val deviceId = sessionRepo.deviceIdProvider.getDeviceId()
        // Every argument is a literal, so each call builds the same config.
        val config = ReplayConfig(
            true,
            10L,
            false,
            100.0,
            emptySet(),
            false,
            RemoteSettingsMode.DISABLED
        )
        b.a(context, userId, deviceId, config)
    }
}
