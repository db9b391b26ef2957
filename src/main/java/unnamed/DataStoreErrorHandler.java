/*
 * Handler whose behaviour depends on kind. Kind 0 takes a CorruptionException and logs a warning
 * tagged with the storage class's simple name, including storage.a and the current process id; it
 * then returns a new PreferencesState(true). Any other kind takes a Context and returns a value
 * built from storage.a through the preferences helpers.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class DataStoreErrorHandler implements Function1 {
    public final byte kind;
    public final com.google.firebase.datastorage.a storage;

    public DataStoreErrorHandler(com.google.firebase.datastorage.a androidTokenProvider, byte kind) {
        this.kind = kind;
        this.storage = androidTokenProvider;
    }

    @Override
    public final Object invoke(Object p0) {
        byte kind = this.kind;
        com.google.firebase.datastorage.a storage = this.storage;
        switch (kind) {
            case 0: {
                CorruptionException it = (CorruptionException)p0;
                it.getClass();
                Log.w(Reflection.getOrCreateKotlinClass(com.google.firebase.datastorage.a.class).getSimpleName(), "CorruptionException in " + storage.a + " DataStore running in process " + android.os.Process.myPid(), it);
                return new PreferencesState(true);
            }

            default: {
                Context context = (Context)p0;
                context.getClass();
                return kotlin.collections.a.c(androidx.datastore.preferences.a.a(context, storage.a, androidx.datastore.preferences.a.a));
            }
        }
    }
}
