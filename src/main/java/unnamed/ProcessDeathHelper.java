/*
 * A single shared instance clears a stored flag. It opens a named SharedPreferences file from the
 * given activity and passes that file to the store.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ProcessDeathHelper {
    public final ProcessDeathStore store;
    public static final ProcessDeathHelper INSTANCE;

    public final void clearProcessDeathFlag(androidx.fragment.app.q activity) {
        this.store.getClass();
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences prefs = activity.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
        ProcessDeathStore.clear(prefs);
    }

    static {
        ProcessDeathHelper h = new ProcessDeathHelper();
        INSTANCE = h;
    }

    public ProcessDeathHelper() {
        ProcessDeathStore store = ProcessDeathStore.INSTANCE;
        // Lazily creates the shared supplier on first use.
        if (FlagValueSupplier2.current == null) {
            FlagValueSupplier2.current = new FlagValueSupplier2((byte) 0);
        }
        // The store is the shared ProcessDeathStore singleton, and it is set only after the
        // supplier check above.
        this.store = store;
    }
}
