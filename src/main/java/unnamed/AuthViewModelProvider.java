/*
 * Builds the login or signup view model from injected providers, choosing by $switching_field,
 * which only the constructors set. The constructor taking signup first sets 0 and yields
 * LoginViewModel; the one taking analytics first sets 1 and yields SignupViewModel. Each get()
 * pulls every dependency again from its provider and returns a new view model.
 */
package unnamed;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase;
import com.rentavo.domain.usecase.SsoUseCase;
import com.rentavo.presentation.ui.screens.authorization.login.LoginViewModel;
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase;
import com.rentavo.presentation.ui.screens.authorization.signup.SignupViewModel;

public final class AuthViewModelProvider implements Provider3 {
    @Override
    public final Object get() {
        // Field names don't match what they supply: signup gives the AuthUseCase, session the
        // FeatureToggles, loginUseCase the SsoUseCase and authUseCase the OnboardingAndSsoUseCase.
        switch (this.$switching_field) {
            case 0:
                return new LoginViewModel((AuthUseCase) this.signup.get(), (AnalyticsImpl) this.analytics.get(), (FeatureToggles) this.session.get(), (SsoUseCase) this.loginUseCase.get(), (OnboardingAndSsoUseCase) this.authUseCase.get());
            default:
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) this.analytics.get();
                AuthUseCase authUseCase = (AuthUseCase) this.signup.get();
                FeatureToggles featureToggles = (FeatureToggles) this.session.get();
                SsoUseCase ssoLoginUseCase = (SsoUseCase) this.loginUseCase.get();
                OnboardingAndSsoUseCase ssoTokenUseCase = (OnboardingAndSsoUseCase) this.authUseCase.get();
                // Only the signup model gets this extra argument, and a new one is created on
                // every call.
                BorderStrokeFactory copyText = new BorderStrokeFactory((byte) 14);
                return new SignupViewModel(analyticsImpl, authUseCase, featureToggles, ssoLoginUseCase, ssoTokenUseCase, copyText);
        }
    }

    public final byte $switching_field;
    public final Provider1 authUseCase;
    public final ProviderFactory2 loginUseCase;
    public final Provider1 signup;
    public final Provider4 analytics;
    public final Provider4 session;

   public AuthViewModelProvider(Provider1 signup, DependencyProvider analytics, SessionSupplier session, ProviderFactory2 loginUseCase, Provider1 authUseCase) {
      this.$switching_field = 0;
      this.signup = signup;
      this.analytics = analytics;
      this.session = session;
      this.loginUseCase = loginUseCase;
      this.authUseCase = authUseCase;
   }

   /**
    * Differs from the first constructor only in the order of its first two parameters, which is
    * what lets Java tell the two modes apart.
    */
   public AuthViewModelProvider(DependencyProvider analytics, Provider1 signup, SessionSupplier session, ProviderFactory2 loginUseCase, Provider1 authUseCase) {
      this.$switching_field = 1;
      this.analytics = analytics;
      this.signup = signup;
      this.session = session;
      this.loginUseCase = loginUseCase;
      this.authUseCase = authUseCase;
   }
}
