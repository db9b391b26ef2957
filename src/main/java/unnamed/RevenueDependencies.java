/*
 * Holds four collaborators given to the constructor in public final fields, with no behavior of
 * its own; the constructor takes analytics first and revenueController last, an order different
 * from the field declarations.
 */
package unnamed;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase;

public final class RevenueDependencies {
    public final DependencyInjector preferences;
    public final AppDataStore dataManager;
    public final ChatConfig analytics;
    public final GetRevenueCatOfferingsUseCase revenueController;

    public RevenueDependencies(ChatConfig analytics, DependencyInjector preferences, AppDataStore dataManager, GetRevenueCatOfferingsUseCase revenueController) {
        this.revenueController = revenueController;
        this.preferences = preferences;
        this.dataManager = dataManager;
        this.analytics = analytics;
    }
}
