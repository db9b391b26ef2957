/*
 * kotlinx.serialization serializer for JsonLiteralValue. Decoding reads a whole JsonElement
 * through the JSON decoder and accepts only a literal. Encoding writes string literals as strings
 * and literals that carry a descriptor as inline strings. Any other literal is offered to four
 * parsers in turn, and the first one that returns non-null picks the encode call.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

public final class JsonLiteralSerializer implements KSerializer {
    /**
     * Single shared serializer; it keeps no per-use state.
     */
    public static final JsonLiteralSerializer instance = new JsonLiteralSerializer();
    public static final PrimitiveDescriptor descriptor = SerialDescriptorFactory.createPrimitiveDescriptor("kotlinx.serialization.json.JsonLiteral", StringKind.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        JsonElement element = AppUtils2.asJsonDecoder(decoder).decodeJsonElement();
        // Any other element kind, such as an object or an array, fails with offset -1. The message
        // names the element's Kotlin class, and the element's text is attached.
        if (!(element instanceof JsonLiteralValue)) {
            throw JsonExceptionFactory.createDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had " + Reflection.getOrCreateKotlinClass(element.getClass()), element.toString());
        }
        return (JsonLiteralValue) element;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonLiteralValue literal = (JsonLiteralValue) value;
        encoder.getClass();
        literal.getClass();
        AppUtils2.asJsonEncoder(encoder);
        boolean isString = literal.isString();
        String content = literal.getContent();
        // String literals are written directly, even when their content looks numeric.
        if (isString) {
            encoder.encodeString(content);
            return;
        }
        // A literal with its own descriptor is written as an inline value carrying the raw
        // content.
        SerialDescriptor inlineDescriptor = literal.descriptor;
        if (inlineDescriptor != null) {
            encoder.encodeInline(inlineDescriptor).encodeString(content);
            return;
        }
        // Non-string content is written in the narrowest form it parses as, falling back to a string
        Number longValue = StringsKt.c0(content);
        if (longValue != null) {
            encoder.encodeLong(longValue.longValue());
            return;
        }
        // Unsigned values are written as their raw long data through an inline encoder using
        // ULongSerializer's descriptor.
        ULongValue unsignedValue = kotlin.text.h.f(content);
        if (unsignedValue != null) {
            long data = unsignedValue.data;
            ULongValue.Companion.getClass();
            encoder.encodeInline(ULongSerializer.descriptor).encodeLong(data);
            return;
        }
        Number doubleValue = kotlin.text.c.f(content);
        if (doubleValue != null) {
            encoder.encodeDouble(doubleValue.doubleValue());
            return;
        }
        Boolean booleanValue = StringsKt.b0(content);
        if (booleanValue != null) {
            encoder.encodeBoolean(booleanValue);
            return;
        }
        // Content that none of the four parsers accepts is written as a plain string.
        encoder.encodeString(content);
    }
}
