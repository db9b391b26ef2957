/*
 * Singleton that returns the result of AndroidApiWrappers.getFontWeightAdjustment for the
 * context's current resource configuration.
 */
package unnamed;

import android.content.Context;

public final class ScreenSizeProvider {
    public static final ScreenSizeProvider INSTANCE = new ScreenSizeProvider();

    public final int getScreenSizeClass(Context context) {
        return AndroidApiWrappers.getFontWeightAdjustment(context.getResources().getConfiguration());
    }
}
