/*
 * Supplies a value from source: kind 0 calls factory.create on every invocation, while any other
 * kind returns the stored source.value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
    public final byte kind;
    public final ProviderSource source;

    public ProviderFunction(ProviderSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.factory.create();
            default:
                return this.source.value;
        }
    }
}
