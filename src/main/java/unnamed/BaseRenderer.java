/*
 * Abstract base for renderers with a fixed x and y offset. By default process passes element 0 of
 * the source straight to the output, createHandler returns null, and toString gives the runtime
 * class's simple name.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class BaseRenderer {
    public final int offsetX;
    public final int offsetY;

    public BaseRenderer(int i, int i2, int i3) {
        // Bit 0 of the mask zeroes the x offset and bit 1 zeroes the y offset; mask 3 gives (0, 0)
        // whatever i and i2 are.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }

    public void process(ElementSource matrix, RenderState state, OutputSink output, RenderSnapshot snapshot, RenderParent input) {
        output.accept(matrix.get(0));
    }

    public RenderHandler createHandler(ElementSource matrix) {
        return null;
    }

    @Override
    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Falls back to an empty string when the class has no simple name.
        return simpleName == null ? "" : simpleName;
    }

    public BaseRenderer(int i, int i2) {
        this.offsetX = i;
        this.offsetY = i2;
    }
}
