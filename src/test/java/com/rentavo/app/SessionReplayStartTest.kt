package com.rentavo.app

import android.os.Looper
import com.rentavo.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** The start hands session replay this install's id while no one is signed in. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionReplayStartTest {
    @Test
    fun theStartFilesRecordingsUnderTheInstallsIdBeforeSignIn() {
        val app = RuntimeEnvironment.getApplication() as App
        val deviceId = app.component.contextModuleProvider.get().anonymousId
        val deadline = System.currentTimeMillis() + 10_000
        fun owners() = ShadowLog.getLogsForTag("SessionReplay").map { it.msg }
        while ("recordings now go to $deviceId" !in owners() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(owners().toString(), "recordings now go to $deviceId" in owners())
    }
}
