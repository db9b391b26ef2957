package unnamed;

import com.rentavo.data.manager.AppDataStore;

/**
 * Holds the data store, settings and logger together; each field is set once in the constructor
 * and never reassigned.
 */
public final class ServiceBundle {
    public final AppDataStore dataManager;
    public final SettingsRepository settings;
    public final AppLogger logger;

    public ServiceBundle(AppDataStore dataStore, SettingsRepository settings, AppLogger logger) {
        this.dataManager = dataStore;
        this.settings = settings;
        this.logger = logger;
    }
}
