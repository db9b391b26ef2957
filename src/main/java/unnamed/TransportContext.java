/*
 * Value object of backend name, extras bytes and priority that is compared and hashed by content,
 * including the bytes of extras. withPriority returns a copy that differs only in priority, built
 * through the builder from newBuilder.
 */
package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

public final class TransportContext {
  public final String backendName;
  public final byte[] extras;
  public final Priority priority;

  public TransportContext(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  public static VariantHolder newBuilder() {
    // Priority starts at DEFAULT, so a builder is never without one.
    VariantHolder builder = new VariantHolder((byte) 12, false);
    builder.priority = Priority.DEFAULT;
    return builder;
  }

  public final TransportContext withPriority(Priority priority) {
    VariantHolder builder = newBuilder();
    builder.setBackendName(backendName);
    if (priority != null) {
      builder.priority = priority;
      builder.extras = extras;
      return builder.build();
    }
    // A null priority is reported and null is returned instead of a context.
    NullChecks.reportNull("Null priority");
    return null;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      TransportContext other = (TransportContext) o;
      // Arrays.equals compares extras element by element and counts two null arrays as equal;
      // backendName and priority must be non-null here.
      if (backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority.equals(other.priority)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in order with the multiplier 1000003, which 0xf4243 also equals, so the
    // field order affects the hash.
    int h = ((backendName.hashCode() ^ 0xf4243) * 1000003 ^ Arrays.hashCode(extras)) * 1000003;
    return priority.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    byte[] extras = this.extras;
    // flag 2 encodes without line breaks
    return StringBuilders.appendAndBuild(extras == null ? "" : Base64.encodeToString(extras, 2), ")",
        new StringBuilder("TransportContext(").append(backendName).append(", ").append(priority).append(", "));
  }
}
