/*
 * Tests doubles for integer and power-of-two values and computes a base-2 logarithm rounded up,
 * all by reading the exponent and significand bits.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtil {
    public static final int ZERO = 0;

    public static boolean isMathematicalInteger(double x) {
        // 52 minus the significand's trailing zeros is the number of fraction bits in use; 6.0
        // uses 1 bit against exponent 2 and is an integer, while 0.5 uses 0 bits against exponent
        // -1 and is not.
        return AsyncResultBase.isFinite(x) && (x == 0.0d || 52 - Long.numberOfTrailingZeros(AsyncResultBase.getSignificand(x)) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0d && AsyncResultBase.isFinite(x)) {
            long significand = AsyncResultBase.getSignificand(x);
            // A positive finite value is a power of two when its significand has exactly one bit
            // set.
            if ((significand & (significand - 1)) == 0) {
                return true;
            }
        }
        return false;
    }

    static {
        Math.log(2.0d);
    }

    public static int log2(double x) {
        // The mode is fixed to CEILING, so only that case runs: 8.0 gives 3, and 5.0 has exponent
        // 2 and is not a power of two, so it gives 3.
        RoundingMode roundingMode = RoundingMode.CEILING;
        boolean increment = false;
        // Zero, negative values, NaN and the infinities are rejected here.
        Preconditions.checkArgument("x must be positive and finite", x > 0.0d && AsyncResultBase.isFinite(x));
        int exponent = Math.getExponent(x);
        // Exponents below -1022 mark subnormal values, which go to the rescaling path below.
        if (Math.getExponent(x) >= -1022) {
            switch (roundingMode) {
                case UNNECESSARY:
                    Preconditions.checkRoundingUnnecessary(isPowerOfTwo(x));
                    break;
                case FLOOR:
                    break;
                case CEILING:
                    increment = !isPowerOfTwo(x);
                    break;
                case DOWN:
                    increment = exponent < 0 & (!isPowerOfTwo(x));
                    break;
                case UP:
                    increment = exponent >= 0 & (!isPowerOfTwo(x));
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    double x2 = Double.longBitsToDouble(Double.doubleToRawLongBits(x) & 4503599627370495L | 4607182418800017408L);
                    increment = x2 * x2 > 2.0d;
                    break;
                default:
                    ErrorUtils.failUnreachable();
                    return 0;
            }
            return increment ? exponent + 1 : exponent;
        }
        // subnormal input: scale up by 2^52 and compensate in the result
        return log2(x * 4.503599627370496E15d) - 52;
    }
}
