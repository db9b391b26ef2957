/*
 * Joins CoroutineContextProvider and CoroutineScope into one type without adding members.
 */
package unnamed;

public interface ComposeScope extends CoroutineContextProvider, CoroutineScope {
}
