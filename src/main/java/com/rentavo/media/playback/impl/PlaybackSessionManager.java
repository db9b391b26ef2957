package com.rentavo.media.playback.impl;

import android.content.Context;
import android.media.AudioManager;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.media.playback.RepeatMode;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ByteArraySource;
import unnamed.ByteSource;
import unnamed.ChatConfig;
import unnamed.ExoPlayerFactory;
import unnamed.FilePathSource;
import unnamed.Logger;
import unnamed.MediaSourceProvider;
import unnamed.PlaybackEnded;
import unnamed.PlaybackLog;
import unnamed.PlaybackPlaying;
import unnamed.PlaybackProgress;
import unnamed.PlaybackReady;
import unnamed.PlaybackRequest;
import unnamed.PlaybackSource;
import unnamed.PlaybackStartContext;
import unnamed.PlaybackStopped;
import unnamed.PlayerHolder;
import unnamed.Preloaded;
import unnamed.ResourceSource;
import unnamed.Url;

/**
 * Opens playback sessions, either by adopting preloaded media or by building a fresh player. It
 * keeps a count of sessions created.
 */
public final class PlaybackSessionManager {

    public final Context context;
    public final AnalyticsImpl analytics;
    public final PlaybackLog playbackLog;
    public final MediaSourceProvider settings;
    public final ChatConfig dispatchers;
    public final MediaPreloader preloader;
    public final AtomicInteger sessionCounter;
    public final Lazy<AudioManager> audioManager;

    public PlaybackSessionManager(
            Context context,
            AnalyticsImpl analytics,
            PlaybackLog playbackLog,
            MediaSourceProvider settings,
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
        // Created once per manager and passed as the holder to every session this manager creates:
        // the system audio service, looked up on first use.
        this.audioManager = LazyKt.lazy(() -> (AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    /// Assembles a session around the given player handle: wires the state bridge and the
    /// player listener, then applies the request's playback speed and repeat mode.
    public final Pair<ExoPlaybackSession, SessionStateHolder> createSession(PlaybackRequest request, PlayerHolder session, long setupTimeMs, Function1<? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> progressFlow) {
        // Speed and repeat mode below apply to the session's player.
        ChatConfig dispatchers = this.dispatchers;
        dispatchers.getClass();
        CoroutineScope sessionScope = CoroutineScopeKt.CoroutineScope(dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        // The bridge is made after the ticker, because the ticker's end reaches the bridge.
        final SessionStateHolder[] bridgeRef = new SessionStateHolder[1];
        // Progress starts at INITIAL; reaching the range's end ends the session.
        ProgressTicker progressTicker = new ProgressTicker(session, request.range, sessionScope, dispatchers, () -> {
            session.exoPlayer.pause();
            bridgeRef[0].updateState(PlaybackEnded.INSTANCE);
            return Unit.INSTANCE;
        }, StateFlowKt.MutableStateFlow(PlaybackProgress.Companion.getEMPTY()));
        ByteSource source = request.source;
        String prefix = getLoggingPrefix(source);
        PlaybackSource playbackSource = new PlaybackSource(this.playbackLog, this.analytics, prefix);
        PlaybackStartContext startContext = new PlaybackStartContext(this.analytics, source, setupTimeMs);

        SessionStateHolder bridge = new SessionStateHolder(session, progressTicker, playbackSource, prefix, new PlaybackStartedReporter(startContext));
        bridgeRef[0] = bridge;

        // Counts the session out when it is released.
        Function1<ExoPlaybackSession, Unit> onTerminal = released -> {
            Logger.log("Playback: sessions=" + this.sessionCounter.decrementAndGet());
            return Unit.INSTANCE;
        };

        ExoPlaybackSession playbackSession = new ExoPlaybackSession(
                request,
                session,
                bridge,
                playbackSource,
                this.audioManager,
                sessionScope,
                progressFlow,
                onTerminal
        );

        session.exoPlayer.addListener(playbackSession);

        // Sessions are counted in here and out on release.
        Logger.log("Playback: sessions=" + this.sessionCounter.incrementAndGet());

        ExoPlayer player = session.exoPlayer;
        float speed = request.speed;
        PlaybackParameters current = player.getPlaybackParameters();
        // Keeps the pitch of the current settings and changes only the speed.
        PlaybackParameters updated = new PlaybackParameters(speed, current.pitch);

        // The new parameters are pushed only when they differ from the current ones.
        if (!current.equals(updated)) {
            player.setPlaybackParameters(updated);
        }

        RepeatMode repeatMode = request.repeatMode;
        repeatMode.getClass();
        ExoPlayer repeatPlayer = session.exoPlayer;
        // RepeatMode's two constants map to repeat off and repeat one.
        int mode = Player.REPEAT_MODE_OFF;
        if (repeatMode == RepeatMode.Loop) {
            mode = Player.REPEAT_MODE_ONE;
        }
        repeatPlayer.setRepeatMode(mode);

        return new Pair<>(playbackSession, bridge);
    }

    /// Opens a session for the request: adopts the preloaded player when the source is a
    /// [PreloadedSource], otherwise builds a fresh player.
    public final ExoPlaybackSession openSession(PlaybackRequest request) {
        request.getClass();
        ByteSource source = request.source;
        boolean muted = request.muted;
        return source instanceof Preloaded

                ? adoptSession(((Preloaded) source).getMedia(), request, muted)
                : freshSession(request, muted);
    }

    /**
     * Builds a fresh player for the request, starts it when the request asks to play right away
     * and launches the session.
     *
     * @param request the desired source, loop and playback config.
     */
    private ExoPlaybackSession freshSession(PlaybackRequest request, boolean muted) {
        long startNs = System.nanoTime();
        ExoPlayer assembled = ExoPlayerFactory.createPlayer(this.context, !muted);
        // Build time in whole milliseconds, truncated; for example, 2,500,000 ns gives 2 ms. It is
        // passed as the setup time for the first-playing report.
        long durationMs = (System.nanoTime() - startNs) / 1000000L;

        PlayerHolder playerHolder = new PlayerHolder(assembled);

        ExoPlaybackSession session = createSession(request, playerHolder, durationMs, new FreshSessionStart(this.settings, request, playerHolder)).getFirst();

        // Playback intent is applied before the session's start coroutine is launched.
        if (request.playWhenReady) {
            assembled.setPlayWhenReady(true);
        }

        CoroutineDispatcher mainDispatcher = this.dispatchers.getMain();
        session.getClass();
        mainDispatcher.getClass();
        SessionStartRunner start = new SessionStartRunner(session);
        BuildersKt.launch(session.getScope(), mainDispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> start.invoke(continuation));
        return session;
    }


    /**
     * Adopts [preloaded] into a new session: applies the audio attributes to its player and
     * seeds the bridge with the player's current error or readiness.
     */
    private ExoPlaybackSession adoptSession(PreloadedMedia preloaded, PlaybackRequest request, boolean muted) {
        MediaPreloader mediaPreloader = this.preloader;
        mediaPreloader.getClass();
        PreloadedMediaState state = preloaded.state;
        PlayerHolder session = preloaded.session;
        ByteSource byteSource = preloaded.source;

        // A PreloadedMedia can yield at most one session; released or already adopted media are
        // refused.
        if (state == PreloadedMediaState.RELEASED) {
            throw new IllegalStateException("Cannot adopt an already released PreloadedMedia for " + byteSource);
        }

        if (state == PreloadedMediaState.ADOPTED) {
            throw new IllegalStateException("Cannot adopt an already adopted PreloadedMedia for " + byteSource);
        }

        // Removing the entry first means a later release of this source finds nothing and cannot
        // tear down the adopted player.
        mediaPreloader.preloadedMedia.remove(byteSource);
        session.setListener(null);
        preloaded.state = PreloadedMediaState.ADOPTED;
        // Setup time is 0 because the player was built while preloading.
        Pair<ExoPlaybackSession, SessionStateHolder> createdSession = createSession(request, session, 0L, new AdoptedSessionStart(session));
        ExoPlaybackSession playbackSession = createdSession.getFirst();
        SessionStateHolder bridge = createdSession.getSecond();

        ExoPlayer player = session.exoPlayer;
        player.setAudioAttributes(ExoPlayerFactory.DEFAULT_LOAD_CONTROL, !muted);
        player.setHandleAudioBecomingNoisy(!muted);

        // The preloaded player may have failed or become ready before the bridge existed, so the
        // bridge is seeded here. An error wins over readiness.
        ExoPlayer bridgePlayer = bridge.getPlayerHolder().exoPlayer;
        PlaybackException error = bridgePlayer.getPlayerError();
        if (error != null) {
            bridge.fail(error);
        } else if (bridgePlayer.getPlaybackState() == Player.STATE_READY) {
            // Stopped is used only once the session has played; otherwise the player is
            // reported as ready.
            bridge.updateState(bridgePlayer.getPlayWhenReady() ? PlaybackPlaying.INSTANCE : bridge.getHasPlayed() ? PlaybackStopped.INSTANCE : PlaybackReady.INSTANCE);
        }

        return playbackSession;
    }

    /**
     * Builds the logging prefix for a source. Byte arrays use their identity hash and length, so
     * two equal arrays still get different prefixes.
     */
    private final String getLoggingPrefix(ByteSource source) {
        String prefix;
        if (source instanceof Url) {
            prefix = ((Url) source).getValue();
        } else if (source instanceof FilePathSource) {
            prefix = ((FilePathSource) source).getPath();
        } else if (source instanceof ByteArraySource) {
            long byteIdentityHash = System.identityHashCode(((ByteArraySource) source).bytes);

            byte[] bytes = ((ByteArraySource) source).bytes;

            prefix = "bytes:" + (int) byteIdentityHash + ":" + bytes.length;
        } else if (source instanceof ResourceSource) {
            prefix = "res:" + ((ResourceSource) source).getResId();
        } else if (source instanceof Preloaded) {
            prefix = "preloaded";
        } else {
            throw new IllegalArgumentException("Unknown source " + source);
        }
        return prefix;
    }
}
