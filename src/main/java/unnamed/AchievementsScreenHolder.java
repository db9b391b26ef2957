package unnamed;

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState;

public final class AchievementsScreenHolder extends NavDirectionsViewModelImpl {

    /**
     * The state flow is created once per holder, seeded with an AchievementsScreenUiState whose
     * three lists are empty.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<AchievementsScreenUiState> uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new AchievementsScreenUiState());
}
