/*
 * Decoder for a single JSON primitive. The constructor pushes the fixed tag "primitive", and every
 * lookup resolves to the one stored value rather than to a child element.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonPrimitiveDecoder extends AbstractJsonDecoder {
    public final kotlinx.serialization.json.b primitiveValue;

    public JsonPrimitiveDecoder(JsonCodec json, kotlinx.serialization.json.b value, String key) {
        super(json, key);
        json.getClass();
        value.getClass();
        this.primitiveValue = value;
        tags.add("primitive");
    }

    @Override
    public final kotlinx.serialization.json.b currentElement(String tag) {
        tag.getClass();
        // Only the tag pushed in the constructor maps to the value; any other tag is handed to
        // ArgumentChecks.fail.
        if (tag == "primitive") {
            return this.primitiveValue;
        }
        ArgumentChecks.fail("This input can only handle primitives with 'primitive' tag");
        return null;
    }

    @Override
    public final kotlinx.serialization.json.b currentObject() {
        return this.primitiveValue;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        descriptor.getClass();
        // Always returns index 0, since there is only one element to read.
        return 0;
    }
}
