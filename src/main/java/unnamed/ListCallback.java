/*
 * Declares an Android IInterface callback that receives one untyped List.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface ListCallback extends IInterface {
    void onListReceived(List list);
}
