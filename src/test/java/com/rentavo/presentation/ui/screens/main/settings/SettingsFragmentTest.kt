package com.rentavo.presentation.ui.screens.main.settings

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.OnboardingInfoEntity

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

    @Test
    fun rowsShowTheOnboardingAnswers() {
        // The answers are kept by the backend's stand-in, which takes the port.
        host.close()
        FeatureFragmentHost().use { backend ->
            val app = RuntimeEnvironment.getApplication() as App
            runBlocking {
                // As the onboarding sends them: the level kept with its answers, the goal and interest on their steps, then the finish.
                (app.component.localDataManagerProvider.get() as AppDataStore).updateOnboardingInfo(OnboardingInfoEntity(selfEvalLevel = "beginner_lvl2"))
                app.component.createUserGateway().apply { updateUserGoals(listOf("user_goal_id_3"), 0); updateUserInterests(listOf("music"), 0) }
                (app.component.vocabularyProvider.get() as OnboardingGateway).finishOnboarding()
            }
            val fragment = backend.start(SettingsFragment(), navigation = true)
            backend.idleUntil { "Travel" in backend.texts(fragment) }
            val texts = backend.texts(fragment)
            assertTrue(texts.toString(), texts.containsAll(listOf("Beginner, level 2", "Travel", "Music", "Version 2.24.2")))
        }
    }
}
