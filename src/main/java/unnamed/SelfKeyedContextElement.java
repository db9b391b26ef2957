/*
 * Coroutine context element that serves as its own key: KEY is the single shared instance, and
 * getKey returns it. fold calls the operation exactly once, with the initial value and this
 * element. get, minusKey and plus pass this element and their argument to static helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SelfKeyedContextElement implements CoroutineContext.Element, kotlin.coroutines.f {
   public static final SelfKeyedContextElement KEY = new SelfKeyedContextElement();

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContext.Element get(kotlin.coroutines.f key) {
      return kotlin.coroutines.e.b(this, key);
   }

   @Override
   public final kotlin.coroutines.f getKey() {
      return KEY;
   }

   @Override
   public final CoroutineContext minusKey(kotlin.coroutines.f key) {
      return kotlin.coroutines.e.c(this, key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return kotlin.coroutines.e.d(this, context);
   }
}
