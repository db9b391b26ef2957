/*
 * An immutable value that pairs a total byte count with a map of pack states. Equality, hashing
 * and text all use both fields, and packStates must be non-null because equals, hashCode and
 * toString each call a method on it.
 */
package unnamed;

import java.util.Map;

public final class AiPackStates {
  public final long totalBytes;
  public final Map packStates;

  public AiPackStates(long totalBytes, Map packStates) {
    this.totalBytes = totalBytes;
    this.packStates = packStates;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AiPackStates) {
      AiPackStates other = (AiPackStates) o;
      return totalBytes == other.totalBytes && packStates.equals(other.packStates);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long totalBytes = this.totalBytes;
    // Multiplication binds tighter than XOR, so the map hash is XORed with the product of the
    // folded long (mixed with the constant) and 1000003.
    return packStates.hashCode() ^ ((int) (totalBytes >>> 32 ^ totalBytes) ^ 0xf4243) * 1000003;
  }

  @Override
  public final String toString() {
    String states = packStates.toString();
    return "AiPackStates{totalBytes=" + totalBytes + ", packStates=" + states + "}";
  }
}
