package com.rentavo.media.playback.impl;

import com.rentavo.media.playback.impl.di.PlayerPreloader;

import java.util.LinkedHashMap;

import unnamed.ByteSource;
import unnamed.ChatConfig;
import unnamed.FilePath2;
import unnamed.LogEventDroppedBuilder;
import unnamed.MultiActionFunction3;
import unnamed.PointCache;
import unnamed.ResourceSource;
import unnamed.SettingFormatter;
import unnamed.SwitchLambda4;
import unnamed.Url;
import unnamed.e22;
import unnamed.g6b;
import unnamed.jq5;
import unnamed.l09;
import unnamed.lr1;
import unnamed.q32;
import unnamed.yo;

/**
 * Caches at most one PreloadedMedia per source. Entries leave the map through release or when a
 * session adopts them.
 */
public final class MediaPreloader {

    public final PlayerPreloader dependencies;
    public final e22 scope;
    public final LinkedHashMap preloadedMedia;

    public MediaPreloader(PlayerPreloader dependencies, ChatConfig dispatchers) {
        dependencies.getClass();
        dispatchers.getClass();
        this.dependencies = dependencies;
        this.scope = lr1.e(jq5.a.plus(g6b.n()).plus(new yo(q32.a, (byte) 2)));
        this.preloadedMedia = new LinkedHashMap<>();
    }

    public final void release(ByteSource source) {
        source.getClass();
        // The entry leaves the map whatever its state. Only a PENDING one has its load cancelled
        // and its session torn down.
        PreloadedMedia preloaded = (PreloadedMedia) this.preloadedMedia.remove(source);
        if (preloaded != null) {
            LogEventDroppedBuilder session = preloaded.session;
            if (preloaded.state == ExoPreloadedMedia$LifecycleState.PENDING) {
                // Order matters: stop loading, detach the listener, release, mark RELEASED, and
                // only then notify onEvict with the released media.
                preloaded.loadJob.cancel(null);
                session.setListener(null);
                session.release();
                preloaded.state = ExoPreloadedMedia$LifecycleState.RELEASED;
                ((ExoMediaPreloader$preload$media$1) preloaded.onEvict).invoke(preloaded);
            }
        }
    }

    public final PreloadedMedia preload(ByteSource source) {
        source.getClass();

        // Only Url, file path and resource sources can be preloaded.
        if (!(source instanceof Url)
                && !(source instanceof FilePath2)
                && !(source instanceof ResourceSource)) {
            SettingFormatter.requireFailed(source, "MediaPreloader only preloads Url/File/Resource sources, got ");
            return null;
        }
        LinkedHashMap preloadedMedia = this.preloadedMedia;
        Object found = preloadedMedia.get(source);
        PreloadedMedia preloaded;
        // A repeated preload for an equal source returns the cached entry and starts no second
        // load.
        if (found != null) {
            preloaded = (PreloadedMedia) found;
            return preloaded;
        }

        PointCache loaded = this.dependencies.load(source, this.scope);
        LogEventDroppedBuilder session = (LogEventDroppedBuilder) loaded.second;

        l09 job = (l09) loaded.third;

        preloaded = new PreloadedMedia(source, session, job, new ExoMediaPreloader$preload$media$1(1, this, MediaPreloader.class, "evict", "evict(Lcom/rentavo/media/playback/impl/ExoPreloadedMedia;)V", 0)

        );
        // The listener and completion handler are attached before the entry becomes visible in the
        // map.
        preloaded.session.setListener(new MultiActionFunction3(preloaded, (byte) 2));
        preloaded.loadJob.invokeOnCompletion(new SwitchLambda4(this, preloaded, (byte) 27));
        preloadedMedia.put(source, preloaded);
        return preloaded;
    }
}
