/*
 * Adds nothing to VisemeBuffer; its constructor passes the future, class and object straight
 * through.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableFutureWrapper extends VisemeBuffer {

    public ListenableFutureWrapper(ListenableFuture listenableFuture, Class cls, Object obj) {
        super(listenableFuture, cls, obj);
    }
}
