/*
 * Forwards every resume to a wrapped callback while reporting its own coroutine context instead of
 * the delegate's.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation
		implements ResumableCallback,
		CallerFrameAware
{
	public final ResumableCallback delegate;
	public final CoroutineContext context;

	public DelegatingContinuation(ResumableCallback delegate, CoroutineContext context)
	{
		this.delegate = delegate;
		this.context = context;
	}

	@Override
	public final CallerFrameAware getCallerFrame()
	{
		// Throws ClassCastException if the delegate does not also implement CallerFrameAware.
		return (CallerFrameAware) this.delegate;
	}

	@Override
	public final CoroutineContext getContext()
	{
		CoroutineContext context = this.context;
		return context;
	}

	@Override
	public final void resumeWith(Object result)
	{
		this.delegate.resumeWith(result);
	}
}
