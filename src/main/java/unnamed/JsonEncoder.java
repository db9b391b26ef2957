/*
 * Encoder that also exposes its JsonCodec and can write one element object directly.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public interface JsonEncoder extends Encoder, CompositeEncoder {
    JsonCodec getJson();

    void encodeJsonElement(kotlinx.serialization.json.c element);
}
