/*
 * Static one-call wrappers over Android platform APIs: Choreographer vsync frame data,
 * back-invocation callbacks, the current process name, PackageManager lookups that take flag
 * objects, and StaticLayout fallback spacing. Each forwards its arguments unchanged and performs
 * no SDK-level check. The caller must therefore reach a method only on platform releases that
 * provide the wrapped API. The flag factories at the end build the flag objects that the lookup
 * wrappers take.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.StaticLayout;
import android.view.Choreographer;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.List;

public abstract class PlatformApiKt {
    public static final long getFrameTimeNanos(Choreographer.FrameData frameData) {
        return frameData.getFrameTimeNanos();
    }

    public static final long getExpectedPresentationTimeNanos(Choreographer.FrameTimeline frameTimeline) {
        return frameTimeline.getExpectedPresentationTimeNanos();
    }

    /**
     * VsyncFrameCallback is passed where the platform expects a Choreographer.VsyncCallback;
     * removing the same object cancels a posted callback.
     */
    public static final void postVsyncCallbackCompat(Choreographer choreographer, VsyncFrameCallback vsyncCallback) {
        choreographer.postVsyncCallback(vsyncCallback);
    }

    public static final void removeVsyncCallbackCompat(Choreographer choreographer, VsyncFrameCallback vsyncCallback) {
        choreographer.removeVsyncCallback(vsyncCallback);
    }

    public static final void postVsyncCallback(Choreographer choreographer, Choreographer.VsyncCallback callback) {
        choreographer.postVsyncCallback(callback);
    }

    public static final OnBackInvokedDispatcher findBackInvokedDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    /**
     * Makes the same platform call as registerBackCallback; the same holds for the two unregister
     * wrappers.
     */
    public static final void registerBackCallbackCompat(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public static final void registerBackCallback(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public static final void unregisterBackCallbackCompat(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static final void unregisterBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static final String currentProcessName() {
        return android.os.Process.myProcessName();
    }

    /**
     * Throws NameNotFoundException instead of returning null when the package is not installed.
     */
    public static final PackageInfo getPackageInfoCompat(PackageManager manager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, flags);
    }

    /**
     * Returns null when the archive cannot be parsed, so callers must check the result.
     */
    public static final PackageInfo getPackageArchiveInfoCompat(PackageManager manager, String archivePath, PackageManager.PackageInfoFlags flags) {
        return manager.getPackageArchiveInfo(archivePath, flags);
    }

    /**
     * Looks up a content provider by a fixed authority; a null result means no matching provider
     * is installed.
     */
    public static final ProviderInfo resolveHuaweiProvider(PackageManager manager, PackageManager.ComponentInfoFlags flags) {
        return manager.resolveContentProvider("com.huawei.appmarket.commondata", flags);
    }

    /**
     * The lookup result is discarded: the only signal is whether NameNotFoundException escapes for
     * the fixed package name.
     */
    public static final void checkGsfInstalled(PackageManager manager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        manager.getPackageInfo("com.google.android.gsf", flags);
    }

    /**
     * Likewise discards the ActivityInfo; a missing component shows up only as
     * NameNotFoundException.
     */
    public static final void getActivityInfoCompat(PackageManager manager, ComponentName componentName, PackageManager.ComponentInfoFlags flags) throws PackageManager.NameNotFoundException {
        manager.getActivityInfo(componentName, flags);
    }

    public static final List queryBroadcastReceiversCompat(PackageManager manager, Intent intent, PackageManager.ResolveInfoFlags flags) {
        return manager.queryBroadcastReceivers(intent, flags);
    }

    public static final List queryIntentActivitiesCompat(PackageManager manager, Intent intent, PackageManager.ResolveInfoFlags flags) {
        return manager.queryIntentActivities(intent, flags);
    }

    /**
     * Zero requests no optional fields, as in the next two factories.
     */
    public static final PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static final PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static final PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * Unlike the other three factories, this one sets a nonzero mask for the application info
     * lookups that take it.
     */
    public static final PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static final boolean isFallbackSpacingEnabled(StaticLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    /**
     * Each returned timeline carries its own expected presentation time, read through
     * getExpectedPresentationTimeNanos above.
     */
    public static final Choreographer.FrameTimeline[] getFrameTimelines(Choreographer.FrameData frameData) {
        return frameData.getFrameTimelines();
    }
}
