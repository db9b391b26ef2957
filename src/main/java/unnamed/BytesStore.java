/*
 * Declares the three Block Store byte operations, delete, retrieve and store, each taking its
 * request type and returning a Play services Task.
 */
package unnamed;

import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.tasks.Task;

public interface BytesStore {

   Task deleteBytes(DeleteBytesRequest request);

   Task retrieveBytes(RetrieveBytesRequest request);

   Task storeBytes(StoreBytesData data);
}
