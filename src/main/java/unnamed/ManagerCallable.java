/*
 * Zero-argument function that passes its stored Braze model to one of several static Braze
 * methods, chosen by kind, and returns that method's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ManagerCallable implements Function0 {
    public final byte kind;
    public final com.braze.models.k model;

    public ManagerCallable(com.braze.models.k model, byte kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        com.braze.models.k model = this.model;
        // Kinds 0 to 7 each map to one method, and 8 or any other value falls to the default, q.f.
        switch (this.kind) {
            case 0:
                return com.braze.managers.c0.b(model);
            case 1:
                return com.braze.storage.d1.b(model);
            case 2:
                return com.braze.dispatch.h.a(model);
            case 3:
                return com.braze.storage.j.c(model);
            case 4:
                return com.braze.managers.q.b(model);
            case 5:
                return com.braze.managers.q.c(model);
            case 6:
                return com.braze.managers.q.d(model);
            case 7:
                return com.braze.managers.q.e(model);
            default:
                return com.braze.managers.q.f(model);
        }
    }
}
