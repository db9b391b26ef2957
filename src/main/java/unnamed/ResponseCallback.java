/*
 * Handles a completed request in one of three ways chosen by kind at construction, casting payload
 * to the type that way needs. Kind 0 copies token fields from the response JSON into the payload.
 * Kind 1 dispatches the target of every list entry, and any other kind dispatches a single entry's
 * target. Both dispatch paths act only when the response has no error and its JSON has success set
 * to true.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback
implements GraphCallback {
    /**
     * Must match payload's type (0 with LongIndexHeap, 1 with an ArrayList of BatchEntry,
     * otherwise SingleEntry), or onCompleted throws ClassCastException.
     */
    public final byte kind;
    public final Object payload;

    public ResponseCallback(Object object, byte by) {
        this.kind = by;
        this.payload = object;
    }

    @Override
    public final void onCompleted(ApiResponse response) {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                LongIndexHeap token = (LongIndexHeap) payload;
                JSONObject json = response.json;
                if (json != null) {
                    // org.json opt methods do not throw: a missing key gives an empty string, 0 or
                    // 0L, while graph_domain falls back to null. With no JSON at all, the payload
                    // is left untouched.
                    token.accessToken = json.optString("access_token");
                    token.expiresAt = json.optInt("expires_at");
                    token.expiresIn = json.optInt("expires_in");
                    token.dataAccessExpirationTime = json.optLong("data_access_expiration_time");
                    token.graphDomain = json.optString("graph_domain", null);
                }
                return;
            }
            case 1: {
                ArrayList list = (ArrayList) payload;
                try {
                    if (response.error == null) {
                        JSONObject json = response.json;
                        // getBoolean throws JSONException when success is missing or not a
                        // boolean; that exception is caught below, so nothing is dispatched.
                        if (json != null && json.getBoolean("success")) {
                            for (BatchEntry entry : (ArrayList<BatchEntry>) list) {
                                ComposeUtils.dispatch(entry.target);
                            }
                        }
                    }
                } catch (JSONException jSONException) {
                    // a malformed response is ignored
                }
                return;
            }
            default: {
                SingleEntry entry = (SingleEntry) payload;
                try {
                    if (response.error == null) {
                        JSONObject json = response.json;
                        if (json != null && json.getBoolean("success")) {
                            ComposeUtils.dispatch(entry.target);
                        }
                    }
                } catch (JSONException jSONException) {
                    // a malformed response is ignored
                }
                return;
            }
        }
    }
}
