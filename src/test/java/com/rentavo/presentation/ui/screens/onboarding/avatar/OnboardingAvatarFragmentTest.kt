package com.rentavo.presentation.ui.screens.onboarding.avatar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.onboarding.ToOnboardingAvatar
import com.rentavo.start.StartRunner
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.Avatar
import unnamed.AvatarSelection
import unnamed.AvatarsEntity
import unnamed.GallerySelection

/**
 * The onboarding's avatar step: its direction opens the avatar screen in the onboarding graph, which
 * opens over the app's component with the backend's avatars; a picked one is sent and the flow moves on.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingAvatarFragmentTest {
    private val host = FeatureFragmentHost(
        """{"avatars":[{"imageUrl":"http://127.0.0.1:9/a1.png","fileName":"a1","gender":"female"},{"fileName":"a2","gender":"male"}]}""",
    )

    @After fun stop() = host.close()

    @Test
    fun theAvatarStepShowsTheBackendsAvatarsAndAPickedOneIsSentAndTheFlowMovesOn() {
        // The step's direction, in the onboarding graph, opens the avatar screen with the avatars as "source".
        val graph = host.onboardingGraph()
        graph.navigate(ToOnboardingAvatar(Json.encodeToString(AvatarsEntity.serializer(), AvatarsEntity(listOf(Avatar("a1"))))))
        assertEquals(OnboardingAvatarFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)
        val arguments = graph.currentBackStackEntry!!.arguments!!

        val fragment = host.start(OnboardingAvatarFragment(), arguments, navigation = true)
        host.idleUntil { fragment.viewModel.optionsState.value.size == 2 && host.texts(fragment).contains("2") }
        assertEquals(listOf("a1", "a2"), fragment.viewModel.optionsState.value.map { it.id })
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("Let's set up your profile picture", "1", "2")))

        // Next waits for a pick.
        assertTrue(SemanticsProperties.Disabled in host.clickable(fragment.requireView(), "Next").config)
        host.tap(fragment.requireView(), "1")
        assertEquals(AvatarSelection(fragment.viewModel.optionsState.value[0]), fragment.viewModel.selectedPictureState.value)
        host.idleUntil { SemanticsProperties.Disabled !in host.clickable(fragment.requireView(), "Next").config }
        host.tap(fragment.requireView(), "Next")
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertTrue(host.requests.toString(), host.requests.any { "PUT" in it && "/avatars/a1" in it })
        // The default onboarding goes on from the avatar to the quiz.
        assertEquals(R.id.toQuizGlobal, fragment.viewModel.navigationEvents.replayCache.single().content.actionId)
    }

    @Test
    fun theOwnPictureComesFromTheSourceDialogsGalleryAndItsDeleteDropsIt() {
        val fragment = host.start(OnboardingAvatarFragment(), ToOnboardingAvatar("{}").arguments, navigation = true)
        host.idleUntil { host.texts(fragment).contains("+ Add your photo") }
        host.tap(fragment.requireView(), "+ Add your photo")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        host.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Gallery")

        // The device's picker answers with an image: it is the picked picture, and next opens.
        val activity = fragment.requireActivity()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val image = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(image))
        host.idleUntil { SemanticsProperties.Disabled !in host.clickable(fragment.requireView(), "Add your photo").config }
        assertEquals(GallerySelection(image), fragment.viewModel.selectedPictureState.value)
        assertTrue(SemanticsProperties.Disabled !in host.clickable(fragment.requireView(), "Next").config)

        host.tap(fragment.requireView(), "Add your photo")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        host.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        assertEquals(null, fragment.viewModel.selectedPictureState.value)
    }
}
