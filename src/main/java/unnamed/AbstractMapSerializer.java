/*
 * Serializes a map as a flat run of alternating key and value elements, using a key serializer and
 * a value serializer fixed at construction. Writing walks the entries and gives each pair two
 * consecutive element indices. Reading is called once for each key index and expects the decoder
 * to report the value at the very next index.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public abstract class AbstractMapSerializer extends u0 {
    public final KSerializer keySerializer;
    public final KSerializer valueSerializer;

    public AbstractMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    @Override
    public final void f(uu1 decoder, int index, Object builder) {
        Map map = (Map) builder;
        map.getClass();
        Object key = decoder.l(getDescriptor(), index, (jo2) keySerializer, null);
        int nextIndex = decoder.x(getDescriptor());
        // A key read at index 4 must be followed by value index 5; any other returned index aborts
        // with an error that names both indices.
        if (nextIndex == index + 1) {
            // For a key already in the map, its current value is passed to the value decoder as
            // the previous value, unless the value descriptor's e() is an xj7; otherwise null is
            // passed.
            Object value = (map.containsKey(key) && !(valueSerializer.getDescriptor().e() instanceof xj7)) ? kotlin.collections.b.d(key, map) : null;
            map.put(key, decoder.l(getDescriptor(), nextIndex, (jo2) valueSerializer, value));
        } else {
            DispatchingAdapter.throwIllegalArgumentValue(StringUtils3.concatIndices("Value must follow key in a map, index for key: ", index, nextIndex, ", returned index for value: "));
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.getClass();
        d(obj);
        SerialDescriptor desc = getDescriptor();
        vu1 output = encoder.z(desc);
        Iterator iterator = c(obj);
        int pos = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            output.h(getDescriptor(), pos, (KSerializer) this.keySerializer, key);
            output.h(getDescriptor(), pos + 1, (KSerializer) this.valueSerializer, value);
            // Entry n takes indices 2n and 2n+1, so the third entry writes at 4 and 5.
            pos += 2;
        }
        output.a(desc);
    }
}
