/*
 * Keeps the suppliers, IO dispatcher and mutex used for avatar clip lookup, and prepares one cache
 * folder per version. Clip lookup is handed to RawAudioClipCacheFileKt.clipFile with this instance
 * and suspends through the continuation. prepareClipDirectory builds
 * <cache>/avatar_clips/v<version>, removes the sibling entries that StaleVersionFilter accepts and
 * the entries inside it that TempFileFilter accepts, and returns the folder.
 */
package com.rentavo.presentation.features.avatar;

import android.app.Application;

import java.io.File;
import java.io.InputStream;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import unnamed.AppInfoSupplier;
import unnamed.ChatConfig;
import unnamed.ResourceLoader;
import unnamed.StaleVersionFilter;
import unnamed.TempFileFilter;

public final class AvatarClipCache {
    public File clipDirectory;
    public final Function0<Object> clipDirProvider;
    public final Function0<Object> versionProvider;
    public final Function1<Object, Object> rawResourceOpener;
    public final Function1<Object, Object> clipFileNamer;
    public final CoroutineDispatcher dispatcher;
    public final Mutex mutex;

    public AvatarClipCache(Application application, ChatConfig chatConfig) {
        application.getClass();
        chatConfig.getClass();
        AppInfoSupplier appInfoSupplier = new AppInfoSupplier(application, (byte) 0);
        AppInfoSupplier appInfoSupplier2 = new AppInfoSupplier(application, (byte) 1);
        ResourceLoader resourceLoader = new ResourceLoader(application, (byte) 0);
        ResourceLoader resourceLoader2 = new ResourceLoader(application, (byte) 1);
        // Dispatchers.getIO() is the coroutine pool meant for blocking file work.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        this.clipDirProvider = appInfoSupplier;
        this.versionProvider = appInfoSupplier2;
        this.rawResourceOpener = resourceLoader;
        this.clipFileNamer = resourceLoader2;
        this.dispatcher = ioDispatcher;
        this.mutex = MutexKt.Mutex(false);
    }

    public final Object getClipFile(final int resourceId, final Continuation<? super String> continuation) {
        return RawAudioClipCacheFileKt.clipFile(this, resourceId, continuation);
    }

    public final File prepareClipDirectory() {
        File cacheDir = (File) this.clipDirProvider.invoke();
        File clipsRoot = new File(cacheDir, "avatar_clips");
        // The supplier's value is appended after "v", so a version of 12 yields avatar_clips/v12.
        File active = new File(clipsRoot, "v" + this.versionProvider.invoke());
        // Remove directories left over from other clip versions
        File[] staleVersions = clipsRoot.listFiles(new StaleVersionFilter(active));
        // listFiles returns null when clipsRoot does not exist yet or cannot be read, so a first
        // run skips this sweep.
        if (staleVersions != null) {
            for (File staleVersion : staleVersions) {
                staleVersion.getClass();
                FilesKt.deleteRecursively(staleVersion);
            }
        }
        // mkdirs runs after the sweep so the active folder exists before its temp files are
        // listed; it returns false without error when the folder is already there.
        active.mkdirs();
        File[] stale = active.listFiles(new TempFileFilter());
        if (stale != null) {
            // Results of delete() are ignored, so a file that cannot be removed stays in place.
            for (File oldTemp : stale) {
                oldTemp.delete();
            }
        }
        return active;
    }
}
