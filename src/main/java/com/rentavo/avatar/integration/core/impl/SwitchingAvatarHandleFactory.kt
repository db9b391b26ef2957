/*
 * Builds the avatar handle for a chat turn, choosing between an ML-driven avatar and a
 * viseme-driven one. createHandle asks the selection guard for a kind, reports that choice to
 * analytics, then tries to prepare an ML session and falls back to a viseme session when the ML
 * path yields no handle. Each published handle is recorded with its kind in a weak map, so isStale
 * can later compare it with the selection's current peek.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.app.R
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.avatar.integration.core.impl.selection.ActiveAvatarProvider
import com.rentavo.avatar.integration.core.impl.selection.AvatarKind
import com.rentavo.avatar.integration.core.impl.selection.AvatarSelection
import com.rentavo.avatar.integration.core.impl.selection.AvatarSelectionReason as Reason
import com.rentavo.avatar.integration.core.impl.selection.MlAvatarFallbackStoreImpl
import com.rentavo.avatar.integration.core.impl.selection.MlWorkGuard
import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import java.util.Collections
import java.util.WeakHashMap
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.AudioPlaybackDependencies
import unnamed.AvatarFallbackEvent
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.AvatarMlOverlay
import unnamed.AvatarSelectedEvent
import unnamed.ChatScope
import unnamed.PrepareFailed
import unnamed.FailedResult
import unnamed.MlSessionDependencies
import unnamed.Ready
import unnamed.TeardownPending
import unnamed.Timeout
import unnamed.VisemeRenderer

internal class SwitchingAvatarHandleFactory(
	private val selector: MlAvatarFallbackStoreImpl,
	private val mlProvider: Provider<MlSessionDependencies>,
	private val visemeProvider: Provider<AudioPlaybackDependencies>,
	private val analytics: AnalyticsImpl,
	private val mlSelection: MlWorkGuard,
	private val visemeSelection: ActiveAvatarProvider,
) : AvatarHandleFactory {

	/**
	 * Weak keys mean the map never keeps a handle alive on its own, and the synchronized wrapper
	 * lets the map be read and written from different coroutines.
	 */
	private val handles = Collections.synchronizedMap(WeakHashMap<AvatarHandle, AvatarKind>())

	override suspend fun createHandle(scope: ChatScope, surface: AvatarSurface): AvatarHandle? {
		// A null selection is treated as Visemes with reason ModelsNotReady and no model set, so
		// the ML branch below is skipped.
		val decision = mlSelection.selectAvatarKind(surface)
			?: AvatarSelection(AvatarKind.Visemes, Reason.ModelsNotReady, null)
		val targetKind = decision.kind
		val targetModelSetId = decision.modelSetId
		analytics.trackEvent(
			AvatarSelectedEvent(
				impl = targetKind.name.lowercase(),
				reason = when (decision.reason) {
					Reason.DebugOverride -> "debug_override"
					Reason.StickyFallback -> "sticky_fallback"
					Reason.TemporaryFallback -> "temporary_fallback"
					Reason.ProcessFallback -> "process_fallback"
					Reason.RolloutDisabled -> "rollout_disabled"
					Reason.DeviceAbi -> "device_abi"
					Reason.DeviceRam -> "device_ram"
					Reason.ModelsNotReady -> "models_not_ready"
					Reason.GatePass -> "gate_pass"
				},
				modelSetId = targetModelSetId.orEmpty(),
				surface = surface.kind,
			),
			null,
		)
		// Both the ML kind and a model set id are needed; an Ml decision without an id goes
		// straight to the viseme path.
		if (decision.kind == AvatarKind.Ml && targetModelSetId != null) {
			// A null result (failed, timed-out or teardown-pending prepare) falls through to the
			// viseme path below.
			resolveMl(scope, targetModelSetId, surface)?.let {
				handles[it] = AvatarKind.Ml
				return it
			}
		}
		val deps = visemeProvider.get()
		val driver = deps.visemesSynchronizerProvider.get() as VisemesSynchronizerImpl
		val readiness = VisemeReadiness(driver, scope, deps.audioSession)
		val session = VisemeAvatarSession(readiness, driver, deps.useCase, deps.playbackController, scope)
		// Stays false until the handle is stored, so any throw or cancellation before that point
		// lets the finally block stop the session.
		var published = false
		try {
			// Every non-Ready outcome is logged, tracked and stops the session, yet the handle is
			// still built and returned.
			when (val gate = session.prepare()) {
				Ready -> Unit
				Timeout -> reportDegraded(session, "viseme_prepare_timeout", targetModelSetId, surface)
				is PrepareFailed -> reportDegraded(session, gate.reason, targetModelSetId, surface)
				TeardownPending -> reportDegraded(session, "teardown_pending", targetModelSetId, surface)
			}
			val handle = AvatarHandle(session, VisemeRenderer(session.visemeDriver))
			published = true
			handles[handle] = AvatarKind.Visemes
			return handle
		} finally {
			if (!published) session.stop()
		}
	}

	/**
	 * Stops the session itself, which is why the caller publishes the handle without stopping it
	 * again.
	 */
	private fun reportDegraded(session: VisemeAvatarSession, reason: String, modelSetId: String?, surface: AvatarSurface) {
		AppLog.warn("avatar: viseme avatar degraded ($reason); the turn plays through the host")
		analytics.trackEvent(AvatarFallbackEvent("viseme_prepare", reason, modelSetId.orEmpty(), surface.kind), null)
		session.stop()
	}

	private suspend fun resolveMl(scope: CoroutineScope, modelSetId: String, surface: AvatarSurface): AvatarHandle? {
		val deps = mlProvider.get()
		val session = MlAvatarSession(
			engineFactory = deps.engine,
			clipUseCase = deps.clipUseCase,
			decoderProvider = deps.decoder,
			stretcher = deps.stretcher,
			playbackSessions = deps.playback,
			dispatchers = deps.dispatchers,
			coroutineScope = scope,
		)
		// Set only after a Ready prepare, so the passScheduler callback stops the session only
		// while it is still unprepared.
		var prepared = false
		val outcome = try {
			// The prepare runs inside the guard's window for this model set, and
			// visemeSelection.onReady is called before the prepared flag is set.
			mlSelection.inWindow(
				modelSetId = modelSetId,
				surface = surface,
				passScheduler = { if (!prepared) session.stop() },
				block = {
					// A prepare that comes through ends the set's interruption bookkeeping before it counts as prepared.
					session.prepare().also { if (it == Ready) { visemeSelection.onReady(modelSetId, surface); prepared = true } }
				},
			)
		} catch (throwable: Throwable) {
			// Rethrows when the coroutine is cancelled, so cancellation is never turned into a
			// PrepareFailed and a model-set failure.
			currentCoroutineContext().ensureActive()
			AppLog.error(throwable, "ML avatar prepare threw for modelSetId=$modelSetId")
			PrepareFailed("prepare threw")
		}
		// Only Ready yields a handle; the other three outcomes track an event, stop the session
		// and return null.
		return when (outcome) {
			Ready -> {
				watchSessionFailure(scope, session, modelSetId, surface)
				// Throws IllegalStateException if a Ready session exposes no controller.
				val controller = checkNotNull(session.controller)
				AvatarHandle(session, AvatarMlOverlay(controller, session.publicState))
			}
			is PrepareFailed -> {
				// Only a real prepare failure marks the model set as failed; a timeout or
				// teardown-pending outcome does not.
				selector.markFailed(modelSetId, "prepare_failed")
				reportEvent("prepare", "prepare_failed", modelSetId, surface)
				session.stop()
				null
			}
			Timeout -> {
					// A timeout sets the shared process-state flag instead of marking the model
					// set.
					mlSelection.processState.flag.set(true)
				reportEvent("prepare", "prepare_timeout", modelSetId, surface)
				session.stop()
				null
			}
			TeardownPending -> {
				reportEvent("prepare", "teardown_pending", modelSetId, surface)
				session.stop()
				null
			}
		}
	}

	// Marks the model set as failed once a prepared ML session reports a failure.
	private fun watchSessionFailure(scope: CoroutineScope, session: MlAvatarSession, modelSetId: String, surface: AvatarSurface) {
		// Runs in the chat scope, so if the scope is cancelled before a FailedResult arrives,
		// nothing is marked.
		scope.launch {
			// Suspends until the first FailedResult state appears; later states are ignored
			// because the coroutine then ends.
			session.publicState.first { it is FailedResult }
			selector.markFailed(modelSetId, "session_failed")
			reportEvent("session", "session_failed", modelSetId, surface)
		}
	}

	private fun reportEvent(stage: String, reason: String, modelSetId: String, surface: AvatarSurface) {
		analytics.trackEvent(AvatarFallbackEvent(stage = stage, reason = reason, modelSetId = modelSetId, surface = surface.kind), null)
	}

	override suspend fun isStale(handle: AvatarHandle): Boolean {
		val kind = handles[handle] ?: return false
		// Handles not in the map are never stale. A handle stored as Ml becomes stale when peek
		// reports Visemes or returns null, because null never equals a stored kind.
		return mlSelection.selectAvatarKind.peek()?.kind != kind
	}

	/**
	 * Shows the ML idle drawable only when peek currently reports Ml; a null peek or the Visemes
	 * kind gives null.
	 */
	override suspend fun placeholderRes(): Int? =
		if (mlSelection.selectAvatarKind.peek()?.kind == AvatarKind.Ml) {
			R.drawable.avatar_ml_idle_placeholder
		} else {
			null
		}

}
