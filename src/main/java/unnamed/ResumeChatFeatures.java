/*
 * Declares the feature toggle resume-chat-new-impl with its display label, next to a singleton
 * INSTANCE.
 */
package unnamed;

public final class ResumeChatFeatures {
    public static final ResumeChatFeatures INSTANCE = new ResumeChatFeatures();
    public static final FeatureToggle RESUME_CHAT_FLAG = new FeatureToggle("resume-chat-new-impl", "Resume Chat New Implementation");
}
