/*
 * Abstract Android Binder that implements RemoteInterface and holds a constant DEFAULT_TRANSACTION
 * of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
   public static final int DEFAULT_TRANSACTION;

   static {
      DEFAULT_TRANSACTION = 0;
   }
}
