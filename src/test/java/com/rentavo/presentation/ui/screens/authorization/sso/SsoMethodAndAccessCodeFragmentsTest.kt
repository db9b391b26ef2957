/*
 * Runs the SSO method selection, access code and SSO email screens inside App under StartRunner,
 * each started on its own through a shared FeatureFragmentHost, whose initial graph checks where
 * the emitted directions lead. The flow context, Login or Signup, goes in through the fragments'
 * arguments and picks the dialog text and the back behaviour. The host types and taps through the
 * Compose semantics tree, and results are read from the view models' state and from the replay
 * caches of their navigation and back events.
 */
package com.rentavo.presentation.ui.screens.authorization.sso

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.ToSsoMethodSelectionFragmentArgs
import unnamed.ToSsoScreen

/**
 * SSO by method from the login: the login's direction opens the method selection, the access code
 * card goes on to the access code screen in the login flow, where a code that is not six digits
 * keeps continue off and a whole one shows that codes are not supported; in the sign-up flow the
 * dialog's sign-up returns to the methods, and the e-mail step's close returns to the start.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SsoMethodAndAccessCodeFragmentsTest {
    /**
     * One host per test instance, closed by stop after each test.
     */
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theAccessCodeMethodTakesSixDigitsAndAnswersNotSupported() {
        // Directions for the method selection, with the login context set in their arguments.
        val fromLogin = ToSsoMethodSelectionFragmentArgs().apply { arguments["context"] = SsoFlowContext.Login }
        val graph = host.initialGraph().apply { navigate(fromLogin) }
        assertEquals(SsoMethodSelectionFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)

        // The same arguments the graph received are handed to the started fragment, so both see
        // the Login context.
        val selection = host.start(SsoMethodSelectionFragment(), (fromLogin as androidx.navigation.NavDirections).arguments, navigation = true)
        host.idleUntil { host.texts(selection).contains("Log in with your organisation") }
        host.tap(selection.requireView(), "Access code")
        host.idleUntil { selection.viewModel.navigationEvents.replayCache.isNotEmpty() }
        val toCode = selection.viewModel.navigationEvents.replayCache.single().content as ToSsoScreen
        // The access code card emits directions to the access code screen that keep the Login
        // context.
        assertEquals(ToSsoScreen(R.id.to_ssoAccessCodeFragment, SsoFlowContext.Login), toCode)
        graph.navigate(toCode)
        assertEquals(SsoAccessCodeFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)

        val code = host.start(SsoAccessCodeFragment(), bundleOf("context" to SsoFlowContext.Login), navigation = true)
        host.idleUntil { host.texts(code).contains("Enter your access code") }
        // Only digits are kept: typing 12a45 leaves 1245, four digits, so Next stays disabled.
        host.type(code.requireView(), "12a45")
        assertEquals("1245", code.viewModel.state.value.code)
        assertTrue(SemanticsProperties.Disabled in host.clickable(code.requireView(), "Next").config)
        // Six digits enable Next, and the tap opens the not-supported dialog with the login flow's
        // text instead of moving on.
        host.type(code.requireView(), "123456")
        host.tap(code.requireView(), "Next")
        assertTrue(code.viewModel.state.value.isNotSupportedDialogVisible)
        assertEquals(R.string.sso_access_code_not_supported_body_login, code.viewModel.state.value.notSupportedBodyRes)
    }

    @Test
    fun inTheSignUpFlowTheDialogsSignUpReturnsToTheMethodsAndTheEmailStepsCloseToTheStart() {
        // Started directly with the Signup context; only the events emitted are checked here.
        val code = host.start(SsoAccessCodeFragment(), bundleOf("context" to SsoFlowContext.Signup), navigation = true)
        host.idleUntil { host.texts(code).contains("Enter your access code") }
        host.type(code.requireView(), "123456")
        host.tap(code.requireView(), "Next")
        // The dialog is a separate window, so its decor view is searched rather than the
        // fragment's view.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The label comes from the signup variant of the call to action, which the Signup context
        // selects.
        host.tap(dialog, code.getString(R.string.sso_access_code_not_supported_cta_signup))
        host.idleUntil { code.viewModel.navigateBackEvents.replayCache.isNotEmpty() }

        val email = host.start(SsoEmailFragment(), bundleOf("context" to SsoFlowContext.Signup), navigation = true)
        host.idleUntil { host.texts(email).contains("Close") }
        host.tap(email.requireView(), "Close")
        host.idleUntil { email.viewModel.navigateBackToEvents.replayCache.isNotEmpty() }
        // Close asks to go back to welcomeFragment, paired with false.
        assertEquals(R.id.welcomeFragment to false, email.viewModel.navigateBackToEvents.replayCache.single().content)
    }
}
