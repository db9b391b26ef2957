/*
 * Defers a static call on the stored JSON array until invoke runs. Type 0 calls
 * com.braze.triggers.utils.c.b and any other value calls com.braze.support.d.a; the result is
 * returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class JsonArraySupplier implements Function0 {
    public final byte type;
    public final JSONArray array;

    public JsonArraySupplier(final JSONArray array, final byte type) {
        this.type = type;
        this.array = array;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return com.braze.support.d.a(this.array);
            }
            case 0: {
                return com.braze.triggers.utils.c.b(this.array);
            }
        }
    }
}
