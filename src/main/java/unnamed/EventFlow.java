/*
 * Declares one collect operation that takes a value collector and a resumable callback and returns
 * an Object.
 */
package unnamed;

public interface EventFlow {
    Object collect(ValueCollector flowCollector, ResumableCallback continuation);
}
