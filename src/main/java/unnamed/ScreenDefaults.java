/*
 * Exposes the shared SharedCounterHolder instance to implementers as a constant.
 */
package unnamed;

public interface ScreenDefaults {
    SharedCounterHolder defaults = SharedCounterHolder.INSTANCE;
}
