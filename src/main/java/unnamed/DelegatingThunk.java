/*
 * Deferred call that runs one of ten Braze helper calls on a stored target and name when invoked.
 * The selector, fixed at construction, picks the call.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.storage.TriggerDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class DelegatingThunk implements Function0 {
  // Picks which wrapped call invoke() runs.
  public final byte selector;
  public final String name;
  public final Object target;

  public DelegatingThunk(String name, Object target, byte selector) {
    this.selector = selector;
    this.name = name;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    byte selector = this.selector;
    Object target = this.target;
    String name = this.name;
    // Values 0 to 8 choose a case, and any other byte, negatives included, falls to the default.
    switch (selector) {
      case 0:
        return BrazeUser.i(target, name);
      case 1:
        return BrazeUser.k(target, name);
      case 2:
        return CachedConfigurationProvider.d(target, name);
      case 3:
        return CachedConfigurationProvider.b(target, name);
      case 4:
        return CachedConfigurationProvider.f(target, name);
      case 5:
        return TriggerDataStoreProvider$Companion.k(target, name);
      // From this case on, the arguments go as (name, target), the reverse of cases 0 to 5.
      case 6:
        return com.braze.storage.r2.d(name, target);
      case 7:
        return com.braze.storage.r2.b(name, target);
      case 8:
        return com.braze.storage.t.a(name, target);
      default:
        return com.braze.storage.t.b(name, target);
    }
  }
}
