/*
 * Exposes an observable IntRange covering the granularity-sized bucket that holds value, widened
 * by padding on each side and clamped at 0. The constructor publishes the first range.
 * updateCenter recomputes the range and writes it to the mutable state only when the value differs
 * from the last one it stored. Granularity must be nonzero, or the division throws.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class PaddedRangeState implements StateHolder6 {
  public final MutableState rangeState;

  public final byte granularity;
  public final short padding;
  public int value;

  public PaddedRangeState(int value, int granularity, int padding) {
    // Narrowed to byte and short; updateCenter reads the narrowed values while the constructor
    // uses the int arguments, so granularity must fit in a byte and padding in a short for both to
    // agree.
    this.granularity = (byte) granularity;
    this.padding = (short) padding;
    // Rounds down to the start of the bucket: value 37, granularity 10, padding 5 give start 30
    // and bounds 25 and 45, while value 2 gives bounds 0 and 15 after clamping.
    int start = (value / granularity) * granularity;
    this.rangeState =
        androidx.compose.runtime.l.f(FloatMath.intRange(Math.max(start - padding, 0), start + granularity + padding),
            MultiRoleHelper.mutationPolicy);
    this.value = value;
  }

  public final void updateCenter(int value) {
    if (value == this.value) {
      return;
    }
    this.value = value;
    int start = (value / this.granularity) * this.granularity;
    ((MutableValueState) this.rangeState).setValue(
        FloatMath.intRange(Math.max(start - this.padding, 0), start + this.granularity + this.padding));
  }

  @Override
  public final Object getValue() {
    return (IntRange) ((MutableValueState) this.rangeState).getValue();
  }
}
