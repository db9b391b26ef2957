package com.rentavo.presentation.ui.screens.main.settings

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.featuretoggles.impl.ui.FeatureTogglesFragment
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.presentation.ui.screens.onboarding.initial.InitialFragment
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.OnboardingInfoEntity
import unnamed.ToggleOverrideStore

/**
 * The settings open in the main flow over the app's component with the learner's rows (a free
 * learner's with the plan); log out signs the learner out and shows the initial screen; the
 * version opens the developer options over the main flow.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {
    private val host = FeatureFragmentHost("""{"userId":"u8","userType":"free","email":"ann@example.com","fullName":"Ann Lee"}""")

    @After fun stop() = host.close()

    /** MainActivity's nav host on its graph, at the main flow, whose profile opens the settings. */
    private fun openSettings(host: FeatureFragmentHost = this.host): Pair<NavHostFragment, SettingsFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).setPrimaryNavigationFragment(root).commitNow()
        root.navController.graph = root.navController.navInflater.inflate(R.navigation.initial_nav_graph)
            .apply { setStartDestination(R.id.mainFlowHostFragment) }
        host.idleUntil { root.childFragmentManager.fragments.any { it is MainFlowHostFragment && it.isResumed } }
        val flow = root.childFragmentManager.fragments.filterIsInstance<MainFlowHostFragment>().single()
        val main = flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment
        main.navController.navigate(R.id.profileFragment)
        main.navController.navigate(R.id.action_fragment_user_profile_to_settingsFragment)
        host.idleUntil { main.childFragmentManager.fragments.any { it is SettingsFragment && it.isResumed } }
        return root to main.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    @Test
    fun logOutSignsTheLearnerOutAndShowsTheInitialScreen() {
        val (root, fragment) = openSettings()
        fun screens() = root.childFragmentManager.fragments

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
    fun theVersionOpensTheDeveloperOptionsWhereAToggleIsSwitchedAndBackLeavesThem() {
        // The backend's stand-in, which answers the settings with the app's version, takes the port.
        host.close()
        FeatureFragmentHost().use { host -> versionOpensTheDeveloperOptions(host) }
    }

    private fun versionOpensTheDeveloperOptions(host: FeatureFragmentHost) {
        val (root, fragment) = openSettings(host)
        host.idleUntil { "Version 2.24.2" in host.texts(fragment) }
        assertTrue(host.texts(fragment).toString(), "Version 2.24.2" in host.texts(fragment))
        host.tap(fragment.requireView(), "Version 2.24.2")
        host.idleUntil { root.childFragmentManager.fragments.any { it is FeatureTogglesFragment && it.isResumed } }
        val toggles = root.childFragmentManager.fragments.filterIsInstance<FeatureTogglesFragment>().single()
        host.idleUntil { "SSO Login" in host.texts(toggles) }
        // The last feature's (SSO Login's) Enabled, then Save: the override is kept.
        val enabled = ((toggles.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Enabled" } == true }
        enabled.last().config[SemanticsActions.OnClick].action!!.invoke()
        host.idleUntil { "SSO Login •" in host.texts(toggles) }
        host.tap(toggles.requireView(), "Save")
        val store = (RuntimeEnvironment.getApplication() as App).component.clockProvider.get() as ToggleOverrideStore
        host.idleUntil { runBlocking { store.isEnabled("sso-login") } == true }
        assertEquals(true, runBlocking { store.isEnabled("sso-login") })

        toggles.requireActivity().onBackPressedDispatcher.onBackPressed()
        host.idleUntil { root.childFragmentManager.fragments.any { it is MainFlowHostFragment && it.isResumed } }
        assertEquals(R.id.mainFlowHostFragment, root.navController.currentDestination?.id)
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
