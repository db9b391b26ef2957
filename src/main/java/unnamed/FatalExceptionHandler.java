/*
 * Logs an uncaught exception, then hands it to the previous handler, or exits the process with
 * status 10 if there is none.
 */
package unnamed;

public final class FatalExceptionHandler implements Thread.UncaughtExceptionHandler
{
	public final Thread.UncaughtExceptionHandler defaultHandler;

	public FatalExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler)
	{
		this.defaultHandler = defaultHandler;
	}

	@Override
	public final void uncaughtException(Thread t, Throwable e)
	{
		Thread.UncaughtExceptionHandler handler = this.defaultHandler;

		try
		{
			LogHolder.logger.e(e, "Fatal exception");
		} catch (Throwable ex)
		{
			if (handler != null)
			{
				handler.uncaughtException(t, e);
			} else
			{
				System.exit(10);
				// Only reached if System.exit returns, in which case a runtime exception with this
				// message is raised.
				SwitchAdapter.throwRuntime("System.exit returned normally, while it was supposed to halt JVM.");
			}

			return;
		}

		if (handler != null)
		{
			handler.uncaughtException(t, e);
		} else
		{
			System.exit(10);
			SwitchAdapter.throwRuntime("System.exit returned normally, while it was supposed to halt JVM.");
		}
	}
}
