/*
 * Lazily supplies objects tied to one AppsFlyerManager, choosing what to build by the byte code
 * fixed at construction. Codes 0 and 1 build a new object on each invoke, and any other code hands
 * back the manager's delegate.
 */
package unnamed;

import com.rentavo.app.appsflyer.AppsFlyerConversionHandler;
import com.rentavo.app.appsflyer.AppsFlyerManager;

import kotlin.jvm.functions.Function0;

public final class AppsFlyerComponentFactory implements Function0 {
    public final byte type;
    public final AppsFlyerManager scope;

    public AppsFlyerComponentFactory(AppsFlyerManager appsFlyerManager, byte type) {
        this.type = type;
        scope = appsFlyerManager;
    }

    @Override
    public final Object invoke() {
        AppsFlyerManager appsFlyerManager = scope;
        switch(type) {
            default:
                return appsFlyerManager.delegate;
            case 0:
                // Code 0 nests a code-2 factory, which falls to default and returns the manager's
                // delegate whenever it is invoked.
                return new AppsFlyerInitializer(new AppsFlyerComponentFactory(appsFlyerManager, (byte) 2), new ManagerProvider(appsFlyerManager, (byte) 8), appsFlyerManager.context);
            case 1:
                return new AppsFlyerConversionHandler(appsFlyerManager.context);
        }
    }
}
