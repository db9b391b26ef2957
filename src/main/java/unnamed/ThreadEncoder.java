/*
 * Encodes thread information into an object encoder context as three named fields: name,
 * importance and frames, in that order.
 */
package unnamed;

public final class ThreadEncoder implements Encoder2 {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor framesKey = FieldDescriptor.of("frames");

    @Override
    public final void encode(Object value, Object context) {
        ThreadInfo threadInfo = (ThreadInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The value must be a ThreadInfoValue, or these casts throw ClassCastException.
        objectEncoderContext.add(nameKey, ((ThreadInfoValue) threadInfo).name);
        objectEncoderContext.add(importanceKey, ((ThreadInfoValue) threadInfo).importance);
        objectEncoderContext.add(framesKey, ((ThreadInfoValue) threadInfo).frames);
    }
}
