package com.rentavo.presentation.ui.screens.main.settings

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.presentation.ui.screens.onboarding.initial.InitialFragment
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.OnboardingInfoEntity

/**
 * The settings open in the main flow over the app's component with the learner's rows (a free
 * learner's with the plan); log out signs the learner out and shows the initial screen.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {
    private val host = FeatureFragmentHost("""{"userId":"u8","userType":"free","email":"ann@example.com","fullName":"Ann Lee"}""")

    @After fun stop() = host.close()

    @Test
    fun logOutSignsTheLearnerOutAndShowsTheInitialScreen() {
        // MainActivity's nav host on its graph, at the main flow, whose profile opens the settings.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).setPrimaryNavigationFragment(root).commitNow()
        root.navController.graph = root.navController.navInflater.inflate(R.navigation.initial_nav_graph)
            .apply { setStartDestination(R.id.mainFlowHostFragment) }
        fun screens() = root.childFragmentManager.fragments
        host.idleUntil { screens().any { it is MainFlowHostFragment && it.isResumed } }
        val flow = screens().filterIsInstance<MainFlowHostFragment>().single()
        val main = flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment
        main.navController.navigate(R.id.profileFragment)
        main.navController.navigate(R.id.action_fragment_user_profile_to_settingsFragment)
        host.idleUntil { main.childFragmentManager.fragments.any { it is SettingsFragment && it.isResumed } }
        val fragment = main.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()

        val logOut = fragment.getString(R.string.str_btn_log_out)
        host.idleUntil { host.texts(fragment).contains(logOut) }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).contains("Ann Lee"))
        // A free learner's settings offer the plans.
        assertTrue(host.texts(fragment).contains(fragment.getString(R.string.settings_plan)))
        host.tap(fragment.requireView(), logOut)
        val haveAccount = fragment.getString(R.string.initial_have_account)
        host.idleUntil { screens().any { it is InitialFragment && it.isResumed && haveAccount in host.texts(it) } }
        assertNull(FirebaseAuth.getInstance().currentUser)
        val initial = screens().filterIsInstance<InitialFragment>().single()
        assertTrue(host.texts(initial).toString(), haveAccount in host.texts(initial))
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
