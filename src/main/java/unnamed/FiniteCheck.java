package unnamed;

import kotlin.jvm.functions.Function0;

public final class FiniteCheck implements Function0 {
  public final byte mode;
  public final SelectionOffsetSource value;

  public FiniteCheck(SelectionOffsetSource selectionOffsetSource, byte mode) {
    this.mode = mode;
    this.value = selectionOffsetSource;
  }

  @Override
  public final Object invoke() {
    byte mode = this.mode;
    SelectionOffsetSource value = this.value;
    // Clears the sign bits of the packed offset and compares it against the unspecified value
    switch (mode) {
      case 0:
        // Returns a boxed Boolean that is true when the masked offset differs from the constant,
        // whatever the sign of either half.
        return (0x7fffffff7fffffffL & value.getOffset()) != 9205357640488583168L;
      default:
        return (0x7fffffff7fffffffL & value.getOffset()) != 9205357640488583168L;
    }
  }
}
