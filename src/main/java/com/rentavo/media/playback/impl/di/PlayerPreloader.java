package com.rentavo.media.playback.impl.di;

import android.content.Context;

import unnamed.ByteSource;
import unnamed.ChatScope;
import unnamed.ExoPlayerFactory;
import unnamed.Job2;
import unnamed.LogEventDroppedBuilder;
import unnamed.MediaPlayerHandle;
import unnamed.PointCache;
import unnamed.PreloadRepository;
import unnamed.UiHelpers2;

public final class PlayerPreloader {
    public final Context context;

    public final PreloadRepository repository;

    public PlayerPreloader(Context context, PreloadRepository preloadRepository) {
        this.context = context;
        this.repository = preloadRepository;
    }

    /**
     * Starts a looping player that prepares and plays at once, then launches a coroutine in scope
     * to feed it byteSource; the returned object pairs the holder with that job.
     */
    public final PointCache preloadPlayer(final ByteSource byteSource, final ChatScope scope) {
        // Throws NullPointerException here if byteSource is null, before any player is created.
        byteSource.getClass();
        MediaPlayerHandle player = ExoPlayerFactory.createPlayer(this.context, false);
        player.setRepeatMode(1);
        player.prepare();
        player.setPlayWhenReady(1, true);
        LogEventDroppedBuilder holder = new LogEventDroppedBuilder(player);
        Job2 job = UiHelpers2.launchCoroutineWithDefaults(scope, null, null, new MediaPlaybackBindingsModule$Companion$preloadPlayerFactory$1$preparing$1(this.repository, byteSource, player, holder, null), 3);
        return new PointCache(holder, job, (byte) 26);
    }
}
