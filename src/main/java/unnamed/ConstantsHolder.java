/*
 * Exposes the ChatCoachmarkFlags singleton as an interface constant, which is implicitly public,
 * static and final.
 */
package unnamed;

public interface ConstantsHolder {
    ChatCoachmarkFlags instance = ChatCoachmarkFlags.INSTANCE;
}
