package unnamed;

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState;

public final class AchievementsScreenHolder extends NavDirectionsViewModelImpl {

    /**
     * The state flow is created once per holder, seeded with an AchievementsScreenUiState whose
     * three arguments are null.
     */
    public final kotlinx.coroutines.flow.t uiState = ChatUiHelpers.toStateFlow(new AchievementsScreenUiState(null, null , null, 7, null));
}
