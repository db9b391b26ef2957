/*
 * Recovery strategy for an UnsatisfiedLinkError that rereads the app's sourceDir. If that
 * directory exists and the shared SoSourceState accepts it, it swaps each ResolvableDependency in
 * the failing list for its resolved form and reports success. Otherwise it compares the version
 * captured at construction with the state's current version and reports success when they differ.
 * createSoSources builds an ordered array of strategies, the first of which shares this object's
 * state, and wraps that array in a new SoSourceState.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class DataAppMoveRecovery
implements StreamSink {
    public final Context context;
    /**
     * In the constructor that takes a SoSourceState, this holds that state's version at
     * construction, and recover compares it with the live value.
     */
    public final int contextHash;
    public final SoSourceState soLoaderState;

    public DataAppMoveRecovery(Context context, int contextHash) {
        this.context = context;
        this.contextHash = contextHash;
        // The one-argument-style constructor creates its own state and seeds it with the current
        // sourceDir.
        this.soLoaderState = new SoSourceState((byte)1);
        this.soLoaderState.updateSourceDir(context.getApplicationInfo().sourceDir);
    }

    public SoSourceState createSoSources() {
        Context context = this.context;
        SoSourceState soSourceState = this.soLoaderState;
        // Built on the shared state, so this strategy captures the state's version as it is at
        // this moment.
        DataAppMoveRecovery dataAppMoveRecovery = new DataAppMoveRecovery(context, soSourceState);
        CacheDirectory cacheDirectory = new CacheDirectory(context, soSourceState, (byte)5);
        MultiRoleHelper multiRoleHelper = new MultiRoleHelper((byte)29);
        AppPackageHelper appPackageHelper = new AppPackageHelper(context, 0);
        ContextHashHolder contextHashHolder = new ContextHashHolder((byte)10);
        contextHashHolder.contextHash = this.contextHash;
        StreamSink[] strategies = {dataAppMoveRecovery, cacheDirectory, multiRoleHelper, appPackageHelper, contextHashHolder, new FallbackSoSource((byte)11), new AppRuntimeHelper((byte)25), new MultiRoleHelper((byte)29)};
        return new SoSourceState(strategies);
    }

    @Override
    public boolean recover(UnsatisfiedLinkError unsatisfiedLinkError, SoDependency[] soDependencyArray) {
        SoSourceState soSourceState = this.soLoaderState;
        Context context = this.context;
        String sourceDir = context.getApplicationInfo().sourceDir;
        boolean exists = new File(sourceDir).exists();
        int index = 0;
        // The && short-circuits, so updateSourceDir is called only when the path exists on disk.
        // The array is rewritten in place, so the caller sees the resolved entries.
        if (exists && soSourceState.updateSourceDir(sourceDir)) {
            for (; index < soDependencyArray.length; index++) {
                SoDependency dependency = soDependencyArray[index];
                if (dependency instanceof ResolvableDependency) {
                    soDependencyArray[index] = ((ResolvableDependency)dependency).resolve(context);
                }
            }
            return true;
        }
        int contextHash = this.contextHash;
        int version;
        // Read under the state's own lock, as the constructor does, so the comparison uses the
        // latest published version.
        synchronized (soSourceState) {
            version = soSourceState.version;
        }
        if (contextHash != version) {
            Log.w("soloader.recovery.DetectDataAppMove", "Context was updated (perhaps by another thread)");
            return true;
        }
        return false;
    }

    public DataAppMoveRecovery(Context context, SoSourceState soSourceState) {
        this.context = context;
        this.soLoaderState = soSourceState;
        int version;
        synchronized (soSourceState) {
            version = soSourceState.version;
        }
        this.contextHash = version;
    }
}
