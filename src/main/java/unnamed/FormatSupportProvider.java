/*
 * Declares three support queries on an androidx.media3 format, plus a shared DEFAULT constant of
 * type AppUtils.
 */
package unnamed;

public interface FormatSupportProvider {
    AppUtils DEFAULT = new AppUtils();

    int getSupportLevel(androidx.media3.common.b format);

    FormatProcessor getTrackSupport(androidx.media3.common.b format);

    boolean isSupported(androidx.media3.common.b format);
}
