package com.rentavo.presentation.ui.screens.main.settings

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings open over the app's component with the learner's rows (a free learner's with the plan); log out signs the learner out. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {
    private val host = FeatureFragmentHost("""{"userId":"u8","userType":"free","email":"ann@example.com","fullName":"Ann Lee"}""")

    @After fun stop() = host.close()

    @Test
    fun logOutSignsTheLearnerOut() {
        val fragment = host.start(SettingsFragment(), navigation = true)
        val logOut = fragment.getString(R.string.str_btn_log_out)
        host.idleUntil { host.texts(fragment).contains(logOut) }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).contains("Ann Lee"))
        // A free learner's settings offer the plans.
        assertTrue(host.texts(fragment).contains(fragment.getString(R.string.settings_plan)))
        host.tap(fragment.requireView(), logOut)
        host.idleUntil { FirebaseAuth.getInstance().currentUser == null }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
