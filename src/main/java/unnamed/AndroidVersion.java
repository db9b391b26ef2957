package unnamed;

public final class AndroidVersion {
    public static final AndroidVersion INSTANCE = new AndroidVersion();
    public static final Integer SDK_VERSION;

    static {
        Integer none = null;
        Integer sdkInt;
        // Read reflectively so that a missing Build class yields null instead of failing.
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdkInt = value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            sdkInt = null;
        }
        // Null off Android, when the field is not an Integer, or when the value is not positive.
        SDK_VERSION = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : none;
    }
}
