package unnamed;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.rentavo.app.R;

import javax.inject.Provider;

/**
 * AppComponent's provider of the Mixpanel client that AnalyticsImpl takes as its
 * Provider&lt;MixpanelAPI&gt;: the client of the app's token for the application context, its
 * events sent to the server the mixpanel_server_url setting names.
 */
public final class ContextModuleProvider implements Provider<Object> {
    public final Provider context;

    public ContextModuleProvider(Object module, Provider context) {
        this.context = context;
    }

    @Override
    public Object get() {
        Context context = (Context) this.context.get();
        MixpanelAPI client = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", false);
        client.setServerURL(context.getString(R.string.mixpanel_server_url));
        return client;
    }
}
