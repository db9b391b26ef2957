package com.rentavo.presentation.features.avatar;

import android.app.Application;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import unnamed.ChatConfig;

public final class AvatarClipCache {
    public File cachedFile;
    /** The directory the clip versions live under. */
    public final Function0<File> clipDirProvider;
    /** The app's version: clips are copied again for each one. */
    public final Function0<Object> versionProvider;
    /** Opens the raw resource of a clip. */
    public final Function1<Integer, InputStream> clipFilterFactory;
    /** The file name a clip is kept under. */
    public final Function1<Integer, String> staleFilterFactory;
    public final CoroutineDispatcher dispatcher;
    public final Mutex mutex;

    public AvatarClipCache(Application application, ChatConfig chatConfig) {
        application.getClass();
        chatConfig.getClass();
        Function0<File> appInfoSupplier = application::getCacheDir;
        Function0<Object> appInfoSupplier2 = () -> {
            try {
                return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                return 0L;
            }
        };
        Function1<Integer, InputStream> resourceLoader = resId -> application.getResources().openRawResource(resId);
        Function1<Integer, String> resourceLoader2 = resId -> application.getResources().getResourceEntryName(resId);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        this.clipDirProvider = appInfoSupplier;
        this.versionProvider = appInfoSupplier2;
        this.clipFilterFactory = resourceLoader;
        this.staleFilterFactory = resourceLoader2;
        this.dispatcher = ioDispatcher;
        this.mutex = MutexKt.Mutex(false);
    }

    /**
     * File work for the clip runs on the IO dispatcher set in the constructor.
     */
    public final Object getClipFile(final int i, final Continuation<? super String> resumableCallback) {
        CoroutineDispatcher dispatcherBase = this.dispatcher;
        RawAudioClipCacheFile2 block = new RawAudioClipCacheFile2(this, i);
        return BuildersKt.withContext(dispatcherBase, (scope, continuation) -> block.invoke(continuation), resumableCallback);
    }

    /**
     * Returns the directory for the current version under avatar_clips, creating it if needed.
     * Directories for other versions and leftover temp files are deleted first.
     */
    public final File prepareClipDirectory() {
        File it = this.clipDirProvider.invoke();
        File valid = new File(it, "avatar_clips");
        File active = new File(valid, "v" + this.versionProvider.invoke());
        // Remove directories left over from other clip versions
        File[] forEach = valid.listFiles(file -> file.isDirectory() && !file.equals(active));
        if (forEach != null) {
            for (File obj2 : forEach) {
                obj2.getClass();
                FilesKt.deleteRecursively(obj2);
            }
        }
        // Created after the cleanup so StaleVersionFilter never sees a half-built tree; this is a
        // no-op when the directory already exists.
        active.mkdirs();
        // Temp files are removed on every call, and a failed delete does not stop the loop.
        File[] stale = active.listFiles(file -> file.getName().endsWith(".tmp"));
        if (stale != null) {
            for (File oldTemp : stale) {
                oldTemp.delete();
            }
        }
        return active;
    }
}
