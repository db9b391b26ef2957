/*
 * A singleton that returns the latest SDK extension version reported by ApiCompat.
 */
package unnamed;

public final class SdkVersionProvider {
    public static final SdkVersionProvider INSTANCE = new SdkVersionProvider();

    public final int getVersion() {
        return ApiCompat.getSdkExtensionVersionLatest();
    }
}
