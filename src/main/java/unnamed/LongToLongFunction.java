package unnamed;

/**
 * A single-method interface, so a lambda can map one long to another.
 */
public interface LongToLongFunction {
  /**
   * Applies this function to the given argument.
   *
   * @param value the function argument
   * @return the function result
   */
  long convert(long value);
}
