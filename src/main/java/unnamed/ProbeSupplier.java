/*
 * A supplier whose kind byte selects one of seven unrelated computations, ranging from device
 * property checks to lists of provider classes. Any other kind throws IllegalStateException. Each
 * call to get recomputes its case's value.
 */
package unnamed;

import android.os.Build;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ProbeSupplier implements ValueSupplier {
  public final byte kind;

  public ProbeSupplier(byte b) {
    kind = b;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        // The result is true only when SDK_INT is above 37 and the property reads exactly "false".
        // Objects.equals makes a missing property give false instead of throwing.
        return Build.VERSION.SDK_INT > 37 && Objects.equals(TimeUtils.getSystemProperty("persist.audio.compressed_offload_implicit_aac"), "false");
      case 1: {
        byte[] bytes = new byte[12];
        RandomSource.random.nextBytes(bytes);
        // Flags 10 combine Base64 URL_SAFE (8) and NO_WRAP (2). Twelve bytes are a multiple of 3,
        // so the result is always 16 characters with no padding.
        return Base64.encodeToString(bytes, 10);
      }
      case 2:
        return new SuppliedValue();
      case 3: {
        // Lists pick-first before round-robin. A missing class is logged and left out: pick-first
        // at WARNING, round-robin only at FINE. The returned list cannot be modified.
        Logger logger = BalancerRegistry.logger;
        ArrayList providers = new ArrayList();
        try {
          // Never taken; keeps the catch valid now that the class is referenced directly.
          if (false) {
            throw (ClassNotFoundException) null;
          }
          boolean loaded = PickFirstBalancerProvider.loaded;
          providers.add(PickFirstBalancerProvider.class);
        } catch (ClassNotFoundException e) {
          logger.log(Level.WARNING, "Unable to find pick-first LoadBalancer", e);
        }
        try {
          if (false) {
            throw (ClassNotFoundException) null;
          }
          int priority = RoundRobinBalancerProvider.priority;
          providers.add(RoundRobinBalancerProvider.class);
        } catch (ClassNotFoundException e) {
          logger.log(Level.FINE, "Unable to find round-robin LoadBalancer", e);
        }
        return Collections.unmodifiableList(providers);
      }
      case 4:
        String systemProperty = TimeUtils.getSystemProperty("ro.vendor.api_level");
        // A missing property becomes the empty string, so null is never passed on.
        if (systemProperty == null) {
          systemProperty = "";
        }
        return com.google.common.primitives.a.f(systemProperty);
      case 5: {
        // The DNS provider is referenced directly and the intent provider is looked up by name.
        // Either one missing is logged at FINE and left out of the unmodifiable list.
        Logger logger = ResolverRegistry.logger;
        ArrayList providers = new ArrayList();
        try {
          // Never taken; keeps the catch valid now that the class is referenced directly.
          if (false) {
            throw (ClassNotFoundException) null;
          }
          boolean loaded = DnsResolverProvider.loaded;
          providers.add(DnsResolverProvider.class);
        } catch (ClassNotFoundException e) {
          logger.log(Level.FINE, "Unable to find DNS NameResolver", e);
        }
        try {
          providers.add(Class.forName("io.grpc.binder.internal.IntentNameResolverProvider"));
        } catch (ClassNotFoundException e) {
          logger.log(Level.FINE, "Unable to find IntentNameResolverProvider", e);
        }
        return Collections.unmodifiableList(providers);
      }
      case 6: {
        Class builderClass;
        try {
          // Any exception from the lookup goes to ErrorHandler.handle, and null is returned
          // instead of the class.
          builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
        } catch (Exception e) {
          ErrorHandler.handle(e);
          builderClass = null;
        }
        return builderClass;
      }
      default:
        throw new IllegalStateException();
    }
  }
}
