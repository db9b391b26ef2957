/*
 * Interface extending CallbackSource without declaring anything of its own.
 */
package unnamed;

public interface ScopedCallbackSource extends CallbackSource {
}
