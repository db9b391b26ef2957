/*
 * Connects app code to the asset pack machinery held in a PackManagerHolder, which is built in the
 * constructor from a TaskDispatcher3 and read through getValue on each use. Pack states are
 * fetched as a Task and delivered to a callback. Pack names are resolved to asset directories on
 * disk, state listeners are registered under the holder's lock, and the pending confirmation
 * dialog is launched through an activity result launcher. On its first pass getPackFiles also
 * submits the core's listener start task and sets a flag on the core, so later calls skip that
 * step.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.rentavo.dynamic_feature.PackStatusListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class AssetPackManager {
    public final Context context;
    public final KSerializer2 managerHolder;

    public AssetPackManager(Context context) {
        this.context = context;
        this.managerHolder = kotlin.a.b(new TaskDispatcher3(this, (byte) 17));
    }

    /**
     * The mapped states go to the given callback, and so do failures.
     */
    public final void fetchPackStates(ArrayList packNames, MultiActionFunction3 multiActionFunction3) {
        Task fromBundle;
        PackManagerCore packManager = ((PackManagerHolder) this.managerHolder.getValue()).core;
        // The core's storage supplies the params map that is sent along with a service query.
        HashMap params = packManager.storage.o();
        ArrayList arrayList = new ArrayList(packNames);
        // With no pack names, no service call is made. A locally built bundle with session id 0,
        // error code 0 and zero byte totals becomes an already-completed task, so the callback
        // still runs through the same continuation chain below.
        if (arrayList.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", 0);
            bundle.putInt("error_code", 0);
            Iterator it = packNames.iterator();
            while (it.hasNext()) {
                String packName = (String) it.next();
                bundle.putInt(PackKeys.keyFor("status", packName), 4);
                bundle.putInt(PackKeys.keyFor("error_code", packName), 0);
                bundle.putLong(PackKeys.keyFor("total_bytes_to_download", packName), 0L);
                bundle.putLong(PackKeys.keyFor("bytes_downloaded", packName), 0L);
            }
            bundle.putStringArrayList("pack_names", new ArrayList(packNames));
            bundle.putLong("total_bytes_to_download", 0L);
            bundle.putLong("bytes_downloaded", 0L);
            fromBundle = Tasks.forResult(PackStates.fromBundle(bundle, packManager.packTracker, packManager.statusMapper));
        } else {
            // Otherwise the PackService from the service provider runs the query for the copied
            // name list.
            fromBundle = ((PackService) packManager.serviceProvider.get()).getPackStates(arrayList, params);
        }
        // TaskResultMapper converts the task result before it reaches the callback's invoke, and
        // the FailureHandler wraps that same callback.
        fromBundle.continueWith(new TaskResultMapper((byte) 29)).addOnSuccessListener(multiActionFunction3::invoke).addOnFailureListener(new FailureHandler(multiActionFunction3, (byte) 0));
    }

    /**
     * Maps each pack name, in list order, to the File of its assets directory. It returns null as
     * soon as any name cannot be resolved to a directory path, so callers get either a full map or
     * nothing. A repeated name overwrites its earlier entry under the same key.
     */
    public final LinkedHashMap getPackFiles(ArrayList arrayList) {
        com.google.android.play.core.assetpacks.b storage;
        PackLocationInfo locationInfo;
        PackLocation packLocation;
        String filesPath;
        HashSet set;
        // The initial capacity comes from MapCapacity for the list size and is raised to 16 when
        // smaller.
        int capacity = MapCapacity.capacityFor(CollectionUtils.sizeOrDefault(arrayList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String packName = (String) next;
            PackManagerCore packManager = ((PackManagerHolder) this.managerHolder.getValue()).core;
            storage = packManager.storage;
            // The first use per core starts its listener on the core's executor. The flag stops
            // later iterations and later calls from submitting it again.
            if (!packManager.listenerStarted) {
                ((Executor) packManager.executorProvider.get()).execute(new ListenerStartTask(packManager, (byte) 1));
                packManager.listenerStarted = true;
            }
            boolean hasState;
            // An IOException while checking for a stored state counts as no state. An IOException
            // while reading the location leaves it null, and that ends the method with null.
            try {
                hasState = storage.m(packName) != null;
            } catch (IOException unused) {
                hasState = false;
            }
            locationInfo = null;
            if (hasState) {
                try {
                    locationInfo = storage.i(packName);
                } catch (IOException unused) {
                    locationInfo = null;
                }
            } else {
                // Packs without a stored state may still ship as installed splits
                PackageSplitReader splitReader = packManager.splitReader;
                PlayCoreLogger logger = PackageSplitReader.logger;
                PackageInfo packageInfo = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, which fills
                    // applicationInfo.metaData with the fused module list read below. A missing
                    // package is logged and treated as having no splits.
                    packageInfo = splitReader.context.getPackageManager().getPackageInfo(splitReader.packageName, 128);
                } catch (PackageManager.NameNotFoundException unused2) {
                    logger.error("App is not found in PackageManager");
                }
                if (packageInfo == null || packageInfo.applicationInfo == null) {
                    set = new HashSet();
                } else {
                    HashSet nonConfigSplits = new HashSet();
                    BaseBundle metaData = packageInfo.applicationInfo.metaData;
                    HashSet allSplits = new HashSet();
                    if (metaData != null) {
                        String string = metaData.getString("com.android.dynamic.apk.fused.modules");
                        if (string == null || string.isEmpty()) {
                            logger.debug("App has no fused modules.");
                        } else {
                            // Limit -1 keeps empty pieces, so an empty name from a stray comma is
                            // dropped next, together with base. For "base,feat_a," the set gets
                            // only feat_a.
                            Collections.addAll(allSplits, string.split(",", -1));
                            allSplits.remove("");
                            allSplits.remove("base");
                        }
                    }
                    String[] splitNames = packageInfo.splitNames;
                    if (splitNames != null) {
                        logger.debug("Adding splits from package manager: %s", Arrays.toString(splitNames));
                        Collections.addAll(allSplits, splitNames);
                    } else {
                        logger.debug("No splits are found or app cannot be found in package manager.");
                    }
                    // When a split override is set, an error is raised and the method gives null
                    // instead of a map.
                    if (SplitOverrides.current.get() != null) {
                        CoroutineErrors.raiseError();
                        return null;
                    }
                    Iterator it2 = allSplits.iterator();
                    while (it2.hasNext()) {
                        String split = (String) it2.next();
                        // Configuration splits are skipped: config.en and feat_a.config.xxhdpi are
                        // dropped and feat_a is kept, so only feature splits can match a pack
                        // name.
                        if (!split.startsWith("config.") && !split.contains(".config.")) {
                            nonConfigSplits.add(split);
                        }
                    }
                    set = nonConfigSplits;
                }
                if (set.contains(packName)) {
                    // A pack that is present as an installed split gets the default location info.
                    locationInfo = PackLocationInfo.DEFAULT;
                }
            }
            if (locationInfo == null) {
                packLocation = null;
            } else if (locationInfo.packStorageMethod) {
                packLocation = PackLocation.STORED_IN_APK;
            } else {
                String path = locationInfo.path;
                String assetsPath = locationInfo.assetsPath;
                if (path == null) {
                    DispatchingAdapter.throwNullPointer("STORAGE_FILES location path must be non-null");
                    return null;
                }
                packLocation = new PackLocation(0, path, assetsPath);
            }
            if (packLocation == null || (filesPath = packLocation.assetsPath) == null) {
                return null;
            }
            // Keys are the original list elements. Values wrap the assets path string, with no
            // check that the directory exists on disk.
            linkedHashMap.put(next, new File(filesPath));
        }
        return linkedHashMap;
    }

    /**
     * Wraps the function in a PackStatusListener and then an AssetPackStateMapper. Registration
     * with the core and the entry in holder.listeners both happen under the holder's lock, so they
     * change together for other code that synchronizes on the holder.
     */
    public final void addStateListener(Function1 function1) {
        PackManagerHolder holder = (PackManagerHolder) this.managerHolder.getValue();
        PackStatusListener packStatusListener = new PackStatusListener(function1, this);
        synchronized (holder) {
            AssetPackStateMapper assetPackStateMapper = new AssetPackStateMapper(packStatusListener);
            holder.core.registerListener(assetPackStateMapper);
            holder.listeners.put(packStatusListener, assetPackStateMapper);
        }
    }

    /**
     * Launches the confirmation dialog from the core's pending intent, with no fill-in intent and
     * a zero flag mask and flag values. Without a pending intent it raises an illegal-state error
     * instead.
     */
    public final void showConfirmationDialog(IntentSenderLauncher activityResultLauncher) {
        PendingIntent pendingIntent = ((PackManagerHolder) this.managerHolder.getValue()).core.confirmation.pendingIntent;
        if (pendingIntent != null) {
            IntentSender intentSender = pendingIntent.getIntentSender();
            activityResultLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
            return;
        }
        CoroutineErrors.raiseIllegalState("ai pack confirmation dialog not started");
    }
}
