/*
 * Pairs a payload with a kind byte; resolve returns the payload whatever deps are given, and
 * invoke does nothing.
 */
package unnamed;

public final class KindedPayload implements Resolver, ValueCallback {
    public final byte kind;
    public final Object payload;

    /**
     * source and value are not used; this form always sets kind 2.
     */
    public KindedPayload(PayloadSource source, Object payload, long value) {
        kind = 2;
        this.payload = payload;
    }

    @Override
    public void invoke(Object target) {
        // No action for this callback.
    }

    @Override
    public Object resolve(ChatCleanerDeps deps) {
        return payload;
    }

    public KindedPayload(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
