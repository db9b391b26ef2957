/*
 * Graph callback whose behaviour is chosen by the kind byte, with four untyped slots holding that
 * mode's objects. Kind 0 reads a permissions response's "data" array, sorts each permission name
 * into the granted, declined or expired set, and raises a success flag. Every other kind passes
 * the response, together with its stored app id pair, request, flush state and callback, to
 * AppEventFlusher.handleResponse, guarded by CrashShield.
 */
package unnamed;

import android.util.Log;

import com.facebook.appevents.AccessTokenAppIdPair;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PermissionsHandler implements GraphCallback {
    /**
     * Only 0 has its own branch in process; any other value takes the flush path.
     */
    public final byte kind;

    /**
     * What each slot holds depends on kind. The casts in process throw ClassCastException if a
     * slot holds the wrong type for that mode.
     */
    public final Serializable first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PermissionsHandler(Serializable first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void process(GraphResult response) {
        switch (this.kind) {
            case 0: {
                AtomicBoolean permissionsCallSucceeded = (AtomicBoolean) this.first;
                HashSet permissions = (HashSet) this.second;
                HashSet declinedPermissions = (HashSet) this.third;
                HashSet expiredPermissions = (HashSet) this.fourth;

                // A missing JSON body or a missing "data" array returns before the success flag is
                // set, so it stays at whatever the caller gave.
                JSONObject graphObject = response.jsonObject; if (graphObject == null) return;
                JSONArray dataSet = graphObject.optJSONArray("data");

                if (dataSet == null) return;
                // The flag is set as soon as the array exists, even if it is empty or every entry
                // is skipped.
                permissionsCallSucceeded.set(true);

                for (int i = 0, length = dataSet.length(); i < length; i++) {
                    JSONObject single = dataSet.optJSONObject(i);
                    // Entries that are not JSON objects are skipped silently.
                    if (single == null) continue;

                    String permissionName = single.optString("permission");
                    String permissionStatus = single.optString("status");

                    // An entry without a permission name or a status is dropped without a warning.
                    if (TextUtil.isNullOrEmpty(permissionName) || TextUtil.isNullOrEmpty(permissionStatus)) {
                        continue;
                    }

                    // Locale.US keeps the lower-casing independent of the device locale, so
                    // "GRANTED" matches "granted" everywhere.
                    permissionStatus = permissionStatus.toLowerCase(Locale.US);
                    // Each case confirms the match with equals. A status such as "pending" matches
                    // no case and falls through to the warning.
                    switch(permissionStatus.hashCode()) {
                        case 280295099:
                            if (permissionStatus.equals("granted")) {
                                permissions.add(permissionName);
                                // continue skips the warning below for recognised statuses.
                                continue;
                            }
                            break;

                        case 568196142:
                            if (permissionStatus.equals("declined")) {
                                declinedPermissions.add(permissionName);
                                continue;
                            }
                            break;

                        case -1309235419:
                            if (permissionStatus.equals("expired")) {
                                expiredPermissions.add(permissionName);
                                continue;
                            }
                            break;

                        default:
                            break;
                    }
                    // An unrecognised status is logged, and its permission goes into no set.
                    Log.w("AccessTokenManager", "Unexpected status: ".concat(permissionStatus));
                }
                return;
            }

            default: {
                AccessTokenAppIdPair appIdAndKey = (AccessTokenAppIdPair) this.first;
                ApiRequest request = (ApiRequest) this.second;
                FlushState state = (FlushState) this.third;
                ResponseCallback callback = (ResponseCallback) this.fourth;
                // If CrashShield has AppEventFlusher marked as crashing, the response is ignored
                // and handleResponse is not called.
                if (CrashShield.crashingClasses.contains(AppEventFlusher.class)) return;

                try {
                    AppEventFlusher.handleResponse(appIdAndKey, request, response, state, callback);
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(AppEventFlusher.class, throwable);
                }
                return;
            }
        }
    }
}
