package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements ContextFactory {
    public final Context context;

    public ContextBoundFactory(Context appContext) {
        // The getClass() call throws NullPointerException on a null context before it is
        // assigned.
        appContext.getClass();
        this.context = appContext;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
