package unnamed;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.feature_toggles.ISSOLoginFeature;
import com.rentavo.domain.usecase.SsoSessionValidationScheduler;
import com.rentavo.domain.usecase.ValidateSsoSessionUseCase;

import javax.inject.Provider;

/**
 * MainActivity's provider of MainViewModel's SSO session check: the scheduler over the session
 * validation use case, the data store, the auth gateway and the SSO login feature; a new one on
 * each get().
 */
public final class QuadProvider implements Provider<SsoSessionValidationScheduler> {
    public final Provider sessionValidator;
    public final Provider dataManager;
    public final Provider authGateway;
    public final Provider featureToggles;

    public QuadProvider(Provider sessionValidator, Provider dataManager, Provider authGateway, Provider featureToggles) {
        this.sessionValidator = sessionValidator;
        this.dataManager = dataManager;
        this.authGateway = authGateway;
        this.featureToggles = featureToggles;
    }

    @Override
    public SsoSessionValidationScheduler get() {
        return new SsoSessionValidationScheduler((ValidateSsoSessionUseCase) sessionValidator.get(), (AppDataStore) dataManager.get(),
                (AuthGateway) authGateway.get(), new LoggerImpl(), (ISSOLoginFeature) featureToggles.get());
    }
}
