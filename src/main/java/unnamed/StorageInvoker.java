/*
 * A zero-argument function that stores two flags at construction. Each invoke returns the result
 * of w0.a called with enabled first and flag second.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StorageInvoker implements Function0 {
  public final boolean enabled;
  public final boolean flag;

  public StorageInvoker(boolean enabled, boolean flag) {
    this.enabled = enabled;
    this.flag = flag;
  }

  @Override
  public final Object invoke() {
    return com.braze.storage.w0.a(enabled, flag);
  }
}
