/*
 * Streams objects as JSON through Android's JsonWriter, acting both as the field context that
 * object encoders write named fields into and as the value context that value encoders write bare
 * values into. encodeValue picks a shape by runtime type in a fixed order: null, numbers, arrays,
 * collections, string-keyed maps, registered object encoders, registered value encoders, the
 * fallback encoder for non-enums, and finally enums. Nested values recurse through encodeValue and
 * encodeField on the same writer, so each call must come where the writer accepts a name or a
 * value. IOExceptions from the writer escape unchecked.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonEncoderContext implements FieldEncoderContext, ValueEncoderContext {
    public final JsonWriter jsonWriter;
    /**
     * Looked up by exact runtime class, so a subclass of a registered class does not match.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Used for any non-enum object that has no registered encoder, and its output is wrapped in a
     * JSON object.
     */
    public final Encoder2 fallbackEncoder;
    /**
     * When true, null fields are left out entirely instead of being written as a name followed by
     * null.
     */
    public final boolean ignoreNullValues;
    public final boolean active = true;

    public JsonEncoderContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) {
        // Delegates to encodeField, so the null-skipping rule applies to object-valued fields.
        encodeField(obj, fieldDescriptor.name);
        return this;
    }

    /**
     * Fails with the given message whenever active is false, and most writers call it before
     * writing.
     */
    public final void checkActive() {
        if (!this.active) {
            CoroutineErrors.fail("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonEncoderContext encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Number is checked before any encoder lookup, so every Number subclass is written
        // directly as a JSON number, even if an encoder is registered for it.
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        int i = 0;
        Encoder2 encoder2 = this.fallbackEncoder;
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkActive();
                // A byte array becomes one Base64 string rather than a JSON array. Flag 2 is
                // NO_WRAP, so the string contains no line breaks.
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            // Every other array becomes a JSON array, and an empty array writes [].
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                while (i < length) {
                    long value = longs[i];
                    checkActive();
                    jsonWriter.value(value);
                    i++;
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length = doubles.length;
                while (i < length) {
                    double value = doubles[i];
                    jsonWriter.value(value);
                    i++;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                int length = booleans.length;
                while (i < length) {
                    boolean value = booleans[i];
                    jsonWriter.value(value);
                    i++;
                }
            } else if (obj instanceof Number[]) {
                Number[] numbers = (Number[]) obj;
                int length = numbers.length;
                while (i < length) {
                    encodeValue(numbers[i]);
                    i++;
                }
            } else {
                // Any other reference array also recurses per element, so nested arrays,
                // collections and maps are handled.
                Object[] objects = (Object[]) obj;
                int length = objects.length;
                while (i < length) {
                    Object element = objects[i];
                    encodeValue(element);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                encodeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            // Each entry becomes a named field through encodeField, so ignoreNullValues also drops
            // map entries whose value is null.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Object encoders write fields into this context, so their output is bracketed in a JSON
        // object.
        Encoder2 objectEncoder = (Encoder2) this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        // Value encoders write a bare value, so no object braces are added.
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        // Enums get past this check only when no encoder is registered for their class, and every
        // other type goes to the fallback encoder.
        if (!(obj instanceof Enum)) {
            jsonWriter.beginObject();
            encoder2.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        if (obj instanceof Enum) {
            // NumberedEnum constants are written as their number, and other enums as their name().
            if (obj instanceof NumberedEnum) {
                int number = ((NumberedEnum) obj).getNumber();
                checkActive();
                jsonWriter.value(number);
                return this;
            }
            String name = ((Enum) obj).name();
            checkActive();
            jsonWriter.value(name);
        }
        return this;
    }

    /**
     * Writes one named field with obj as its value. The name comes first, so callers must be
     * inside a JSON object.
     */
    public final JsonEncoderContext encodeField(Object obj, String str) {
        try {
            // With null skipping on, a null obj writes nothing, not even the name. For example,
            // encodeField(null, "a") produces no output instead of "a":null.
            if (this.ignoreNullValues) {
                if (obj == null) {
                    return this;
                }
                checkActive();
                this.jsonWriter.name(str);
                return encodeValue(obj);
            }
            checkActive();
            this.jsonWriter.name(str);
            if (obj != null) {
                return encodeValue(obj);
            }
            this.jsonWriter.nullValue();
            return this;
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, so an IOException from the writer reaches
            // callers without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) {
        try {
            String name = fieldDescriptor.name;
            checkActive();
            this.jsonWriter.name(name);
            checkActive();
            this.jsonWriter.value(value);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ValueEncoderContext add(boolean value) {
        try {
            checkActive();
            this.jsonWriter.value(value);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, int value) {
        try {
            String name = fieldDescriptor.name;
            checkActive();
            this.jsonWriter.name(name);
            checkActive();
            this.jsonWriter.value(value);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, double value) {
        try {
            String name = fieldDescriptor.name;
            checkActive();
            this.jsonWriter.name(name);
            checkActive();
            this.jsonWriter.value(value);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, long value) {
        try {
            String name = fieldDescriptor.name;
            checkActive();
            this.jsonWriter.name(name);
            checkActive();
            this.jsonWriter.value(value);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ValueEncoderContext add(String str) {
        try {
            checkActive();
            this.jsonWriter.value(str);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
