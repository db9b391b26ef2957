/*
 * Runs the email sign-in screens inside App under StartRunner, each started on its own through a
 * shared FeatureFragmentHost after its route has been checked on the host's initial navigation
 * graph. Input goes through the Compose semantics tree: type sets a labelled field's text, and the
 * host taps buttons, reads texts and waits with idleUntil for state or events. Navigation is read
 * from the view models' navigationEvents replay cache rather than from the graph, and a test
 * navigates the graph itself when it needs the next screen. Accounts are made and sessions ended
 * beforehand through App's sign-in object, whose suspend calls go through offMain.
 */
package com.rentavo.presentation.ui.screens.authorization

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.domain.entities.LastLoginMethod
import di.FeatureTogglesComponent
import model.BooleanFeature
import model.EnabledFilter
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.authorization.existinguser.ExistingUserLoginFragment
import com.rentavo.presentation.ui.screens.authorization.forgotpassword.ForgotPasswordFragment
import com.rentavo.presentation.ui.screens.authorization.login.LoginFragment
import com.rentavo.presentation.ui.screens.authorization.signup.SignupFragment
import com.rentavo.start.StartRunner
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Sign-up, log-in, the existing user's way back in and the forgotten password, each screen opened
 * as the initial graph opens it under App, the backend's stand-in and the sign-in stand-in keeping
 * the accounts that sign-up makes.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailSignInFragmentsTest {
    /**
     * One host per test instance, closed by stop after each test so no screen or graph carries
     * over.
     */
    private val host = FeatureFragmentHost(null)
    /**
     * Cast to App to reach its components and its string resources.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    @After fun stop() = host.close()

    @Test
    fun signUpKeepsContinueOffForAnInvalidEmailShowsAShortPasswordsErrorAndMakesTheAccount() {
        // The graph only checks where the to_signupFragment action leads; the fragment under test
        // is started separately on the next line.
        val graph = host.initialGraph().apply { navigate(R.id.to_signupFragment) }
        assertEquals(SignupFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)
        val signup = host.start(SignupFragment(), navigation = true)
        // Waits for the Compose screen to show Continue, since type and tap look up nodes in its
        // semantics tree.
        host.idleUntil { host.texts(signup).contains("Continue") }
        type(signup.requireView(), "Email", "new.learner@")
        type(signup.requireView(), "Password", "12345")
        // With new.learner@ as the email, Continue stays disabled even though a password has been
        // typed.
        assertTrue(SemanticsProperties.Disabled in host.clickable(signup.requireView(), "Continue").config)

        type(signup.requireView(), "Email", "new.learner@example.com")
        host.tap(signup.requireView(), "Continue")
        // With a whole email Continue is enabled, so the five-character password 12345 reaches the
        // view model and comes back as a password error instead of an account.
        host.idleUntil { signup.viewModel.state.value.passwordError != null }
        assertEquals(app.getString(R.string.sign_up_invalid_password_msg), signup.viewModel.state.value.passwordError)

        type(signup.requireView(), "Password", "secret123")
        host.tap(signup.requireView(), "Continue")
        // Reading the replay cache sees the event without a collector; single below also fails if
        // more than one navigation was emitted.
        host.idleUntil { signup.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.navOnboardingGraph, signup.viewModel.navigationEvents.replayCache.single().content.actionId)
        // The sign-in instance now holds the account just made as its current user.
        assertEquals("new.learner@example.com", FirebaseAuth.getInstance().currentUser?.email)
        // The onboarding opens alone: its first step has no screen before it (the sign-up's, the dispatch's) to go back to.
        graph.navigate(R.id.navOnboardingGraph)
        graph.navigate(R.id.toLanguagesGlobal)
        assertEquals(null, graph.previousBackStackEntry)
    }

    @Test
    fun withSsoSwitchedOnSignUpsSsoOpensTheBusinesssSignInPage() {
        // SSO Login switched on in the developer options (the feature toggles' store).
        val toggles = (app.featureTogglesComponent as FeatureTogglesComponent).repository
        // The toggle store's suspend calls run off the main thread while the main looper keeps
        // being idled, so the saved toggle is in place before the sign-up screen starts.
        offMain { toggles.setFeatureState(BooleanFeature("sso-login", "SSO Login"), EnabledFilter); toggles.saveChanges() }
        host.initialGraph().navigate(R.id.to_signupFragment)
        val signup = host.start(SignupFragment(), navigation = true)
        val sso = app.getString(R.string.existing_user_login_continue_sso)
        // The SSO button's label comes from resources, so the wait keys on that string rather than
        // a literal.
        host.idleUntil { host.texts(signup).contains(sso) }
        type(signup.requireView(), "Email", "ana@school.example")
        host.tap(signup.requireView(), sso)
        // peekNextStartedActivity leaves the started intent queued, so nextStartedActivity below
        // can still take it.
        host.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The business of the stand-in's sso_businesses, the e-mail as its login hint.
        val page = shadowOf(app).nextStartedActivity.data!!
        assertEquals("/2.1/sso/login", page.path)
        assertEquals("school-1", page.getQueryParameter("school_id"))
        assertEquals("ana@school.example", page.getQueryParameter("login_hint"))
    }

    @Test
    fun logInRefusesAWrongPasswordByTheAccountKeptAtSignUpAndTakesTheRightOne() {
        // The account exists and its session has ended before any screen opens, so the log-in is
        // checked against a kept account.
        signUpAndSignOut("kept.learner@example.com")
        val login = passwordStep(host.initialGraph(), "kept.learner@example.com")
        type(login.requireView(), "Password", "secret999")
        host.tap(login.requireView(), "Log in")
        host.idleUntil { login.viewModel.stateFlow.value.passwordError != null }
        assertEquals(app.getString(R.string.login_invalid_password_msg), login.viewModel.stateFlow.value.passwordError)
        // An empty replay cache shows the wrong password caused no navigation.
        assertTrue(login.viewModel.navigationEvents.replayCache.isEmpty())

        // The same fragment takes the right password, secret123 as set in signUpAndSignOut, and
        // that one navigates to onboarding.
        type(login.requireView(), "Password", "secret123")
        host.tap(login.requireView(), "Log in")
        host.idleUntil { login.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.navOnboardingGraph, login.viewModel.navigationEvents.replayCache.single().content.actionId)
    }

    @Test
    fun anExistingUserWhoseSessionEndedContinuesToTheLogInWithTheEmailFilledIn() {
        signUpAndSignOut("returning.learner@example.com")
        // The graph is moved to the existing-user screen so the directions that screen emits can
        // be navigated from there.
        val graph = host.initialGraph().apply { navigate(R.id.navExistingUserLogin) }
        val existing = host.start(ExistingUserLoginFragment(), navigation = true)
        // Continue is taken once Start has read the last-login hint: the screen's state names its way in.
        host.idleUntil { existing.viewModel.state.value.method == LastLoginMethod.Password && host.texts(existing).contains("Continue with email") }
        assertTrue(host.texts(existing).contains("Welcome back!"))
        host.tap(existing.requireView(), "Continue with email")
        host.idleUntil { existing.viewModel.navigationEvents.replayCache.isNotEmpty() }
        // The cast to NavDirections fails the test if the event is of another kind, and gives
        // access to the arguments passed on below.
        val toLogin = existing.viewModel.navigationEvents.replayCache.single().content as NavDirections
        graph.navigate(toLogin)
        assertEquals(LoginFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)

        // Started with the arguments the existing-user screen chose, from which the login state's
        // email gets filled in.
        val login = host.start(LoginFragment(), toLogin.arguments, navigation = true)
        host.idleUntil { login.viewModel.stateFlow.value.email.isNotEmpty() }
        assertEquals("returning.learner@example.com", login.viewModel.stateFlow.value.email)
    }

    @Test
    fun forgotPasswordKeepsResetOffForAnInvalidEmailAndTheBackendSendsTheLinkOnlyForAKeptAccount() {
        signUpAndSignOut("forgetful.learner@example.com")
        val graph = host.initialGraph()
        val login = passwordStep(graph, "forgetful.learner@example.com")
        host.tap(login.requireView(), "Forgot password?")
        host.idleUntil { login.viewModel.navigationEvents.replayCache.isNotEmpty() }
        // The event's directions are navigated on the same graph to check that they reach
        // ForgotPasswordFragment.
        graph.navigate(login.viewModel.navigationEvents.replayCache.single().content)
        assertEquals(ForgotPasswordFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)

        val forgot = host.start(ForgotPasswordFragment(), navigation = true)
        host.idleUntil { host.texts(forgot).contains("Reset password") }
        host.type(forgot.requireView(), "forgetful.learner@")
        // Waits for the button to turn disabled after the typed text is handled, then asserts it.
        host.idleUntil { SemanticsProperties.Disabled in host.clickable(forgot.requireView(), "Reset password").config }
        assertTrue(SemanticsProperties.Disabled in host.clickable(forgot.requireView(), "Reset password").config)

        // A well-formed address for which no account was made enables Reset password, so the
        // request reaches the backend.
        host.type(forgot.requireView(), "nobody@example.com")
        host.idleUntil { SemanticsProperties.Disabled !in host.clickable(forgot.requireView(), "Reset password").config }
        host.tap(forgot.requireView(), "Reset password")
        host.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The refusal is told in a toast (the backend's status), and no success dialog shows.
        assertEquals("HTTP 404 Client Error", ShadowToast.getTextOfLatestToast())
        assertEquals(false, forgot.viewModel.showResetSuccess.value)

        // The address kept at sign-up is accepted, seen as showResetSuccess turning true.
        host.type(forgot.requireView(), "forgetful.learner@example.com")
        host.idleUntil { SemanticsProperties.Disabled !in host.clickable(forgot.requireView(), "Reset password").config }
        host.tap(forgot.requireView(), "Reset password")
        host.idleUntil { forgot.viewModel.showResetSuccess.value }
        assertTrue(forgot.viewModel.showResetSuccess.value)
    }

    /** The log-in screen as the initial graph opens it, the email typed and continued to the password. */
    private fun passwordStep(graph: NavHostController, email: String): LoginFragment {
        // Each call navigates the given graph to the log-in destination and checks it before
        // starting a fresh LoginFragment.
        graph.navigate(R.id.to_loginFragment)
        assertEquals(LoginFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)
        val login = host.start(LoginFragment(), navigation = true)
        host.idleUntil { host.texts(login).contains("Continue") }
        type(login.requireView(), "Email", email)
        host.tap(login.requireView(), "Continue")
        // Log in appearing marks the move from the email step to the password step.
        host.idleUntil { host.texts(login).contains("Log in") }
        return login
    }

    /**
     * Makes the account through App's own sign-in (as the sign-up screen does), then signs out by
     * the app, which keeps the last-login hint.
     */
    private fun signUpAndSignOut(email: String) {
        // The object comes from App's component; signUp and logout are suspend calls, hence
        // offMain.
        val auth = app.component.reviewProvider.get()
        // getOrThrow makes a failed sign-up or sign-out fail here rather than in a later
        // assertion.
        offMain { auth.signUp(email, "secret123").getOrThrow() }
        offMain { auth.logout(false).getOrThrow() }
    }

    /**
     * Runs the suspend block on a pool thread while the main thread keeps idling its looper until
     * the future completes, so work the block posts to the main looper can still run; get then
     * returns the value or rethrows the block's failure wrapped in an ExecutionException.
     */
    private fun <T> offMain(block: suspend () -> T): T {
        val result = CompletableFuture.supplyAsync { runBlocking { block() } }
        host.idleUntil { result.isDone }
        return result.get()
    }

    /** Types [text] into the text field labelled [label] on [view]'s Compose screen. */
    private fun type(view: View, label: String, text: String) {
        // Walks the view tree level by level: each step replaces the views with all their
        // children, an empty level ends the sequence, and the first RootForTest met is the Compose
        // root nearest the top.
        val root = generateSequence(listOf(view)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<RootForTest>().first()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Advances the main looper by 50 ms so the typed text reaches the screen's state before
        // the next step reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
