/*
 * AvatarHost resolves an avatar handle in the background on its own supervisor child scope,
 * publishes it through handleFlow, and plays speech through an optional playback holder. resolve()
 * starts a Deferred that creates the handle under the mutex, and observeHandle stores the result
 * in handle and handleState unless the host was disposed meanwhile. awaitReady and speak wait on
 * the current resolveJob, while pause, resume, stopPlayback and openStream act on whatever handle
 * is already stored. dispose takes effect once, stops playback, clears the handle and cancels the
 * scope. swapAvatar drops the current handle, starts a fresh resolve and reports the new handle to
 * onHandleChanged.
 */
package com.rentavo.presentation.features.avatar

import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.media.playback.awaitCompletion
import com.rentavo.presentation.player.PlaybackSessionHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AvatarHandle
import unnamed.AvatarHandleFactory
import unnamed.AvatarPlaceholderState
import unnamed.FailedResult
import unnamed.LogHolder
import unnamed.MediaItem
import unnamed.VideoSession

/**
 * A mounted avatar session, self-initializing and lifecycle-bound.
 *
 * [awaitThrough] (await playback), [pause]/[resume] (bind the held engine to the host lifecycle), and
 * [dispose] (release the engine) are the whole lifecycle; callers decompose with [awaitReady]
 * (prepare, then speak) or [speak].
 */
internal class AvatarHost(
    private val placeholderResolver: AvatarHandleFactory,
    private val playbackHolder: PlaybackSessionHolder?,
    scope: CoroutineScope,
    private val surface: AvatarSurface,
    private val autoResolve: Boolean,
    private val onHandleChanged: suspend (AvatarHandle) -> Unit,
) {
    /**
     * Resolves the avatar automatically and passes a no-op onHandleChanged.
     */
    constructor(
        placeholderResolver: AvatarHandleFactory,
        playbackHolder: PlaybackSessionHolder?,
        scope: CoroutineScope,
        surface: AvatarSurface,
    ) : this(placeholderResolver, playbackHolder, scope, surface, true, {})

    /**
     * Read by pause, resume and openStream without waiting, so it stays null until observeHandle
     * stores a resolved handle; dispose and swapAvatar clear it.
     */
    private var handle: AvatarHandle? = null

    /**
     * Child of the given scope's job, so cancelling that scope also cancels this one; the
     * SupervisorJob keeps one failed child from cancelling its siblings.
     */
    private val scope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext.job))

    /**
     * dispose sets this through compareAndSet, so only the first call does the teardown; the other
     * checks are repeated after suspension points so results that arrive after disposal are
     * dropped.
     */
    private val disposed = AtomicBoolean(false)

    private val handleState = MutableStateFlow<AvatarHandle?>(null)

    val handleFlow: StateFlow<AvatarHandle?> = handleState

    /**
     * resolved starts as the inverse of autoResolve, so with autoResolve false the placeholder
     * counts as resolved with a null drawable until refreshPlaceholderRes sets one.
     */
    private val placeholderState = MutableStateFlow(
        AvatarPlaceholderState(
            res = null,
            resolved = !autoResolve,
        ),
    )

    val placeholderFlow: StateFlow<AvatarPlaceholderState> = placeholderState

    /**
     * Makes createHandle calls run one at a time, so a resolve started by swapAvatar waits for any
     * earlier one still running.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Properties initialize in declaration order, so the scope, state flows and mutex above
     * already exist when resolve() runs here.
     */
    private var resolveJob: Deferred<AvatarHandle?> = resolve()

    init {
        playbackHolder?.events

        observeHandle(resolveJob)
    }

    /**
     * With autoResolve false the deferred is already completed with null, so awaitReady returns
     * null at once and observeHandle publishes nothing.
     */
    private fun resolve(): Deferred<AvatarHandle?> = if (autoResolve) {
        scope.async { mutex.withLock { placeholderResolver.createHandle(scope, surface) } }
    } else {
        CompletableDeferred<AvatarHandle?>(value = null)
    }

    private fun observeHandle(deferred: Deferred<AvatarHandle?>) {
        scope.launch {
            // A null result leaves the stored handle and handleFlow unchanged.
            val instance = deferred.await() ?: return@launch
            if (disposed.get()) return@launch
            handle = instance
            handleState.value = instance
        }
    }

    /**
     * Returns null if the host is disposed before or during the wait, or if resolution was
     * cancelled while the caller is still active.
     */
    suspend fun awaitReady(): AvatarHandle? {
        if (disposed.get()) return null
        val ready = try {
            resolveJob.await()
        } catch (failure: CancellationException) {
            // Rethrows if the caller itself was cancelled.
            currentCoroutineContext().ensureActive()
            LogHolder.logger.debug(failure, "avatar resolution was cancelled")
            null
        }
        return ready.takeUnless { disposed.get() }
    }

    suspend fun speak(request: MediaItem) {
        if (disposed.get()) return
        val ready = awaitReady()
        if (disposed.get()) return
        // requireNotNull throws IllegalArgumentException when the host was built without a holder.
        val holder = requireNotNull(playbackHolder) { "speak needs a playback holder" }
        // With no resolved avatar the lambda plays nothing and the holder plays the audio itself;
        // the first element of the pair is the playback to wait on.
        val source = holder.playTracked(request.toPlaybackRequest()) { ready?.session?.createSource(request) }.first
        awaitThrough(holder, source)
    }

    /**
     * Cancellation of the playback while the caller is still active becomes an
     * IllegalStateException, while the caller's own cancellation propagates. In both cases the
     * holder is stopped before the error is rethrown.
     */
    suspend fun awaitThrough(holder: PlaybackSessionHolder, playback: VideoSession) {
        // The holder is stopped only when waiting fails.
        try {
            try {
                playback.awaitCompletion()
            } catch (failure: CancellationException) {
                currentCoroutineContext().ensureActive()
                throw IllegalStateException("Playback was cancelled while its caller is still active", failure)
            }
        } catch (failure: Throwable) {
            holder.stop()
            throw failure
        }
    }

    fun pause() {
        if (disposed.get()) return
        // Runs asynchronously on the host scope. It pauses the avatar session as well as stopping
        // the holder.
        scope.launch { stopPlayback(true) }
    }

    fun resume() {
        if (disposed.get()) return
        scope.launch { handle?.session?.play() }
    }

    suspend fun refreshPlaceholderRes() {
        val result = try {
            // A failure is logged and the placeholder is shown with no drawable.
            Result.success(placeholderResolver.placeholderRes())
        } catch (failure: Throwable) {
            currentCoroutineContext().ensureActive()
            Result.failure(failure)
        }
        val drawableRes = result
            .onFailure { LogHolder.logger.warn(it, "avatar placeholder resolution failed") }
            .getOrNull()
        // resolved becomes true even when the lookup failed, with res left null.
        placeholderState.value = AvatarPlaceholderState(res = drawableRes, resolved = true)
    }

    fun dispose() {
        if (!disposed.compareAndSet(false, true)) return
        // The cancelled job is replaced with one completed with null, so later awaits on
        // resolveJob get null instead of a cancellation.
        resolveJob.cancel()
        resolveJob = CompletableDeferred<AvatarHandle?>(value = null)
        playbackHolder?.stop()
        handle?.session?.stop()
        handle = null
        handleState.value = null
        // Cancelled last, which ends observer and pause or resume jobs still running on this
        // scope.
        scope.cancel()
    }

    fun stopPlayback(pauseAvatar: Boolean) {
        if (disposed.get()) return
        if (pauseAvatar) {
            handle?.session?.pause()
        }
        playbackHolder?.stop()
    }

    suspend fun swapAvatar() {
        stopPlayback(false)
        // Collectors see null before the old session is stopped.
        handleState.value = null
        handle?.session?.stop()
        handle = null
        resolveJob = resolve()
        observeHandle(resolveJob)
        // Suspends until the new resolution finishes, and notifies onHandleChanged only for a
        // non-null handle.
        resolveJob.await()?.let { onHandleChanged(it) }
    }

    fun openStream(request: MediaItem): VideoSession? {
        if (disposed.get()) return null
        // Null when disposed, when no handle is stored yet, or when the session's player state is
        // a FailedResult.
        return handle?.session?.takeUnless { it.playerState.value is FailedResult }?.createSource(request)
    }
}
