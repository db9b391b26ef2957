/*
 * Keeps at most one preloaded player per source in an insertion-ordered map, created on demand and
 * torn down on release. preload returns the existing entry for a source, or asks PlayerPreloader
 * for a player and load job in this class's own scope. It then links the player's listener to the
 * entry's inUse flag and drops the entry if its load fails. release removes the entry and, if it
 * was still pending, cancels its load, releases the player and calls onEvict.
 * PlaybackSessionManager also removes entries from this map when it adopts one.
 */
package com.rentavo.media.playback.impl;

import com.rentavo.media.playback.impl.di.PlayerPreloader;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import unnamed.ByteSource;
import unnamed.ChatConfig;
import unnamed.FilePathSource;
import unnamed.PlayerHolder;
import unnamed.ResourceSource;
import unnamed.Url;

public final class MediaPreloader {

    public final PlayerPreloader dependencies;
    public final CoroutineScope scope;
    public final LinkedHashMap<ByteSource, PreloadedMedia> preloadedMedia;

    public MediaPreloader(PlayerPreloader dependencies, ChatConfig dispatchers) {
        dependencies.getClass();
        dispatchers.getClass();
        this.dependencies = dependencies;
        // Uses the main dispatcher plus a SupervisorJob, so one failing load job does not cancel
        // the scope or the other preloads.
        this.scope = CoroutineScopeKt.CoroutineScope(dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        this.preloadedMedia = new LinkedHashMap<>();
    }

    public final void release(ByteSource source) {
        source.getClass();
        PreloadedMedia preloaded = (PreloadedMedia) this.preloadedMedia.remove(source);
        if (preloaded != null) {
            PlayerHolder session = preloaded.session;
            // Only a pending entry is torn down; an entry in any other state is just dropped from
            // the map.
            if (preloaded.state == PreloadedMediaState.PENDING) {
                preloaded.loadJob.cancel(null);
                session.setListener(null);
                session.release();
                // Marking it RELEASED makes any later attempt to adopt this object throw.
                preloaded.state = PreloadedMediaState.RELEASED;
                preloaded.onEvict.invoke(preloaded);
            }
        }
    }

    public final PreloadedMedia preload(ByteSource source) {
        source.getClass();

        // Byte-array and preloaded sources are rejected with IllegalArgumentException.
        if (!(source instanceof Url)
                && !(source instanceof FilePathSource)
                && !(source instanceof ResourceSource)) {
            throw new IllegalArgumentException("MediaPreloader only preloads Url/File/Resource sources, got " + source);
        }
        LinkedHashMap<ByteSource, PreloadedMedia> preloadedMedia = this.preloadedMedia;
        Object found = preloadedMedia.get(source);
        PreloadedMedia preloaded;
        // A repeated preload for an equal source returns the same entry and starts no new load.
        if (found != null) {
            preloaded = (PreloadedMedia) found;
            return preloaded;
        }

        Pair<PlayerHolder, Job> loaded = this.dependencies.preloadPlayer(source, this.scope);
        PlayerHolder session = loaded.getFirst();

        Job job = loaded.getSecond();

        preloaded = new PreloadedMedia(source, session, job, new PreloadedMediaEvictor(this)

        );
        final PreloadedMedia media = preloaded;
        preloaded.session.setListener(isPlaying -> {
            media.inUse.setValue(isPlaying);
            return Unit.INSTANCE;
        });
        // A load that ends in failure takes its entry out of the map, unless a newer entry stands
        // under the same source.
        preloaded.loadJob.invokeOnCompletion(cause -> {
            // Cancellation by release also gives a non-null cause, but the entry is already gone
            // by then, so nothing is removed.
            if (cause != null && preloadedMedia.get(media.source) == media) {
                preloadedMedia.remove(media.source);
            }
            return Unit.INSTANCE;
        });
        preloadedMedia.put(source, preloaded);
        return preloaded;
    }
}
