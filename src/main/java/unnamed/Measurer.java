/*
 * Measures an ExtractorInput at a given time into a TimedValue; onReset is an optional hook that
 * does nothing by default.
 */
package unnamed;

public interface Measurer {
  TimedValue measure(ExtractorInput extractorInput, long time);

  default void onReset() {}
}
