/*
 * Holds at most one playback session and publishes it through state flows for the player, a status
 * and a playing flag, plus an events flow derived from the player flow. playTracked releases any
 * previous session, then tries a caller-supplied starter and falls back to the playback service.
 * It publishes the new player, passes PlaybackLoading to the status flow and launches a tracking
 * coroutine in scope. It returns the player paired with a deferred created for it. stop runs the
 * same release and then resets the playing and status flows.
 */
package com.rentavo.presentation.player;

import com.rentavo.media.playback.impl.PlaybackSessionManager;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.m;
import kotlinx.coroutines.flow.t;

import unnamed.ChatConfig;
import unnamed.ChatUiHelpers;
import unnamed.CompletableDeferredImpl;
import unnamed.DefaultSpeechStarter;
import unnamed.DispatcherUtils;
import unnamed.EventFlow;
import unnamed.FlowWrapper;
import unnamed.Job2;
import unnamed.LogHolder;
import com.rentavo.presentation.player.MediaRequest;
import unnamed.PlaybackLoading;
import unnamed.PlaybackReady;
import unnamed.ResultCompanion;
import unnamed.SdkDefaults;
import unnamed.ValuePair;
import unnamed.VideoSession;
import unnamed.Viseme;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackSessionHolder {
    public final PlaybackSessionManager playbackService;
    public final Viseme scope;
    /**
     * Each mutable flow is paired with a read-only wrapper built from it for outside readers.
     */
    public final t playerFlow;
    public final FlowWrapper playerFlowReadOnly;
    public final t statusFlow;
    public final FlowWrapper statusFlowReadOnly;
    public final t playingFlow;
    public final FlowWrapper playingFlowReadOnly;
    public final EventFlow events;
    /**
     * The session, its tracking job and its deferred are assigned together in playTracked and
     * cleared together in releaseCurrent.
     */
    public VideoSession currentPlayer;
    public Job2 trackingJob;
    public CompletableDeferredImpl completion;

    /**
     * The flows start with no player, PlaybackReady status and a false playing flag.
     */
    public PlaybackSessionHolder(PlaybackSessionManager playbackService, Viseme scope, ChatConfig playbackConfig) {
        playbackService.getClass();
        playbackConfig.getClass();
        this.playbackService = playbackService;
        this.scope = scope;
        this.playerFlow = ChatUiHelpers.mutableStateFlow(null);
        this.playerFlowReadOnly = kotlinx.coroutines.flow.d.a(this.playerFlow);
        this.statusFlow = ChatUiHelpers.mutableStateFlow(PlaybackReady.INSTANCE);
        this.statusFlowReadOnly = kotlinx.coroutines.flow.d.a(this.statusFlow);
        this.playingFlow = ChatUiHelpers.mutableStateFlow(false);
        this.playingFlowReadOnly = kotlinx.coroutines.flow.d.a(this.playingFlow);
        // Events are built from the read-only player flow through m.c, moved onto
        // SdkDefaults.DEFAULT with flowOn, and buffered with SUSPEND overflow.
        this.events = DispatcherUtils.buffer(DispatcherUtils.flowOn(m.c(this.playerFlowReadOnly, new PlaybackSessionHolder$special$$inlined$flatMapLatest$1(3, null)), SdkDefaults.DEFAULT), -1, BufferOverflow.SUSPEND);
    }

    /**
     * Static shortcut that plays with a DefaultSpeechStarter and returns only the session,
     * dropping the deferred.
     */
    public static VideoSession playDefault(PlaybackSessionHolder holder, MediaRequest request) {
        return (VideoSession) holder.playTracked(request, new DefaultSpeechStarter((byte) 0)).first;
    }

    /**
     * Returns only the session; the deferred stays reachable through the completion field.
     */
    public final VideoSession play(MediaRequest request, Function0 tryStartSpeech) {
        return (VideoSession) playTracked(request, tryStartSpeech).first;
    }

    /**
     * Worked example: if the starter throws, outcome becomes a Result.Failure, the error is logged
     * and the service opens the session. If the starter returns null, the service is used without
     * a log line.
     */
    public final ValuePair playTracked(MediaRequest request, Function0 tryStartSpeech) {
        VideoSession player;
        CompletableDeferredImpl done;
        Object outcome;
        request.getClass();
        tryStartSpeech.getClass();
        LogHolder.logger.debug("Playback holder: play source=" + Reflection.getOrCreateKotlinClass(request.source.getClass()).getSimpleName() + " speed=" + request.speed);
        // Releasing first cancels the previous tracking job and releases the previous player
        // before a new one is opened, so only one session is held.
        releaseCurrent();
        try {
            ResultCompanion companion = Result.b;
            // Catching Throwable turns any starter failure into the fallback path instead of
            // letting it leave this method.
            outcome = (VideoSession) tryStartSpeech.invoke();
        } catch (Throwable th) {
            ResultCompanion companion2 = Result.b;
            outcome = new Result.Failure(th);
        }
        Throwable failure = Result.a(outcome);
        if (failure != null) {
            LogHolder.logger.error(failure, "speech starter failed; playing through the host");
        }
        // Fall back to the playback service when the speech starter failed or gave no session
        VideoSession videoSession2 = (VideoSession) (outcome instanceof Result.Failure ? null : outcome);
        if (videoSession2 != null) {
            player = videoSession2;
        } else {
            player = this.playbackService.openSession(request);
        }
        // The fields are assigned before the flows are updated and the tracking job is launched.
        // That job receives this same player and deferred.
        done = new CompletableDeferredImpl();
        this.currentPlayer = player;
        this.completion = done;
        this.playerFlow.setValue(player);
        this.statusFlow.j(null, PlaybackLoading.INSTANCE);
        PlaybackSessionHolder$playTracked$2 playbackSessionHolder$playTracked$2 = new PlaybackSessionHolder$playTracked$2(player, this, done, null);
        // The job is stored so releaseCurrent can cancel it.
        this.trackingJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playbackSessionHolder$playTracked$2);
        return new ValuePair(player, done);
    }

    /**
     * Every step is null-guarded, so with no session this only sets playerFlow to null. The
     * pending deferred is given PlaybackReady before the player is released. The status and
     * playing flows are left untouched here.
     */
    public final void releaseCurrent() {
        kotlinx.coroutines.c job = this.trackingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.trackingJob = null;
        kotlinx.coroutines.c completion = this.completion;
        if (completion != null) {
            completion.O(PlaybackReady.INSTANCE);
        }
        this.completion = null;
        VideoSession player = this.currentPlayer;
        if (player != null) {
            player.release();
        }
        this.currentPlayer = null;
        this.playerFlow.setValue(null);
    }

    /**
     * Returns early when there is no session, so repeated calls do not push to the flows again.
     * Otherwise it releases and then pushes false and PlaybackReady.
     */
    public final void stop() {
        if (this.currentPlayer == null) {
            return;
        }
        LogHolder.logger.debug("Playback holder: stop");
        releaseCurrent();
        this.playingFlow.j(null, false);
        this.statusFlow.j(null, PlaybackReady.INSTANCE);
    }
}
