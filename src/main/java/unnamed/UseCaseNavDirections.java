package unnamed;

import com.rentavo.domain.usecase.SessionUseCase;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;

/**
 * Navigation view model that only holds a SessionUseCase and adds no behavior of its own.
 */
public final class UseCaseNavDirections extends NavDirectionsViewModelImpl implements NavDirectionsHolder {
    public final SessionUseCase useCase;

    public UseCaseNavDirections(SessionUseCase useCase) {
        this.useCase = useCase;
    }
}
