/*
 * Supplies one value from a transport on each call, chosen by a byte kind. Kind 0 reads the mic
 * controller's current value.
 */
package unnamed;

import com.rentavo.chat.transport.livekit.LiveKitConversationTransport;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
  public final byte kind;
  public final LiveKitConversationTransport transport;

  public LazyValueSupplier(LiveKitConversationTransport transport, byte kind) {
      this.kind = kind;
      this.transport = transport;
   }

  @Override
  public final Object invoke() {
      byte kind = this.kind;
      LiveKitConversationTransport transport = this.transport;
      switch (kind) {
         case 0:
            return transport.micController.currentValue();
         default:
            // Any other kind returns PENDING_LIMIT, widened to long and boxed.
            return (long)transport.PENDING_LIMIT;
      }
   }
}
