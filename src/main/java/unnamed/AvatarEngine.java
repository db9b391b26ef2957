/*
 * Supplies a static helper that swaps default (null) values into selected arguments of a
 * generation call and forwards everything to the engine implementation.
 */
package unnamed;

import com.rentavo.avatar.ml.engine.api.PrefixMode;
import com.rentavo.avatar.ml.engine.impl.AvatarEngineImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface AvatarEngine {
    // bits of mask mark the arguments that take their default (null)
    static GenerationResult generateDefault(AvatarEngine engine, float[] input, int start, int end, PrefixMode mode, PrefixSource prefix, float[] values, Integer seed,
            Function0 callback, Function1 listener, GenerationControl control, int mask) {
        // Only bits 0x20, 0x40, 0x100 and 0x200 are read: mask 0x60, for example, passes null for
        // both values and seed, while callback and the other arguments always pass through
        // unchanged.
        float[] valuesOrNull = (mask & 0x20) != 0 ? null : values;
        Integer seedOrNull = (mask & 0x40) != 0 ? null : seed;
        Function1 listenerOrNull = (mask & 0x100) != 0 ? null : listener;
        GenerationControl controlOrNull = (mask & 0x200) != 0 ? null : control;
        // The cast requires engine to be an AvatarEngineImpl; any other implementation fails here
        // with ClassCastException.
        return ((AvatarEngineImpl) engine).generate(input, start, end, mode, prefix, valuesOrNull, seedOrNull, callback, listenerOrNull, controlOrNull);
    }
}
