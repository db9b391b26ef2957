/*
 * Receives the result of a completed Graph request. If the response has an error, the error's i
 * value goes to the listener. Otherwise the JSON body is stored in a shared cache under the
 * request key and then handed to the listener. A response with neither an error nor a body raises
 * an illegal-state error.
 */
package unnamed;

import com.facebook.FacebookRequestError;

import org.json.JSONObject;

public final class JsonResponseCallback implements GraphRequestCallback {
    public final JsonListener listener;
    public final String requestKey;

    public JsonResponseCallback(JsonListener listener, String requestKey) {
        this.listener = listener;
        this.requestKey = requestKey;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        String key = this.requestKey;
        FacebookRequestError error = response.c;
        JSONObject json = response.d;
        if (error != null) {
            this.listener.onError(error.i);
        } else if (json != null) {
            // The cache write comes before onSuccess, so the listener can already find the entry
            // under this key.
            ConcurrentCache.CACHE.put(key, json);
            this.listener.onSuccess(json);
        } else {
            ErrorUtils.throwIllegalState("Required value was null.");
        }
    }
}
