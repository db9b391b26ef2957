/*
 * Bundles the analytics instance, data store and coroutine scope, each required to be non-null,
 * with a started flag that begins false.
 */
package unnamed;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsSessionStarter
{
	public final AnalyticsImpl analytics;
	public final AppDataStore dataManager;
	public final CoroutineScope scope;
	public final AtomicBoolean started;

	public AnalyticsSessionStarter(AnalyticsImpl analytics, AppDataStore dataManager, CoroutineScope scope)
	{
		analytics.getClass();
		dataManager.getClass();
		scope.getClass();
		this.analytics = analytics;
		this.dataManager = dataManager;
		this.scope = scope;
		// An AtomicBoolean can be read and changed atomically, so several threads can share this
		// flag.
		this.started = new AtomicBoolean(false);
	}
}
