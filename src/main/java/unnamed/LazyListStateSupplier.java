/*
 * Zero-argument supplier whose result is chosen by the kind byte set at construction, reading from
 * the held lazy b state. Each kind either reads a value from that state, possibly converting it,
 * or builds a DimensionValue as a base number minus state.e.b() / 1000 clamped to zero; the base
 * is 56, 46, 65 or 28 depending on kind.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyListStateSupplier implements Function0 {
   public final byte kind;
   public final androidx.compose.foundation.lazy.b state;

   public LazyListStateSupplier(androidx.compose.foundation.lazy.b state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      // Lower bound for every clamped DimensionValue case, so a large e.b() never yields a
      // negative size.
      float floor = 0.0F;
      androidx.compose.foundation.lazy.b state = this.state;
      float remaining;
      switch (kind) {
         case 0:
            // Keeps only the low 32 bits of h().e() as a signed int and halves it as a float; e.g.
            // a low word of 100 gives 50.0.
            return (int)(state.h().e() & 4294967295L) / 2.0F;
         case 1:
            // Example: e.b() of 20000 gives 56 - 20 = 36; 60000 gives -4, clamped to 0. The
            // division is float, so 1500 gives 54.5.
            remaining = 56.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 2:
            return state.j.a();
         case 3:
            return state.j.a();
         case 4:
            remaining = 46.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 5:
            return state.j.a();
         case 6:
            remaining = 65.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 7:
            return state.e.a();
         case 8:
            remaining = 56.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 9:
            // Kinds 9, 10, 16, 18 and the default share base 28, so any unlisted kind behaves like
            // 28.
            remaining = 28.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 10:
            remaining = 28.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 11:
            // Returns the first index from MutexFactory.indices, or -1 when that collection is
            // empty, so callers always get an int.
            Integer first = (Integer)CollectionsKt.firstOrNull(MutexFactory.indices(state));
            return first != null ? first : -1;
         case 12:
            return state.h().m;
         case 13:
            return state.h().n;
         case 14:
            remaining = 56.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 15:
            return state.h();
         case 16:
            remaining = 28.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 17:
            remaining = 56.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 18:
            remaining = 28.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
         case 19:
            return state.j.a();
         default:
            remaining = 28.0F - (float)state.e.b() / 1000.0F;
            if (remaining < 0.0F) {
               remaining = floor;
            }

            return new DimensionValue(remaining);
      }
   }
}
