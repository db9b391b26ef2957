/*
 * A no-argument supplier that hands the stored WrappedString to one of five static storage
 * functions chosen by kind: 0 and 1 call c0.a and c0.b, 2 calls g0.a, 3 calls w.a and any other
 * value calls w.b, and the call's result is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StorageSupplier implements Function0 {
    public final byte kind;
    public final WrappedString storage;

    public StorageSupplier(WrappedString wrappedString, byte kind) {
        this.kind = kind;
        this.storage = wrappedString;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        WrappedString wrappedString = this.storage;
        switch (kind) {
            case 0:
                return com.braze.storage.c0.a(wrappedString);
            case 1:
                return com.braze.storage.c0.b(wrappedString);
            case 2:
                return com.braze.storage.g0.a(wrappedString);
            case 3:
                return com.braze.storage.w.a(wrappedString);
            default:
                return com.braze.storage.w.b(wrappedString);
        }
    }
}
