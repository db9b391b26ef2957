/*
 * Declares one accessor that returns another instance of this same interface, so instances can be
 * chained.
 */
package unnamed;

public interface CallerFrameAware {

    CallerFrameAware getCallerFrame();

}
