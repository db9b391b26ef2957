/*
 * Deferred call that applies one of two static operations on the request class to the captured
 * request and item list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RequestInvoker implements Function0 {

    public final byte kind;
    public final com.braze.requests.d request;
    public final ArrayList items;

    public RequestInvoker(com.braze.requests.d request, ArrayList arrayList, byte kind) {
        this.kind = kind;
        this.request = request;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        byte i = this.kind;
        ArrayList arrayList = this.items;
        com.braze.requests.d request = this.request;
        // kind 0 selects d.a; every other value selects d.b. Both receive the same request and
        // list.
        switch (i) {
            case 0:
                return com.braze.requests.d.a(request, arrayList);
            default:
                return com.braze.requests.d.b(request, arrayList);
        }
    }
}
