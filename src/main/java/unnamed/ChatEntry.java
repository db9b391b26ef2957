package unnamed;

/**
 * Base of everything the chat stream delivers.
 */
public abstract class ChatEntry {}
