/*
 * Allocates a float buffer sized to the product of the spec's dimensions: [2, 3, 4] gives 24, and
 * no dimensions give 1.
 */
package unnamed;

public final class TensorBuffer2 {
    public final TensorSpec shape;
    public final float[] data;

    public TensorBuffer2(TensorSpec spec) {
        spec.getClass();
        this.shape = spec;
        int[] shapeDims = spec.dimensions;
        shapeDims.getClass();
        int size = 1;
        for (int dim : shapeDims) {
            size *= dim;
        }

        data = new float[size];
    }
}
