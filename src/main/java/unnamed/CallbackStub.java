/*
 * Turns incoming binder transactions into calls on four abstract callbacks, each of which gets a
 * Bundle read from the transaction parcel. Codes 2 to 5 go, in order, to onComplete, onProgress,
 * onError and onStatusChanged. Subclasses implement these callbacks and pass the interface
 * descriptor to the base constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class CallbackStub extends BinderBase {
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // For each handled code, the method reads one Bundle and calls ensureEnd on the parcel before
    // it runs the callback. The reply parcel and flags are never written. Any other code returns
    // false, which means the transaction was not handled.
    switch (code) {
      case 2: {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readFrom(data);
        ParcelUtils.ensureEnd(data);
        onComplete(bundle);
        break;
      }
      case 3: {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readFrom(data);
        ParcelUtils.ensureEnd(data);
        onProgress(bundle);
        break;
      }
      case 4: {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readFrom(data);
        ParcelUtils.ensureEnd(data);
        onError(bundle);
        break;
      }
      case 5: {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readFrom(data);
        ParcelUtils.ensureEnd(data);
        onStatusChanged(bundle);
        break;
      }
      default: {
        return false;
      }
    }
    return true;
  }

  public abstract void onStatusChanged(Bundle reply);

  public abstract void onProgress(Bundle reply);

  public abstract void onError(Bundle reply);

  public abstract void onComplete(Bundle reply);

  public CallbackStub(String descriptor) {
    super(descriptor);
  }
}
