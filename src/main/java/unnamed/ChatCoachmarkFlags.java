package unnamed;

/** Feature flag for chat coachmark debug routing. */
public final class ChatCoachmarkFlags {
    public static final ChatCoachmarkFlags INSTANCE = new ChatCoachmarkFlags();

    /**
     * Static, so it exists without touching INSTANCE; both are built when the class loads.
     */
    public static final FeatureToggle chatCoachmarkDebugRouting =
        new FeatureToggle("chat-coachmark-debug-routing", "Chat Coachmark Debug Routing");
}
