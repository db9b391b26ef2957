/*
 * Interface that joins MutableState and CoroutineContextProvider into one type and adds no
 * members.
 */
package unnamed;

public interface ChatInputState extends MutableState, CoroutineContextProvider {
}
