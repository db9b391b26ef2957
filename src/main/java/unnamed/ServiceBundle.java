package unnamed;

import com.rentavo.data.manager.AppDataStore;

/**
 * The trial reminder's repository (TrialReminderViewModel): the data store, the paywall text
 * mapper (the DI's SwitchingProvider #15, DependencyInjector) and the dispatchers (the provider
 * hands ChatConfig); each field is set once in the constructor and never reassigned.
 */
public final class ServiceBundle {
    public final AppDataStore dataManager;
    public final DependencyInjector settings;
    public final ChatConfig dispatchers;

    public ServiceBundle(AppDataStore dataStore, DependencyInjector settings, ChatConfig dispatchers) {
        this.dataManager = dataStore;
        this.settings = settings;
        this.dispatchers = dispatchers;
    }
}
