/*
 * Defers one of three com.braze.storage calls on a WrappedString and an Object until invoke()
 * runs, with a byte choosing which call is made.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeStorageCall implements Function0 {
    public final byte variant;
    public final WrappedString first;
    public final Object second;

    /**
     * This two-argument form always fixes variant 0, the g0.a path that takes the wrapped string
     * first.
     */
    public BrazeStorageCall(WrappedString wrappedString, Object obj) {
        this.variant = 0;
        this.first = wrappedString;
        this.second = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.braze.storage.g0.a(this.first, this.second);
            case 1:
                // Variant 1 and the default branch pass the object first and the wrapped string
                // second; any variant other than 0 or 1 reaches o0.b.
                return com.braze.storage.o0.a(this.second, this.first);
            default:
                return com.braze.storage.o0.b(this.second, this.first);
        }
    }

    public BrazeStorageCall(Object obj, WrappedString wrappedString, byte b) {
        this.variant = b;
        this.second = obj;
        this.first = wrappedString;
    }
}
