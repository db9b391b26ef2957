package unnamed;

import android.content.Context;

import api.FeatureTogglesComponentProvider;
import di.FeatureTogglesComponent;

import javax.inject.Provider;

/**
 * AppComponent's `clockProvider` (the decompiler's name): the feature toggles' override store that
 * App and the feature flags take it as (`ToggleOverrideStore`). It is the application's one
 * {@code FeatureTogglesStorage}, which the developer options screen's component (App's
 * {@code featureTogglesComponent}) holds: a Preferences DataStore may have one instance a file in
 * the process.
 */
public final class ClockFactory implements Provider<Object> {
    private final Provider<?> context;

    public ClockFactory(Provider<?> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        Context application = ((Context) context.get()).getApplicationContext();
        return ((FeatureTogglesComponent) ((FeatureTogglesComponentProvider) application).getFeatureTogglesComponent()).getStorage();
    }
}
