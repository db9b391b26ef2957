/*
 * Subclass of a that keeps the Function2 passed to its constructor in a final field.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Flow extends kotlinx.coroutines.flow.a {

    public final Function2 transform;

    public Function2Flow(Function2 transform) {
        this.transform = transform;
    }
}
