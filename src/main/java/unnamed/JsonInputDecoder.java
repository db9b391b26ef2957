/*
 * Decoder that also exposes a JsonCodec reader and a JSON object.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public interface JsonInputDecoder extends Decoder, ElementDecoder {
    public JsonCodec getJsonReader();

    public kotlinx.serialization.json.b getJson();
}
