/*
 * Function0 bound to one storage object. It calls the static a when variant is 0 and the static b
 * for any other variant, and returns that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StorageBlockInvoker implements Function0 {
    public final byte variant;
    public final com.braze.storage.b storage;

    public StorageBlockInvoker(com.braze.storage.b storage, byte variant) {
        this.variant = variant;
        this.storage = storage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.braze.storage.b.a(this.storage);
            default:
                return com.braze.storage.b.b(this.storage);
        }
    }
}
