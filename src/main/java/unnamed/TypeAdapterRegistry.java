/*
 * Registry of type adapters split across two maps; putting a type into one map through the shown
 * methods removes it from the other, so each class ends up in at most one of them. The constructor
 * preloads String, Boolean and Date adapters into nullableTypeAdapters. registerAdapter then moves
 * a type into typeAdapters and returns this so calls can be chained.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements TypeAdapterFactory {
    public final HashMap typeAdapters = new HashMap<>();
    public final HashMap nullableTypeAdapters = new HashMap<>();
    public final DefaultTypeAdapter defaultAdapter = TypeAdapterRegistry.defaultTypeAdapter;
    public boolean isFrozen = false;
    public static final DefaultTypeAdapter defaultTypeAdapter = new DefaultTypeAdapter((byte) 0);
    public static final ValueTypeAdapter stringAdapter = new ValueTypeAdapter((byte) 0);
    public static final ValueTypeAdapter booleanAdapter = new ValueTypeAdapter((byte) 1);
    public static final DateTypeAdapter dateAdapter = new DateTypeAdapter();

    public TypeAdapterRegistry() {
        nullableTypeAdapters.put(String.class, stringAdapter);
        // Each removal keeps the two maps disjoint; at this point typeAdapters is still empty.
        typeAdapters.remove(String.class);
        nullableTypeAdapters.put(Boolean.class, booleanAdapter);
        typeAdapters.remove(Boolean.class);
        nullableTypeAdapters.put(Date.class, dateAdapter);
        typeAdapters.remove(Date.class);
    }

    public final TypeAdapterFactory registerAdapter(Class type, Encoder2 encoder) {
        this.typeAdapters.put(type, encoder);
        this.nullableTypeAdapters.remove(type);
        return this;
    }
}
