/*
 * singleSet wraps one element in an immutable singleton set. build calls b() on the builder's
 * backing MapBuilder, then returns the builder if that map's i is above zero and the shared
 * SetBuilder.c otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

public class SetBuilderUtils {
   public static Set singleSet(Object element) {
      Set set = Collections.singleton(element);
      return set;
   }

   public SetBuilderUtils() {
   }

   public static SetBuilder build(SetBuilder builder) {
      MapBuilder backing = builder.a;
      backing.b();
      if (backing.i > 0) {
         return builder;
      }
      return SetBuilder.c;
   }

   public SetBuilderUtils(int ignored) {
   }
}
