package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    /**
     * Replacing '$' gives androidx.room.IMultiInstanceInvalidationCallback. Both sides of the
     * binder must use this same descriptor.
     */
    public static final String DESCRIPTOR = ("androidx$room$IMultiInstanceInvalidationCallback").replace('$', '.');

    void notifyTablesInvalidated(String[] tables) throws RemoteException;
}
