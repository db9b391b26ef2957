/*
 * Wraps another WrapperFactory so that each handler the delegate creates comes back inside a
 * CacheConfig that also references this factory; delegate() exposes the inner factory.
 */
package unnamed;

public final class DelegatingFactory
    extends DelegatingWrapper
{
  public final WrapperFactory delegate;
  public final LogEventDroppedBuilder wrapper;

  public DelegatingFactory(WrapperFactory delegate, LogEventDroppedBuilder wrapper) {
    this.delegate = delegate;
    this.wrapper = wrapper;
  }

  @Override
  public WrappedHandler newWrapped(CallMethod callMethod,
      FilteringLogger headers, CallSettings callOptions, ViewUtils2[] handlers) {
    // The delegate builds the handler first, from the unchanged call arguments.
    WrappedHandler handler = delegate.newWrapped(callMethod, headers, callOptions, handlers);
    return new CacheConfig(DelegatingFactory.this, handler);
  }

  @Override
  public WrapperFactory delegate() {
    return delegate;
  }
}
