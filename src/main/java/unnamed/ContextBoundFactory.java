package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements ContextFactory {
    public final Context context;
    public final AppSettings settings;

    public ContextBoundFactory(Context appContext, AppSettings settings) {
        // These getClass() calls throw NullPointerException on null arguments before anything is
        // assigned.
        appContext.getClass();
        settings.getClass();
        this.context = appContext;
        this.settings = settings;
    }
}
