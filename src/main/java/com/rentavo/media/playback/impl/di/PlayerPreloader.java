/*
 * Builds a looping ExoPlayer that is prepared and set to play when ready, wraps it in a
 * PlayerHolder, and starts a PreloadPreparing job in the caller's scope with the repository, byte
 * source, player and holder. The caller gets the holder and the job back as a pair so it can keep
 * the player and control the job.
 */
package com.rentavo.media.playback.impl.di;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import unnamed.ByteSource;
import unnamed.ExoPlayerFactory;
import unnamed.MediaSourceProvider;
import unnamed.PlayerHolder;

public final class PlayerPreloader {
    public final Context context;

    public final MediaSourceProvider repository;

    public PlayerPreloader(Context context, MediaSourceProvider preloadRepository) {
        this.context = context;
        this.repository = preloadRepository;
    }

    public final Pair<PlayerHolder, Job> preloadPlayer(final ByteSource byteSource, final CoroutineScope scope) {
        // getClass() acts as a null check, so a null byteSource throws NullPointerException before
        // any player is built.
        byteSource.getClass();
        ExoPlayer player = ExoPlayerFactory.createPlayer(this.context, false);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.prepare();
        player.setPlayWhenReady(true);
        PlayerHolder holder = new PlayerHolder(player);
        Job job = new PreloadPreparing(this.repository, byteSource, player, holder).launchIn(scope);
        return new Pair<>(holder, job);
    }
}
