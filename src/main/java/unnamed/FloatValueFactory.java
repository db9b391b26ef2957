/*
 * Each invoke builds a new FloatValue from the event's value, casting to SecondaryValueEvent when
 * $t is non-zero and to PrimaryValueEvent otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatValueFactory implements Function0 {
    public final byte $t;
    public final UiEvent3 placeholder;

    public FloatValueFactory(UiEvent3 event, byte b) {
        this.$t = b;
        this.placeholder = event;
    }

    @Override
    public final Object invoke() {
        return new FloatValue((this.$t != 0 ? ((SecondaryValueEvent)this.placeholder).value : ((PrimaryValueEvent)this.placeholder).value));
    }
}
