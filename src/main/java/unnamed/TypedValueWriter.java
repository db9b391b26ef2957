/*
 * Writes each value through the context's writer, always tagged with the fixed class given at
 * construction.
 */
package unnamed;

public final class TypedValueWriter extends Axis {
    public final Class valueType;

    public TypedValueWriter(Class cls) {
        this.valueType = cls;
    }

    @Override
    public final void write(EncodingContext context, Object obj) {
        context.writer.writeTyped(this.valueType, obj);
    }
}
