/*
 * Pairs a required AnalyticsImpl with a nullable timestamp and a sent flag, both left unset by the
 * constructor.
 */
package unnamed;

import com.rentavo.analytics.impl.AnalyticsImpl;

public final class AnalyticsEventState
{
	public Long timestamp;
	public boolean sent;
	public final AnalyticsImpl analytics;

	public AnalyticsEventState(AnalyticsImpl analytics)
	{
		analytics.getClass();
		this.analytics = analytics;
	}
}
