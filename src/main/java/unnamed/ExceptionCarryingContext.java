/*
 * Pairs a coroutine context with a throwable. fold, get, minusKey and plus all go straight to the
 * delegate, so element lookups see only the delegate's elements, and the exception can be reached
 * only through its public field. plus and minusKey return the delegate's own resulting contexts,
 * not a new wrapper, so the exception is not carried into them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionCarryingContext implements CoroutineContext {
  public final CoroutineContext delegate;
  public final Throwable exception;

  public ExceptionCarryingContext(CoroutineContext delegate, Throwable exception) {
    this.delegate = delegate;
    this.exception = exception;
  }

  @Override // kotlin.coroutines.CoroutineContext
  public final Object fold(Object initial, Function2 operation) {
    return this.delegate.fold(initial, operation);
  }

  @Override // kotlin.coroutines.CoroutineContext
  public final CoroutineContext.Element get(kotlin.coroutines.f key) {
    return this.delegate.get(key);
  }

  @Override // kotlin.coroutines.CoroutineContext
  public final CoroutineContext minusKey(kotlin.coroutines.f key) {
    return this.delegate.minusKey(key);
  }

  @Override // kotlin.coroutines.CoroutineContext
  public final CoroutineContext plus(CoroutineContext coroutineContext) {
    return this.delegate.plus(coroutineContext);
  }
}
