package unnamed;

public abstract class VideoCodecUtils {
    /** Returns true if the codec name is "av1" or "vp9", ignoring case. */
    public static final boolean isAv1OrVp9(String codec) {
        // Null returns false rather than throwing; every other name, such as "h264", is false.
        if (codec == null) return false;
        return "av1".equalsIgnoreCase(codec) || "vp9".equalsIgnoreCase(codec);
    }
}
