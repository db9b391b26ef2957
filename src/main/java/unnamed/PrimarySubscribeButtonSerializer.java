/*
 * Reads and writes PrimarySubscribeButton only through JSON. On input it accepts either a bare
 * primitive holding the button text or an element decoded through the surrogate's serializer. On
 * output it always hands over the surrogate form. Any other decoder or encoder is reported through
 * CoroutineErrors.fail. The descriptor is built once, when the class loads.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class PrimarySubscribeButtonSerializer implements KSerializer {
    public static final PrimarySubscribeButtonSerializer INSTANCE = new PrimarySubscribeButtonSerializer();
    public static final GeneratedDescriptor descriptor = DescriptorBuilders.buildClassDescriptor("PrimarySubscribeButton", new SerialDescriptor[0], new DescriptorSetup((byte) 12));

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // getClass() here and in serialize raises NullPointerException on a null argument before
        // any work.
        decoder.getClass();
        JsonInputDecoder jsonDecoder = decoder instanceof JsonInputDecoder ? (JsonInputDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement json = jsonDecoder.getJson();
            if (json instanceof JsonPrimitive) {
                JsonPrimitive primitive = (JsonPrimitive) json;
                // JsonNull is itself a primitive, so a JSON null gives null text rather than the
                // word null, while "Subscribe" gives text Subscribe.
                String buttonText = !(primitive instanceof JsonNull) ? primitive.getContent() : null;
                return new PrimarySubscribeButton(buttonText, 14);
            }
            // An element of type c goes through the surrogate, which carries text, analytics
            // title, button URL and icon URL over unchanged.
            if (json instanceof kotlinx.serialization.json.c) {
                PrimarySubscribeButtonSurrogate surrogate = (PrimarySubscribeButtonSurrogate) jsonDecoder.getJsonReader().decodeFromJsonElement((DeserializationStrategy) PrimarySubscribeButtonSurrogate.Companion.serializer(), json);
                String buttonText = surrogate.buttonText;
                String analyticsTitle = surrogate.analyticsTitle;
                String buttonUrl = surrogate.buttonUrl;
                String iconUrl = surrogate.iconUrl;
                return new PrimarySubscribeButton(buttonText, analyticsTitle, buttonUrl, iconUrl);
            }
            // Any other element gives a button with null text.
            return new PrimarySubscribeButton(null, 15);
        }
        CoroutineErrors.fail("PrimarySubscribeButtonSerializer supports only JSON");
        return null;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PrimarySubscribeButton button = (PrimarySubscribeButton) value;
        encoder.getClass();
        button.getClass();
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder != null) {
            // The surrogate is built from all four fields, so a button read from a bare string is
            // also written back through the surrogate.
            jsonEncoder.y((KSerializer) PrimarySubscribeButtonSurrogate.Companion.serializer(), new PrimarySubscribeButtonSurrogate(button.buttonText, button.analyticsTitle, button.buttonUrl, button.iconUrl));
            return;
        }
        CoroutineErrors.fail("PrimarySubscribeButtonSerializer supports only JSON");
    }
}
