/*
 * Abstract Binder base that also implements RemoteServiceInterface, with a VERSION constant of 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements RemoteServiceInterface, IInterface {
    public static final int VERSION = 0;
}
