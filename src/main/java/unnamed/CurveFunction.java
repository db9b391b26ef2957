/*
 * Evaluates one of eight piecewise transfer curves on a double, picking the branch by the mode
 * byte and reading its coefficients from the shared TransferParams. Modes 0, 1, 4 and 5 hand off
 * to ColorTransfers; modes 2 and 3 are power curves with a linear segment below e, and mode 6 and
 * the default branch invert them.
 */
package unnamed;

public final class CurveFunction implements TransferFunction {
    public final TransferParams params;
    /**
     * Selects the branch in apply; any value other than 0 to 6, negative bytes included, falls to
     * the default branch.
     */
    public final byte mode;

    public CurveFunction(TransferParams params, byte mode) {
        this.mode = mode;
        this.params = params;
    }

    @Override // unnamed.TransferFunction
    public final double apply(double x) {
        TransferParams params = this.params;
        switch (this.mode) {
            case 0: {
                float[] primaries = ColorTransfers.PRIMARIES;
                return ColorTransfers.hlgOetf(params, x);
            }
            case 1: {
                float[] primaries = ColorTransfers.PRIMARIES;
                return ColorTransfers.hlgEotf(params, x);
            }
            // Linear d*x below e, power curve at or above it; e.g. with d=2 and e=0.5, x=0.25
            // takes the linear branch and gives 0.5.
            case 2: {
                double b = params.b;
                double c = params.c;
                double d = params.d;
                double e = params.e;
                double gamma = params.a;
                return x >= e ? Math.pow(b * x + c, gamma) : d * x;
            }
            // Same shape as mode 2 with offsets: f is added to the power branch and g to the
            // linear one.
            case 3: {
                double b = params.b;
                double c = params.c;
                double d = params.d;
                double e = params.e;
                double f = params.f;
                double g = params.g;
                double gamma = params.a;
                return x >= e ? Math.pow(b * x + c, gamma) + f : d * x + g;
            }
            case 4: {
                float[] primaries = ColorTransfers.PRIMARIES;
                return ColorTransfers.pqOetf(params, x);
            }
            case 5: {
                float[] primaries = ColorTransfers.PRIMARIES;
                return ColorTransfers.pqEotf(params, x);
            }
            // Inverse of mode 2: its linear branch reaches e*d at x=e, so that is where the input
            // switches branch; e.g. with d=2 and e=0.5, input 0.5 is below 1.0 and maps back to
            // 0.25.
            case 6: {
                double b = params.b;
                double c = params.c;
                double d = params.d;
                double e = params.e;
                double gamma = params.a;
                return x >= e * d ? (Math.pow(x, 1.0d / gamma) - c) / b : x / d;
            }
            // Inverse of mode 3, with f and g removed before inverting; the cut-off e*d+g is the
            // forward linear branch's value at x=e.
            default: {
                double b = params.b;
                double c = params.c;
                double d = params.d;
                double e = params.e;
                double f = params.f;
                double g = params.g;
                double gamma = params.a;
                return x >= e * d + g ? (Math.pow(x - f, 1.0d / gamma) - c) / b : (x - g) / d;
            }
        }
    }
}
