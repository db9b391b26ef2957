package com.rentavo.presentation.features.avatar;

import android.app.Application;

import java.io.File;

import unnamed.AppInfoSupplier;
import unnamed.ChatConfig;
import unnamed.CoroutineDispatcher2;
import unnamed.CoroutineDispatcherBase;
import unnamed.FileNames;
import unnamed.IoDispatcher2;
import unnamed.MutexFactory;
import unnamed.ResourceLoader;
import unnamed.ResumableCallback;
import unnamed.SdkDefaults;
import unnamed.StaleVersionFilter;
import unnamed.StringBuildUtilsKt;
import unnamed.TempFileFilter;
import unnamed.UiHelpers2;

public final class AvatarClipCache {
    public File cachedFile;
    public final AppInfoSupplier clipDirProvider;
    public final AppInfoSupplier versionProvider;
    public final ResourceLoader clipFilterFactory;
    public final ResourceLoader staleFilterFactory;
    public final CoroutineDispatcherBase dispatcher;
    public final kotlinx.coroutines.sync.a mutex;

    public AvatarClipCache(Application application, ChatConfig chatConfig) {
        application.getClass();
        chatConfig.getClass();
        AppInfoSupplier appInfoSupplier = new AppInfoSupplier(application, (byte) 0);
        AppInfoSupplier appInfoSupplier2 = new AppInfoSupplier(application, (byte) 1);
        ResourceLoader resourceLoader = new ResourceLoader(application, (byte) 0);
        ResourceLoader resourceLoader2 = new ResourceLoader(application, (byte) 1);
        CoroutineDispatcher2 dispatchers = SdkDefaults.DEFAULT;
        IoDispatcher2 ioDispatcher = IoDispatcher2.INSTANCE;
        ioDispatcher.getClass();
        this.clipDirProvider = appInfoSupplier;
        this.versionProvider = appInfoSupplier2;
        this.clipFilterFactory = resourceLoader;
        this.staleFilterFactory = resourceLoader2;
        this.dispatcher = ioDispatcher;
        this.mutex = MutexFactory.createMutex();
    }

    /**
     * File work for the clip runs on the IO dispatcher set in the constructor.
     */
    public final Object getClipFile(final int i, final ResumableCallback resumableCallback) {
        CoroutineDispatcherBase dispatcherBase = this.dispatcher;
        RawAudioClipCache$file$2 block = new RawAudioClipCache$file$2(this, i, null);
        return UiHelpers2.runWithContext(dispatcherBase, block, resumableCallback);
    }

    /**
     * Returns the directory for the current version under avatar_clips, creating it if needed.
     * Directories for other versions and leftover temp files are deleted first.
     */
    public final File prepareClipDirectory() {
        File it = (File) this.clipDirProvider.invoke();
        File valid = new File(it, "avatar_clips");
        File active = new File(valid, StringBuildUtilsKt.concatObject(this.versionProvider.invoke(), "v"));
        // Remove directories left over from other clip versions
        File[] forEach = valid.listFiles(new StaleVersionFilter(active));
        if (forEach != null) {
            for (File obj2 : forEach) {
                obj2.getClass();
                FileNames.deleteRecursively(obj2);
            }
        }
        // Created after the cleanup so StaleVersionFilter never sees a half-built tree; this is a
        // no-op when the directory already exists.
        active.mkdirs();
        // Temp files are removed on every call, and a failed delete does not stop the loop.
        File[] stale = active.listFiles(new TempFileFilter());
        if (stale != null) {
            for (File oldTemp : stale) {
                oldTemp.delete();
            }
        }
        return active;
    }
}
