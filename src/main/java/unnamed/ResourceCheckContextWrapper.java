/*
 * ContextWrapper base built with a null base context, plus a static check that reads a context's
 * Resources and, unless they are an EmptyBaseHolder, SdkInfo.version.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourceCheckContextWrapper extends ContextWrapper {
    public static final Object NO_VALUE = null;

    protected ResourceCheckContextWrapper() {
        super(null);
    }

    public static void checkResources(Context context) {
        if(!(context.getResources() instanceof EmptyBaseHolder)) {
            context.getResources();
            int version = SdkInfo.version;
        }
    }
}
