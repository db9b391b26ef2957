/*
 * Multi-purpose holder whose byte type tag, fixed at construction, decides how the single data
 * object is cast and which interface method applies. Depending on the tag, data serves as a
 * provider chain for asset-pack objects, credential-creation options sent to a FIDO service, a
 * file collector, a Play services availability cache, measurement logging targets, a billing
 * result handler, a nested string map, deep-link preferences, or a ByteBuffer fed to message
 * digests. Every method casts data to the type it needs, so data of another type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// Holds a single value; the type tag selects which behaviour applies.
public final class TaggedHolder implements ValueProvider, FileCollector, ValueProvider2, PairConsumer, ActivityResultHandler, DigestSource {
    public TaggedHolder(byte b) {
        this.type = b;
        // Tag 9 gets an empty HashMap for putNested and snapshot. Every other tag passed to this
        // constructor gets an empty SparseIntArray used by resolveAvailability.
        switch (b) {
            case 9:
                this.data = new HashMap();
                break;
            default:
                // Reads a GoogleApiAvailability static before the cache is created.
                Object availabilityField = GoogleApiAvailability.d;
                this.data = new SparseIntArray();
                break;
        }
    }

    @Override
    public final Object produce() {
        byte b = this.type;
        Object obj = this.data;
        // Tag 0 delegates to a wrapped provider. Tag 1 wraps the object produced by a scoped
        // provider. Any other tag builds asset-pack contexts from the Context reached through
        // data.primary.
        switch (b) {
            case 0:
                return ((ValueProvider) obj).produce();
            case 1:
                com.google.android.play.core.assetpacks.b assetPacks = (com.google.android.play.core.assetpacks.b) ((ScopedProvider2) obj).produce();
                return new com.google.android.play.core.assetpacks.l(assetPacks);
            default:
                Context context = ((MediaCodecAdapterFactory) ((ReadableBuffer) obj).primary).context;
                return AssetPackContexts.from(context);
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // data holds the options given to the two-argument FIDO constructor (tag 6). The
        // completion source is wrapped in a PendingIntentCallback and handed to the client's
        // service together with those options.
        PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) this.data;
        zzp client = (zzp) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        PendingIntentCallback pendingIntentCallback = new PendingIntentCallback(taskCompletionSource);
        ((zzs) client.getService()).zzc(pendingIntentCallback, publicKeyCredentialCreationOptions);
    }

    @Override
    public final void addFile(FileEntry entry, File file, boolean z) {
        DependencyInjector dependencyInjector = (DependencyInjector) this.data;
        ((HashSet) dependencyInjector.secondary).add(file);
        // Every file is added to the shared HashSet. One call with z false sets the shared
        // AtomicBoolean to false, and nothing here ever sets it back to true.
        if (!z) {
            ((AtomicBoolean) dependencyInjector.tertiary).set(false);
        }
    }

    public final int resolveAvailability(Context context, PlayServicesClient client) {
        ViewUtils2.checkNotNull(context);
        ViewUtils2.checkNotNull(client);
        boolean requiresGooglePlayServices = client.requiresGooglePlayServices();
        int i = 0;
        // A client that does not require Play services short-circuits to 0 without touching the
        // cache.
        if (!requiresGooglePlayServices) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        SparseIntArray sparseIntArray = (SparseIntArray) this.data;
        synchronized (sparseIntArray) {
            // -1 is the miss value, so any cached result, zero or not, is returned directly.
            i = sparseIntArray.get(minApkVersion, -1);
        }
        if (i != -1) {
            return i;
        }
        SparseIntArray sparseIntArray2 = (SparseIntArray) this.data;
        synchronized (sparseIntArray2) {
            i = -1;
            // The scan lets a recorded 0 at a higher version answer for a lower one. With cache
            // {20: 0} and version 15, the result is 0 without the fallback call. With {20: 2}, the
            // scan finds nothing, so GoogleApiAvailability.e.c decides.
            for (int i2 = 0; i2 < sparseIntArray2.size(); i2++) {
                int keyAt = sparseIntArray2.keyAt(i2);
                // A higher version already known to be available also covers this one.
                if (keyAt > minApkVersion && sparseIntArray2.get(keyAt) == 0) {
                    i = 0;
                    break;
                }
            }
            if (i == -1) {
                i = GoogleApiAvailability.e.c(context, minApkVersion);
            }
            // The chosen result is stored for this version, so the next call is answered by the
            // first lookup.
            sparseIntArray2.put(minApkVersion, i);
        }
        return i;
    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        byte b = this.type;
        Object obj = this.data;
        switch (b) {
            // With tag 10, an empty or null str logs the bundle as an "_err" event with origin
            // "auto". A non-empty str raises an illegal-state error instead.
            case 10:
                boolean isEmpty = TextUtils.isEmpty(str);
                com.google.android.gms.measurement.internal.b service = (com.google.android.gms.measurement.internal.b) obj;
                if (isEmpty) {
                    service.J("auto", "_err", bundle);
                    return;
                } else {
                    CoroutineErrors.illegalState("Unexpected call on client side");
                    return;
                }
            default:
                boolean isEmpty2 = TextUtils.isEmpty(str);
                com.google.android.gms.measurement.internal.d measurementService = (com.google.android.gms.measurement.internal.d) obj;
                // An empty or null str produces only a warning carrying str2, and only when the
                // component context exists. Otherwise a TaggedTask holding this holder and all
                // three arguments is handed to measurementService.j().O.
                if (isEmpty2) {
                    ComponentContext componentContext = measurementService.l;
                    if (componentContext != null) {
                        EventLog eventLog = componentContext.log;
                        ComponentContext.ensureActive(eventLog);
                        eventLog.warning.report(str2, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                measurementService.j().O(new TaggedTask(this, str, str2, bundle, (byte) 16));
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.data;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.b;
        int i = activityResult.a;
        Bundle extras = intent == null ? null : intent.getExtras();
        // Any value other than -1 (RESULT_OK) forces an extras bundle, created if the intent had
        // none. That bundle carries an internal error reason and a message containing the value.
        if (i != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            zzc.zzn(
                    "ProxyBillingActivityV2", "External offer flow finished with resultCode: " + i);
            extras.putInt(
                    "INTERNAL_LOG_ERROR_REASON", zzie.ERROR_IN_ACTIVITY_RESULT.zza());
            extras.putString(
                    "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                    "External offer flow finished with error resultCode: " + i);
        }
        // The code sent to the receiver comes from zzc.zzh on the intent, not from the activity
        // result value, and nonzero codes are also logged.
        int i2 = zzc.zzh(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.f;
        if (resultReceiver != null) {
            resultReceiver.send(i2, extras);
        } else {
            zzc.zzn(
                    "ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (i2 != 0) {
            zzc.zzn(
                    "ProxyBillingActivityV2",
                    "External offer flow finished with billing responseCode: " + i2);
        }
        // finish runs on every path that gets here, including when no receiver is set.
        proxyBillingActivityV2.finish();
    }

    /**
     * Groups values by str2. The inner map is created on first use, and a repeated (str2, str)
     * pair overwrites its value. putNested("a","g","1") then putNested("b","g","2") gives {g={a=1,
     * b=2}}.
     */
    public final void putNested(String str, String str2, String str3) {
        HashMap hashMap = (HashMap) this.data;
        if (!hashMap.containsKey(str2)) {
            hashMap.put(str2, new HashMap());
        }
        ((Map) hashMap.get(str2)).put(str, str3);
    }

    /**
     * Each inner map is copied and wrapped unmodifiable, and the outer map is new too. Later
     * putNested calls therefore do not show through the returned maps.
     */
    public final AppHelperDispatcher snapshot() {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = (HashMap) this.data;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            hashMap.put(
                    (String) entry.getKey(),
                    Collections.unmodifiableMap(new HashMap((Map) entry.getValue())));
        }
        return new AppHelperDispatcher(Collections.unmodifiableMap(hashMap), (byte) 29);
    }

    public final void recordDeepLink(Bundle bundle, String str) {
        ComponentContext componentContext = (ComponentContext) this.data;
        WorkerScheduler scheduler = componentContext.scheduler;
        PreferenceStore preferences = componentContext.preferences;
        // Must run on the scheduler's thread; a disabled component returns before anything is
        // stored.
        ComponentContext.ensureActive(scheduler);
        scheduler.checkOnThread();
        if (componentContext.isDisabled()) {
            return;
        }
        String uri = null;
        // Each bundle key becomes a query parameter under path str, so {a=1} with path "p" gives
        // "p?a=1". An empty bundle leaves uri null, which TextUtils.isEmpty treats as empty, so
        // nothing is saved.
        if (!bundle.isEmpty()) {
            android.net.Uri.Builder builder = new android.net.Uri.Builder();
            builder.path(str);
            for (String str2 : bundle.keySet()) {
                builder.appendQueryParameter(str2, bundle.getString(str2));
            }
            uri = builder.build().toString();
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        ComponentContext.ensureInitialized(preferences);
        // The URI and the current clock time are saved together; shouldRefresh later compares
        // against that time.
        preferences.deepLink.set(uri);
        LongPreference longPreference = preferences.deepLinkTime;
        componentContext.clock.getClass();
        longPreference.set(System.currentTimeMillis());
    }

    /**
     * Returns false until a time has been recorded. After that it returns true once the elapsed
     * milliseconds exceed the configured deepLinkExpiry. Stored 1000, now 5000 and a limit of 3000
     * give 4000 > 3000, so true.
     */
    public final boolean shouldRefresh() {
        if (!hasRecordedTime()) {
            return false;
        }
        ComponentContext componentContext = (ComponentContext) this.data;
        componentContext.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceStore preferences = componentContext.preferences;
        ComponentContext.ensureInitialized(preferences);
        return currentTimeMillis - preferences.deepLinkTime.get()
                > componentContext.config.getLong(null, ProtoCatalog.deepLinkExpiry);
    }

    public final boolean hasRecordedTime() {
        PreferenceStore preferences = ((ComponentContext) this.data).preferences;
        ComponentContext.ensureInitialized(preferences);
        // Only a positive stored time counts as recorded.
        return preferences.deepLinkTime.get() > 0;
    }

    /**
     * Reads "local_testing_dir" from the application's manifest meta-data (128 is
     * PackageManager.GET_META_DATA) and resolves it under the external files directory. A missing
     * package, missing meta-data or missing key each give null.
     */
    @Override
    public final Object getLocalTestingDir() {
        Context context = ((MediaCodecAdapterFactory) ((ReadableBuffer) this.data).primary).context;
        Bundle bundle;
        try {
            Context context2 = context;
            bundle =
                    context2.getPackageManager()
                            .getApplicationInfo(context2.getPackageName(), 128)
                            .metaData;
            if (bundle == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
        String string =
                bundle.getString("local_testing_dir");
        if (string == null) {
            return null;
        }
        return new File(context.getExternalFilesDir(null), string);
    }

    public final byte type;
    public final Object data;

    public TaggedHolder(Object obj, byte b) {
        this.type = b;
        this.data = obj;
    }

    @Override
    public final long getCapacity() {
        return ((ByteBuffer) this.data).capacity();
    }

    /**
     * A slice starts at the caller's current position and has its own position and limit, so later
     * cursor moves by the caller do not affect it. The bytes themselves are still shared.
     */
    public TaggedHolder(ByteBuffer byteBuffer) {
        this.type = 4;
        this.data = byteBuffer.slice();
    }

    public TaggedHolder(FidoClient fidoClient, PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions) {
        this.type = 6;
        this.data = publicKeyCredentialCreationOptions;
    }

    /**
     * The window [j, j + i) is cut from the shared buffer under its lock, so concurrent calls
     * never interleave cursor changes. Each digest then reads the same slice, rewound to 0 first
     * because update consumes it. j 10 and i 4 feed bytes 10 to 13.
     */
    @Override
    public final void updateDigests(MessageDigest[] messageDigestArr, long j, int i) {
        ByteBuffer wrap;
        synchronized (this.data) {
            ByteBuffer byteBuffer = (ByteBuffer) this.data;
            ((Buffer) byteBuffer).clear();
            ((Buffer) byteBuffer).position((int) j);
            ((Buffer) (ByteBuffer) this.data).limit(((int) j) + i);
            wrap = ((ByteBuffer) this.data).slice();
        }
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) wrap).position(0);
            messageDigest.update(wrap);
        }
    }
}
