package com.rentavo.media.playback.impl;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlaybackException;

import com.rentavo.analytics.impl.AnalyticsTracker;
import com.rentavo.media.playback.RepeatMode;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import unnamed.ByteArraySource;
import unnamed.ByteSource;
import unnamed.ChatConfig;
import unnamed.FilePath2;
import unnamed.FirstPlayingReporter;
import unnamed.LogEventDroppedBuilder;
import unnamed.MultiActionFunction3;
import unnamed.PausedState;
import unnamed.PlaybackLog;
import unnamed.PlaybackLogger;
import unnamed.PlaybackProgress;
import unnamed.PlaybackRange;
import unnamed.PlaybackRequest;
import unnamed.PlaybackSettings;
import unnamed.PlayerBuilder;
import unnamed.PlayingState;
import unnamed.PreloadedSource;
import unnamed.ReadyState;
import unnamed.ResourceSource;
import unnamed.SessionComponents;
import unnamed.SettingFormatter;
import unnamed.SplineTable;
import unnamed.Url;
import unnamed.aj0;
import unnamed.an9;
import unnamed.aw2;
import unnamed.c70;
import unnamed.c83;
import unnamed.cd7;
import unnamed.e22;
import unnamed.g6b;
import unnamed.jq5;
import unnamed.lr1;
import unnamed.pd6;
import unnamed.pn1;
import unnamed.r48;
import unnamed.sx3;
import unnamed.uc7;
import unnamed.vc7;
import unnamed.ym9;
import unnamed.zt6;

/**
 * Opens playback sessions, either by adopting preloaded media or by building a fresh player. It
 * keeps a count of sessions created.
 */
public final class PlaybackSessionManager {

    public final Context context;
    public final AnalyticsTracker analytics;
    public final PlaybackLog playbackLog;
    public final PlaybackSettings settings;
    public final ChatConfig dispatchers;
    public final MediaPreloader preloader;
    public final AtomicInteger sessionCounter;
    public final SplineTable playerHolder;

    public PlaybackSessionManager(
            Context context,
            AnalyticsTracker analytics,
            PlaybackLog playbackLog,
            PlaybackSettings settings,
            ChatConfig dispatchers,
            MediaPreloader preloader
    ) {
        context.getClass();
        analytics.getClass();
        playbackLog.getClass();
        settings.getClass();
        dispatchers.getClass();
        preloader.getClass();
        this.context = context;
        this.analytics = analytics;
        this.playbackLog = playbackLog;
        this.settings = settings;
        this.dispatchers = dispatchers;
        this.preloader = preloader;
        this.sessionCounter = new AtomicInteger();
        // Created once per manager and passed as the holder to every session this manager creates.
        this.playerHolder = new SplineTable(context);
    }

    /// Assembles a session around the given player handle: wires the state bridge and the
    /// player listener, then applies the request's playback speed and repeat mode.
    public final Pair createSession(PlaybackRequest request, LogEventDroppedBuilder session, long setupTimeMs, Function1 progressFlow) {
        // This local is the session's own holder, not the field. Speed and repeat mode below apply
        // to the session's player.
        SplineTable playerHolder = (SplineTable) session.holder;
        ChatConfig dispatchers = this.dispatchers;
        dispatchers.getClass();
        e22 buildState = lr1.e(jq5.a.e.plus(g6b.n()));
        PlaybackRange mediaConfig = request.range;
        dispatchers.getClass();
        SessionComponents viewModel = new SessionComponents();
        viewModel.handle = session;
        viewModel.range = mediaConfig;
        viewModel.scope = buildState;
        viewModel.dispatchers = dispatchers;
        // Placeholder only. It is replaced once the bridge exists, because the bridge itself needs
        // viewModel.
        viewModel.onStateChange = new cd7((byte) 11);
        // state and mutableState are one object, starting at INITIAL.
        viewModel.state = viewModel.mutableState = c70.h(PlaybackProgress.INITIAL);
        ByteSource source = request.source;
        String prefix = getLoggingPrefix(source);
        PlaybackLogger logger = new PlaybackLogger(this.playbackLog, this.analytics, prefix);
        FirstPlayingReporter onFirstPlaying = new FirstPlayingReporter(this.analytics, source, setupTimeMs);

        PlayerStateBridge bridge = new PlayerStateBridge(session, viewModel, logger, prefix, new ExoPlaybackManager$assemble$states$1(0, onFirstPlaying, FirstPlayingReporter.class, "onFirstPlaying", "onFirstPlaying()V", 0));
        viewModel.onStateChange = new pn1(bridge, (byte) 13);

        MultiActionFunction3 onTerminal = new MultiActionFunction3(this, (byte) 3);

        SplineTable holder = this.playerHolder;

        ExoPlaybackSession sessionVM = new ExoPlaybackSession(
                request,
                session,
                bridge,
                logger,
                holder,
                buildState,
                progressFlow,
                onTerminal
        );

        ((c83) ((r48) session.playerRef).b).m.a(sessionVM);

        ym9 log = an9.a;

        // The counter only grows here; it counts sessions created over this manager's life.
        String s = zt6.f(this.sessionCounter.incrementAndGet(), "Playback: sessions=");

        log.a(s);

        c83 player = (c83) playerHolder.b;
        float speed = request.speed;
        player.L();
        vc7 current = player.f0.o;
        // Keeps the second parameter of the current settings and changes only the speed.
        vc7 updated = new vc7(speed, current.b);

        player.L();
        // The new parameters are pushed only when they differ from the current ones.
        if (!player.f0.o.equals(updated)) {
            uc7 playbackInfo = player.f0.g(updated);
            player.I++;
            player.l.g.b(4, updated).b();
            player.J(playbackInfo, 0, false, 5, -9223372036854775807L, -1);
        }

        RepeatMode repeatMode = request.repeatMode;
        repeatMode.getClass();
        c83 repeatPlayer = (c83) playerHolder.b;
        // Only the first two RepeatMode constants map to 0 and 1. Any other ordinal returns null
        // instead of a pair.
        int mode = 0;
        int ordinal = repeatMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                aw2.c();
                return null;
            }
            mode = 1;
        }
        repeatPlayer.E(mode);

        return new Pair<>(sessionVM, bridge);
    }

    /// Opens a session for the request: adopts the preloaded player when the source is a
    /// [PreloadedSource], otherwise builds a fresh player.
    public final ExoPlaybackSession openSession(PlaybackRequest request) {
        request.getClass();
        ByteSource source = request.source;
        boolean muted = request.muted;
        ExoPlaybackSession isPlaying = source instanceof PreloadedSource

                ? adoptSession(((PreloadedSource) source).media, request, muted)
                : freshSession(request, muted);

        return isPlaying;
    }

    /**
     * Builds a fresh player for the request, starts it when the request asks to play right away
     * and launches the session.
     *
     * @param request the desired source, loop and playback config.
     */
    private ExoPlaybackSession freshSession(PlaybackRequest request, boolean muted) {
        long startNs = System.nanoTime();
        c83 assembled = PlayerBuilder.build(this.context, muted);
        // Build time in whole milliseconds, truncated; for example, 2,500,000 ns gives 2 ms. It is
        // passed as the setup time for the first-playing report.
        long durationMs = (System.nanoTime() - startNs) / 1000000L;

        aj0 attach = new aj0(this, request.source, assembled, (byte) 7);

        LogEventDroppedBuilder freshSession = new LogEventDroppedBuilder(assembled);

        ExoPlaybackSession session = (ExoPlaybackSession) createSession(request, freshSession, durationMs, new ExoPlaybackManager$freshSession$session$1(attach, request, freshSession, null)).a;

        // Playback intent is applied before the session's start coroutine is launched.
        if (request.playWhenReady) {
            assembled.L();
            assembled.I(1, true);
        }

        this.dispatchers.getClass();
        sx3 mainDispatcher = jq5.a;
        session.getClass();
        mainDispatcher.getClass();
        pd6.N(session.scope, mainDispatcher, null, new ExoPlaybackSession$start$1(session, null), 2);
        return session;
    }


    /**
     * Adopts [preloaded] into a new session: applies the audio attributes to its player and
     * seeds the bridge with the player's current error or readiness.
     */
    private ExoPlaybackSession adoptSession(PreloadedMedia preloaded, PlaybackRequest request, boolean muted) {
        MediaPreloader mediaPreloader = this.preloader;
        mediaPreloader.getClass();
        ExoPreloadedMedia$LifecycleState state = preloaded.state;
        LogEventDroppedBuilder session = preloaded.session;
        ByteSource byteSource = preloaded.source;

        // A PreloadedMedia can yield at most one session; released or already adopted media are
        // refused.
        if (state == ExoPreloadedMedia$LifecycleState.RELEASED) {
            SettingFormatter.checkFailed(byteSource, "Cannot adopt an already released PreloadedMedia for ");
            return null;
        }

        if (state == ExoPreloadedMedia$LifecycleState.ADOPTED) {
            SettingFormatter.checkFailed(byteSource, "Cannot adopt an already adopted PreloadedMedia for ");
            return null;
        }

        // Removing the entry first means a later release of this source finds nothing and cannot
        // tear down the adopted player.
        mediaPreloader.preloadedMedia.remove(byteSource);
        session.setListener(null);
        preloaded.state = ExoPreloadedMedia$LifecycleState.ADOPTED;
        // Setup time is 0 because the player was built while preloading.
        Pair createdSession = createSession(request, session, 0L, new ExoPlaybackManager$adoptedSession$1(session, null));
        ExoPlaybackSession sessionVM = (ExoPlaybackSession) createdSession.a;
        PlayerStateBridge bridge = (PlayerStateBridge) createdSession.b;

        c83 player = (c83) ((SplineTable) session.holder).b;
        player.B(PlayerBuilder.AUDIO_ATTRIBUTES, muted);
        player.L();
        if (!player.c0) {
            player.y.h(muted);
        }

        // The preloaded player may have failed or become ready before the bridge existed, so the
        // bridge is seeded here. An error wins over readiness.
        c83 p = (c83) bridge.playerRef.player;
        p.L();
        ExoPlaybackException error = p.f0.f;
        if (error != null) {
            bridge.onError(error);
        } else if (p.p() == 3) {
            // PausedState is used only once the bridge has started; otherwise the player is
            // reported as ready.
            bridge.emit(p.o() ? PlayingState.INSTANCE : bridge.started ? PausedState.INSTANCE : ReadyState.INSTANCE);
        }

        return sessionVM;
    }

    /**
     * Builds the logging prefix for a source. Byte arrays use their identity hash and length, so
     * two equal arrays still get different prefixes.
     */
    private final String getLoggingPrefix(ByteSource source) {
        String borderColor;
        if (source instanceof Url) {
            borderColor = ((Url) source).url;
        } else if (source instanceof FilePath2) {
            borderColor = ((FilePath2) source).path;
        } else if (source instanceof ByteArraySource) {
            long byteIdentityHash = System.identityHashCode(((ByteArraySource) source).bytes);

            byte[] bytes = ((ByteArraySource) source).bytes;

            borderColor = zt6.m("bytes:", (int) byteIdentityHash, bytes.length, ":");
        } else if (source instanceof ResourceSource) {
            borderColor = zt6.f(((ResourceSource) source).resId, "res:");
        } else if (source instanceof PreloadedSource) {
            borderColor = "preloaded";
        } else {
            aw2.c();
            borderColor = null;
        }
        return borderColor;
    }
}
