package unnamed;

/** The lesson feedback kept with a chat row (column `lessonFeedback_scoreTitle`). */
public final class FeedbackInfo {
    public final String scoreTitle;

    public FeedbackInfo(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }
}
