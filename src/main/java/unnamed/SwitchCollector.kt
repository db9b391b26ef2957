/*
 * Implements one FlowCollector whose behaviour is fixed by a byte tag given at construction, so a
 * single class can serve many collection sites. emit casts the shared target and each emitted
 * value to the types its tag expects and hands the value on: it writes bytes to a stream, updates
 * state holders, mirrors interaction events into a list, trims a buffer, or routes one-shot UI
 * events to fragments and the main activity. A target or value of the wrong type fails with
 * ClassCastException. Any tag outside 0 to 28 falls through to the playback branch.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.sessions.SharedSessionRepositoryImpl.NotificationType
import com.rentavo.app.R
import com.rentavo.avatar.integration.core.impl.MlAvatarSession
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import com.rentavo.chat.transport.livekit.LiveKitTransport
import com.rentavo.media.playback.isEnded
import com.rentavo.presentation.features.chat.ChatSessionCoordinator
import com.rentavo.presentation.features.chat.HandsFreeController
import com.rentavo.presentation.features.chat.PlaybackProgressCollector
import com.rentavo.presentation.features.support.SupportFragment
import com.rentavo.presentation.player.PlayerStateHolder
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.screens.authorization.existinguser.ExistingUserLoginFragment
import com.rentavo.presentation.ui.screens.authorization.login.LoginFragment
import com.rentavo.presentation.ui.screens.authorization.signup.SignupFragment
import com.rentavo.presentation.ui.screens.authorization.sso.SsoEmailFragment
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragment
import com.rentavo.presentation.ui.screens.onboarding.marketingConsent.MarketingConsentFragment
import com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentFragment
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallFragment
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansFragment
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.TrialFragment
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.FlowCollector

// Shared flow collector: the tag selects how an emitted value is handed to the target.
class SwitchCollector(val target: Any?, val tag: Byte) : FlowCollector<Any?> {
    /**
     * Needed because several branches cast to generic types that cannot be checked at runtime,
     * such as SnapshotStateList<InteractionEvent>, the function type and
     * ConsumableEvent<ConsentLink>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Widening the byte lets the branches match int literals. Negative tags, and tags above
        // 28, reach the final else branch, which expects a PlaybackEvent and a PlayerStateHolder.
        when (tag.toInt()) {
            // The emitted value is ignored. The IME sync request is made only on API level 34 or
            // higher and does nothing on older devices.
            0 -> { val pe = target as TaggedHolder3; if (Build.VERSION.SDK_INT >= 34) InputMethodCompat.requestImeSync(pe.getInputMethodManager(), pe.primary as View) }
            // Each emitted chunk is appended in arrival order. The value must be a non-null
            // ByteArray.
            1 -> (target as ByteArrayOutputStream).write(value as ByteArray)
            2 -> (target as AvatarEngineImpl).renderStats.value = value as RenderStats
            // A non-null bitmap gets a fresh BitmapImage wrapper, which is never identical to the
            // stored value, so it is always written. A null value is written only when the holder
            // currently has an image.
            3 -> { val s = target as ValueHolder; val n = (value as Bitmap?)?.let { BitmapImage(it) }; if (s.value !== n) s.value = n }
            4 -> {
                // Keeps the list equal to the interactions still in progress. Start events are
                // added, and end events remove the start object they carry. For example,
                // PressStarted p is added, and PressReleased(press = p) removes that same p. Null
                // and other event types leave the list unchanged.
                val interaction = value as InteractionEvent?
                val l = target as SnapshotStateList<InteractionEvent>
                when (interaction) {
                    is FocusGained -> l.add(interaction)
                    is FocusLost -> l.remove(interaction.focus)
                    is HoverStarted -> l.add(interaction)
                    is HoverEnded -> l.remove(interaction.enter)
                    is PressStarted -> l.add(interaction)
                    is PressReleased -> l.remove(interaction.press)
                    is PressCancelled -> l.remove(interaction.press)
                    else -> Unit
                }
            }
            // The value is passed to the callback exactly as emitted, including null.
            5 -> (target as (Any?) -> Unit).invoke(value)
            // The session is replaced only if auto restart is allowed and the timed-out token is
            // still current, or no session is active. A timeout from a session that has already
            // been replaced therefore does nothing.
            6 -> { val sessionToken = value as JobToken; val c = target as ChatSessionCoordinator; val allowed = c.isAutoRestartAllowed(); val activeToken = (c.transport as LiveKitTransport).sessionContext(); if (allowed && (activeToken == null || activeToken == sessionToken)) { Logger.w("VAD acknowledgement timed out; replacing the session"); c.mainDelegate.handlePendingRecordingStart(null) } }
            // Re-reads the data only while the cache has not reached its final state.
            7 -> { val d = target as androidx.datastore.core.e; if (d.h.m() !is FinalState) d.g(true) }
            8 -> {
                val fragment = target as ExistingUserLoginFragment
                // The event is consumed before the branch is chosen. SignInAction starts the
                // Google sign-in intent through the fragment's result launcher. OpenUrlAction
                // opens a custom tab. Null is ignored, and any other action goes to
                // unexpectedBranch.
                when (val action = (value as ConsumableEvent<*>).consume()) {
                    SignInAction -> {
                        val launcher = fragment.activityResultLauncher
                        val provider = fragment.googleSignInClientProvider
                        val context = provider.context
                        val options = provider.options
                        // Throws before the sign-in client is built if the provider has no
                        // options.
                        Checks.checkNotNull(options)
                        launcher.launch(GoogleAuthClient(context, null, SignInApis.GOOGLE_SIGN_IN_API, options, ApiSettings(StatusMapper(7), Looper.getMainLooper())).signInIntent())
                    }
                    is OpenUrlAction -> {
                        // The launch result is reported back to the view model so it can react to
                        // whether the tab opened.
                        val launchResult = fragment.customTabsLauncher.launch(fragment.requireActivity(), action.url)
                        fragment.viewModel.onIntent(CustomTabLaunched(launchResult))
                    }
                    else -> if (action != null) { ErrorUtils.unexpectedBranch(); return }
                }
            }
            9 -> (target as AvatarFileGatewayImpl).events.send(value)
            10 -> { val progress = value as PlaybackProgress; val holder = target as PlaybackProgressCollector; holder.playbackSink.collect(ChatMarker.of(progress.position), holder.messageKey) }
            // Same flow as tag 8, but for the login screen with its own action and intent types.
            11 -> {
                val fragment = target as LoginFragment
                when (val action = (value as ConsumableEvent<*>).consume()) {
                    AuthAction -> {
                        val launcher = fragment.activityResultLauncher
                        val provider = fragment.googleSignInClientProvider
                        val context = provider.context
                        val options = provider.options
                        Checks.checkNotNull(options)
                        launcher.launch(GoogleAuthClient(context, null, SignInApis.GOOGLE_SIGN_IN_API, options, ApiSettings(StatusMapper(7), Looper.getMainLooper())).signInIntent())
                    }
                    is LoginOpenUrlAction -> {
                        val launchResult = fragment.customTabsLauncher.launch(fragment.requireActivity(), action.url)
                        fragment.viewModel.onIntent(LoginCustomTabLaunched(launchResult))
                    }
                    else -> if (action != null) { ErrorUtils.unexpectedBranch(); return }
                }
            }
            12 -> {
                val owner = target as MainActivity
                // A null from consume() ends handling here. Only non-null actions that no branch
                // matches reach unexpectedBranch.
                val action = (value as ConsumableEvent<*>).consume() ?: return
                when (action) {
                    NavigateHomeAction -> {
                        // The current destination is captured only so it can be logged.
                        val currentDestination = owner.navController().impl.currentDestination
                        val previous = if (currentDestination != null) destinationLabel(currentDestination) else null
                        // Picks the first controller whose back stack holds the home screen.
                        val controller = collectNavControllers(owner, owner.navController()).firstOrNull { candidate ->
                            runCatching { candidate.impl.backStackEntry(R.id.fragment_home) }.map { true }.getOrDefault(false)
                        }
                        // backStackEntry throws when home is absent, and runCatching turns that
                        // into false. A null controller therefore means no candidate holds home,
                        // and the request is only logged.
                        if (controller == null) {
                            Logger.d("no NavController can pop to home, currentDestination=$previous")
                        } else {
                            val impl = controller.impl
                            // Pops down to home while keeping it (inclusive is false). Because of
                            // &&, notifyDestinationChanged runs only when the pop succeeded. The
                            // combined result is used only for logging.
                            val result = impl.popUpTo(R.id.fragment_home, false, false) && impl.notifyDestinationChanged()
                            Logger.d("Navigate to home: result=$result, previousDestination=$previous")
                        }
                    }
                    is NavigateLessonAction -> { val navId = if (action.isMain) R.id.action_global_to_main else R.id.action_global_to_onboarding; owner.navController().navigate(navId, null, null) }
                    // Welcome and logout, on the next line, navigate with the same global action
                    // id.
                    NavigateWelcomeAction -> { val navId = R.id.action_global_navigate_to_welcome_after_logout; owner.navController().navigate(navId, null, null) }
                    NavigateLogoutAction -> { val navId = R.id.action_global_navigate_to_welcome_after_logout; owner.navController().navigate(navId, null, null) }
                    // The deep link is first checked against the graph. If the current graph has
                    // no match, the request is logged and ignored.
                    NavigateAvatarLabAction -> {
                        val deepLink = Uri.parse("sampleapp://avatar-lab")
                        val request = DeepLinkRequest(deepLink, null, null, 27)
                        // A second request with the same arguments is built and used for the
                        // actual navigation.
                        if (owner.navController().impl.graph.findDeepLinkMatch(request) != null) {
                            val impl = owner.navController().impl
                            val navRequest = DeepLinkRequest(deepLink, null, null, 27)
                            val controller = impl.controller
                            // With no root graph set, an error naming the request and controller
                            // is raised through throwFormatted.
                            if (impl.rootGraph == null) {
                                ErrorMessages.throwFormatted(46, "Cannot navigate to ", navRequest, ". Navigation graph has not been set for NavController ", controller)
                                return
                            }
                            val graph = impl.activeGraph()
                            val match = graph.findDeepLinkMatchIn(navRequest, graph)
                            if (match == null) {
                                StringErrors.throwAppended(StringBuilder("Navigation destination that matches request ").append(navRequest), " cannot be found in the navigation graph ", impl.rootGraph)
                                return
                            }
                            val destination = match.destination
                            // The destination's default arguments are merged with those parsed
                            // from the link. A null result becomes an empty bundle, so the
                            // deep-link intent can still be attached.
                            var bundle = destination.withDefaultArguments(match.arguments)
                            if (bundle == null) {
                                kotlin.collections.b.c()
                                bundle = BundleUtils.bundleOf()
                            }
                            val intent = Intent()
                            intent.setDataAndType(deepLink, null)
                            intent.setAction(null)
                            // Stores an intent carrying the link under the Navigation library's
                            // deep-link intent key, so the destination can read what opened it.
                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                            impl.navigate(destination, bundle, null)
                        } else {
                            Logger.d("Avatar Lab deep link requested but not present in this build's nav graph; ignoring")
                        }
                    }
                    else -> { ErrorUtils.unexpectedBranch(); return }
                }
            }
            // The profile tab's menu title is replaced by each emitted string.
            13 -> (target as BottomNavigationView).menu.findItem(R.id.fragment_user_profile).title = value as String
            14 -> openLinkFromFragment(target as MarketingConsentFragment, value as String)
            // StreamingStarted becomes Speaking with its flag. StreamingFailed without a reason
            // becomes Failed("session failed"). Idle is ignored, and any other event goes to
            // unexpectedBranch.
            15 -> { val a0 = value as StreamingEvent; val session = target as MlAvatarSession; when (a0) { is StreamingStarted -> session.updateState(Speaking(a0.isSpeaking)); is StreamingFailed -> session.updateState(Failed(a0.reason ?: "session failed")); Idle -> Unit; else -> { ErrorUtils.unexpectedBranch(); return } } }
            // Any Number is accepted and converted to Float before it is passed on.
            16 -> (target as androidx.compose.ui.platform.t).c.i((value as Number).toFloat())
            // Only a non-null consumed link opens its URL.
            17 -> { val link = (value as ConsumableEvent<ConsentLink>).consume(); if (link != null) openLinkFromFragment(target as ParentalConsentFragment, link.url) }
            // PaywallReady closes the screen with true, and null is ignored. Tags 27 and 28 follow
            // the same pattern for the trial screens.
            18 -> { val fragment = target as PaywallFragment; when ((value as ConsumableEvent<*>).consume()) { PaywallReady -> fragment.closeScreen(true); null -> Unit; else -> { ErrorUtils.unexpectedBranch(); return } } }
            // Drops the oldest entries until totalSize is no more than totalRequired plus
            // baseSize, or the queue is empty. For example, with required 100, base 20 and total
            // 150, entries are removed until the total is 120 or less. B is locked first, then the
            // buffer.
            19 -> { val totalRequired = (value as Number).toLong(); val room = target as io.livekit.android.room.d; synchronized(room.B) { val buffer = room.D; synchronized(buffer) { while (!buffer.queue.isEmpty() && buffer.totalSize > totalRequired + buffer.baseSize) buffer.removeOldest() } } }
            20 -> {
                val event = value as TrackStreamStateEvent?
                if (event != null) {
                    val track = target as io.livekit.android.room.track.c
                    // Nothing happens when the event is null, the participant reference is empty,
                    // or the participant has no entry for the event's track sid.
                    val participant = track.participantRef.get() as io.livekit.android.room.participant.b?
                    if (participant != null && participant.d()[event.track.sid] != null) {
                        participant.d.a(StreamEvent(participant), participant.c)
                    }
                }
            }
            // The value is cast only to check its type. The capture gate is released first, and
            // then manualFallback is updated with true.
            21 -> { value as VadOnAck; Logger.w("Backend cannot provide VAD; hands-free falls back to manual for this session"); val c = target as HandsFreeController; c.captureGate.release(); val disabled = c.state.manualFallback; disabled.j(null, true) }
            22 -> openLinkFromFragment(target as SettingsFragment, value as String)
            // The latest session data is stored first. If j is set, it is cleared before b() is
            // called. Then e receives the session id with GENERAL.
            23 -> { val sessionData = value as SessionData2; val repository = target as com.google.firebase.sessions.d; repository.h = sessionData; if (repository.j) { repository.j = false; repository.b() }; repository.e(sessionData.sessionDetails.sessionId, NotificationType.GENERAL) }
            24 -> {
                val fragment = target as SignupFragment
                // Only a non-null consumed action opens the login URL. The launch result goes back
                // to the view model.
                val action = (value as ConsumableEvent<LoginUrlAction>).consume()
                if (action != null) {
                    val launchResult = fragment.customTabsLauncher.launch(fragment.requireActivity(), action.loginUrl)
                    fragment.viewModel.onIntent(SignupCustomTabLaunched(launchResult))
                } else if (action != null) {
                    ErrorUtils.unexpectedBranch()
                    return
                }
            }
            // A null action returns early. Otherwise the SSO login URL opens in a custom tab, and
            // the result is reported back.
            25 -> { val action = (value as ConsumableEvent<SsoLoginUrlAction>).consume() ?: return; val fragment = target as SsoEmailFragment; val launchResult = fragment.customTabsLauncher.launch(fragment.requireActivity(), action.loginUrl); fragment.viewModel.onIntent(SsoCustomTabLaunched(launchResult)) }
            // The feedback text is sent together with the fragment's host activity, so
            // requireActivity throws if the fragment is detached.
            26 -> { val feedbackText = value as String; val host = (target as SupportFragment).requireActivity(); sendFeedbackEmail(host, feedbackText) }
            27 -> { val fragment = target as TrialFragment; when ((value as ConsumableEvent<*>).consume()) { TrialReady -> fragment.closeScreen(true); null -> Unit; else -> { ErrorUtils.unexpectedBranch(); return } } }
            28 -> { val fragment = target as TrialPlansFragment; when ((value as ConsumableEvent<*>).consume()) { TrialPlansReady -> fragment.closeScreen(true); null -> Unit; else -> { ErrorUtils.unexpectedBranch(); return } } }
            else -> { val v = value as PlaybackEvent; if (!isEnded(v)) (target as PlayerStateHolder).currentEvent.j(null, v) }
        }
    }
}
