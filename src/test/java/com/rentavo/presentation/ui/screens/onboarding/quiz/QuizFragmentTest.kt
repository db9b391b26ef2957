package com.rentavo.presentation.ui.screens.onboarding.quiz

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The onboarding's quiz step: the flow's direction after the avatar opens it in the onboarding
 * graph; the English type, voice and speed picked are sent and kept by the backend, the avatar's
 * introduction greets the user by name, and continue moves the flow on.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuizFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    @Test
    fun theQuizIsReachedAfterTheAvatarAnsweredAndMovesOn() {
        val gateway = (RuntimeEnvironment.getApplication() as App).component.vocabularyProvider.get() as OnboardingGateway
        // The name step has stored the user's name by now, as it does: into the onboarding info.
        runBlocking { gateway.updateAndGetOnboardingInfo(gateway.fetchOnboardingInfo().getOrThrow().copy(fullName = "Walker")).getOrThrow() }
        val fragment = host.start(QuizFragment(), navigation = true)
        val viewModel = fragment.viewModel
        val graph = host.onboardingGraph().apply { navigate(runBlocking { viewModel.onboardingProgress.resolveNextNavDirection(OnboardingStep.CHOOSE_AVATAR) }) }
        assertEquals(QuizFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)

        val view = fragment.requireView()
        host.idleUntil { host.texts(fragment).contains("British") }
        host.tap(view, "British")
        host.idleUntil { viewModel.selectedEnglishTypeState.value == EnglishType.British && viewModel.pendingEnum == null && SemanticsProperties.Disabled !in host.clickable(view, "Continue").config }
        host.tap(view, "Continue")
        host.idleUntil { host.texts(fragment).contains("Classic") }
        host.tap(view, "Classic")
        host.idleUntil { viewModel.isListening.value && viewModel.pendingEnum == null && SemanticsProperties.Disabled !in host.clickable(view, "Continue").config }
        host.tap(view, "Continue")
        host.idleUntil { host.texts(fragment).contains("Slow") }
        host.tap(view, "Slow")
        host.idleUntil { viewModel.speakingSpeedState.value == SpeakingSpeed.Slow && viewModel.pendingEnum == null && SemanticsProperties.Disabled !in host.clickable(view, "Continue").config }
        host.tap(view, "Continue")
        // The cards' list composes its items as it is measured: a frame's layout runs before they are read.
        val root = generateSequence(listOf<View>(view)) { views -> views.flatMap { v -> (v as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }.flatten().filterIsInstance<RootForTest>().first()
        host.idleUntil { viewModel.introFinishedState.value && root.measureAndLayoutForTest().let { host.texts(fragment).contains("Hi Walker, nice to meet you!") } }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).contains("Hi Walker, nice to meet you!"))

        host.tap(view, "Continue")
        host.idleUntil { viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toAgeGlobal, viewModel.navigationEvents.replayCache.single().content.actionId)
        val kept = runBlocking { gateway.fetchOnboardingInfo().getOrThrow() }
        assertEquals(listOf("british", "classic_british", "slow"), listOf(kept.englishDialect, kept.selectedVoice, kept.voiceSpeed))
    }
}
