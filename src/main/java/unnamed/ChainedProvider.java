package unnamed;

import com.rentavo.domain.usecase.SsoUseCase;
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase;
import com.rentavo.presentation.ui.sso.CompleteSsoSignInUseCase;

import javax.inject.Provider;

/**
 * One of the switching providers over three inputs that MainActivity builds; the tag picks what
 * get() builds. Tag 7 is MainViewModel's SSO sign-in completion over the SSO token exchange, the
 * sign-up use case and the PKCE verifier store.
 */
public final class ChainedProvider implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final byte tag;

    public ChainedProvider(Provider first, Provider second, Provider third, byte tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }

    @Override
    public Object get() {
        switch (tag) {
            case 7:
                return new CompleteSsoSignInUseCase((SsoUseCase) first.get(), (AuthUseCase) second.get(), (CodeVerifierStore) third.get());
            default:
                throw new AssertionError(tag);
        }
    }
}
