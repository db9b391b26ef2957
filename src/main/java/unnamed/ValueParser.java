/*
 * Single-method contract for reading one value from a Lottie JSON reader, given a scale factor.
 */
package unnamed;

public interface ValueParser {
    Object parseValue(com.airbnb.lottie.parser.moshi.a reader, float scale);
}
