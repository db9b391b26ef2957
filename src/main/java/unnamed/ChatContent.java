/*
 * Abstract subtype of ChatEntry that declares no members of its own.
 */
package unnamed;

public abstract class ChatContent extends ChatEntry {}
