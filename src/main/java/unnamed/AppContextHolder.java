/*
 * Keeps an Android Context, throwing NullPointerException at construction when given null.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        context.getClass();
        this.context = context;
    }
}
