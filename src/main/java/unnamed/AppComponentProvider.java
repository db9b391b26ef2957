/*
 * Assembles dependency objects from providers placed in its untyped public fields. provide reads
 * four cached instances and a config. It wraps the session, user and storage providers each in a
 * fresh ProviderWrapper and CachedProvider, then passes all eight values to a new AssetPackFacade.
 * createToggleComponent reads the pack and user fields as Provider4 instead. An instance therefore
 * works only with the method whose casts match what its fields hold; otherwise a
 * ClassCastException is thrown.
 */
package unnamed;

import com.rentavo.domain.feature_toggles.FeatureToggleManager;

public final class AppComponentProvider implements ObjectProvider {
    public Object packProvider;
    public Object syncProvider;
    public Object validatorProvider;
    public Object cacheProvider;
    public Object userProvider;
    public Object storageProvider;
    public Object sessionProvider;
    public Object configProvider;

    @Override
    public Object provide() {
        Object pack = ((CachedProvider) this.packProvider).get();
        Object sync = ((CachedProvider) this.syncProvider).get();
        Object validator = ((CachedProvider) this.validatorProvider).get();
        Object cache = ((CachedProvider) this.cacheProvider).get();
        CachedProvider sessionProvider = (CachedProvider) this.sessionProvider;
        // These wrappers are created anew on every provide call, so separate facades never share
        // the CachedProvider instances built here.
        ProviderWrapper sessionProvider2 = new ProviderWrapper(sessionProvider, (byte) 0);
        CachedProvider sessionProvider3 = new CachedProvider(sessionProvider2);
        SimpleProvider userProvider = (SimpleProvider) this.userProvider;
        ProviderWrapper userProvider2 = new ProviderWrapper(userProvider, (byte) 0);
        CachedProvider userProvider3 = new CachedProvider(userProvider2);
        Object config = ((CachedProvider) this.configProvider).get();
        CachedProvider storageProvider = (CachedProvider) this.storageProvider;
        ProviderWrapper storageProvider2 = new ProviderWrapper(storageProvider, (byte) 0);
        return new AssetPackFacade((com.google.android.play.core.assetpacks.j) pack, (PackSync) sync, (PackValidator) validator, (PackCache) cache, sessionProvider3, userProvider3, (PackConfig) config, new CachedProvider(storageProvider2));
    }

    public com.rentavo.chat.core.di.ToggleComponent createToggleComponent() {
        com.rentavo.chat.core.di.ToggleComponent copy = new com.rentavo.chat.core.di.ToggleComponent((FeatureToggleManager) ((Provider4) this.packProvider).get(), (UserRepository) ((Provider4) this.userProvider).get());
        return copy;
    }
}
