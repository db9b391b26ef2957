/*
 * Passes a payload to an Android View's receive-content handling, converting it to a platform
 * ContentInfo first and mapping whatever the View returns back into a StateHolder2.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverCompat {
   public static String[] getMimeTypes(View view) {
      return view.getReceiveContentMimeTypes();
   }

   public static StateHolder2 receiveContent(View view, StateHolder2 payload) {
      ContentInfo contentInfo = payload.compat.toContentInfo();
      Objects.requireNonNull(contentInfo);
      ContentInfo expectedFullyConsumed = contentInfo;
      ContentInfo result = view.performReceiveContent(contentInfo);
      // A null result is passed straight through. If the View returns the same object it was
      // given, the original payload is reused. Any other result is wrapped in a new StateHolder2.
      if (result == null) {
         return null;
      } else if (result == expectedFullyConsumed) {
         return payload;
      } else {
         return new StateHolder2(new SplineTable(result));
      }
   }
}
