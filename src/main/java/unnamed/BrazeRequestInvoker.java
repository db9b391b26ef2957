/*
 * Captures six values at construction and, when invoked, passes them to the static method e.a in a
 * fixed order and returns its result, so that call can be made later by whoever holds this
 * Function0.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class BrazeRequestInvoker
implements Function0 {
    public final Map headers;
    public final LazyValue requestBuilder$delegate;
    public final com.braze.communication.e requestQueue;
    public final com.braze.requests.util.c responseHandler;
    public final long timestamp;
    public final JSONObject payload;

    public BrazeRequestInvoker(LazyValue requestBuilder, com.braze.requests.util.c response, long timestamp, com.braze.communication.e builder, Map headers, JSONObject payload) {
        requestBuilder$delegate = requestBuilder;
        responseHandler = response;
        this.timestamp = timestamp;
        requestQueue = builder;
        this.headers = headers;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Map map = headers;
        JSONObject json = payload;
        // The constructor's builder argument, kept in requestQueue, goes fourth here, after the
        // timestamp.
        return com.braze.communication.e.a(requestBuilder$delegate, responseHandler, timestamp, requestQueue, map, json);
    }
}
