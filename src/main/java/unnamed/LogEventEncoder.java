/*
 * Encodes per-source log drop metrics into an encoding context as two protobuf-tagged fields.
 */
package unnamed;

import java.util.HashMap;

public final class LogEventEncoder implements Encoder2 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldSpec LOG_SOURCE_DESCRIPTOR;
    public static final FieldSpec LOG_EVENT_DROPPED_DESCRIPTOR;

    static {
        // Each descriptor carries an unmodifiable annotation map that ties it to a ProtoField tag:
        // 1 for logSource and 2 for logEventDropped. Changing these numbers changes the wire
        // format.
        HashMap hashMap = StringUtils2.mapOf(ProtoField.class, new ProtobufTag(1));
        LOG_SOURCE_DESCRIPTOR = new FieldSpec("logSource", StringUtils2.unmodifiable(hashMap));
        HashMap hashMap2 = StringUtils2.mapOf(ProtoField.class, new ProtobufTag(2));
        LOG_EVENT_DROPPED_DESCRIPTOR = new FieldSpec("logEventDropped", StringUtils2.unmodifiable(hashMap2));
    }

    @Override
    public final void encode(Object object, Object target) {
        // The object must be a LogSourceMetrics. Its fields are written in tag order, logSource
        // first.
        LogSourceMetrics metrics = (LogSourceMetrics) object;
        EncodingContext encodingContext = (EncodingContext) target;
        encodingContext.add(LOG_SOURCE_DESCRIPTOR, metrics.logSource);
        encodingContext.add(LOG_EVENT_DROPPED_DESCRIPTOR, metrics.logEventDropped);
    }
}
