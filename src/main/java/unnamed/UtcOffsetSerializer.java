/*
 * Serializes kotlinx.datetime UtcOffset values as plain strings: serialize writes the offset's
 * toString text, and deserialize decodes a string and parses it. Parsing uses the matching y6a
 * formatter when the format is one of the three w6a values; any other format parses the text
 * itself.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

import kotlinx.datetime.UtcOffset;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UtcOffsetSerializer implements KSerializer {

    public static final UtcOffsetSerializer INSTANCE = new UtcOffsetSerializer();

    /**
     * Built once and returned by every getDescriptor call.
     */
    public static final zj7 descriptor = d82.j("kotlinx.datetime.UtcOffset", xj7.y);

    @Override
    public final Object deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        bq4 formatLazy = w6a.a_2;
        z0 format = (v6a) formatLazy.getValue();
        // the predefined formats are parsed with java.time formatters, any other format parses itself
        if (format == (v6a) formatLazy.getValue()) {
            DateTimeFormatter formatter = (DateTimeFormatter) y6a.a_2.getValue();
            return y6a.b(text, formatter);
        }
        if (format == (v6a) w6a.b.getValue()) {
            DateTimeFormatter formatter = (DateTimeFormatter) y6a.b.getValue();
            return y6a.b(text, formatter);
        }
        if (format == (v6a) w6a.c.getValue()) {
            DateTimeFormatter formatter = (DateTimeFormatter) y6a.c.getValue();
            return y6a.b(text, formatter);
        }
        return (UtcOffset) format.c(text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null value throws NullPointerException when toString is called.
        encoder.encodeString(((UtcOffset) obj).toString());
    }
}
