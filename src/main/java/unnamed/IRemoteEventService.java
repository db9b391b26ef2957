/*
 * Binder interface with two calls, each taking a string, a Bundle and an EventCallback plus either
 * a list or an int; both may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IRemoteEventService extends IInterface {
    void logEvents(String metricCategory, ArrayList eventsData, Bundle metricSubcategory, EventCallback event) throws RemoteException;

    void logEvent(String metricCategory, int eventsDataSize, Bundle metricSubcategory, EventCallback event) throws RemoteException;
}
