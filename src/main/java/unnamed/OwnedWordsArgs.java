package unnamed;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.userprofile.OpenDailyWord;
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI;

import java.util.List;

/** The all-daily-words screen's view model: the owned words its fragment seeds from its arguments. */
public final class OwnedWordsArgs extends NavDirectionsViewModelImpl implements OwnedWordsProvider {
    public List<OwnedWordUI> ownedWords;
    public final kotlinx.coroutines.flow.MutableStateFlow<List<OwnedWordUI>> ownedWordsFlow;

    public OwnedWordsArgs() {
       List<OwnedWordUI> words = kotlin.collections.CollectionsKt.listOf(new OwnedWordUI());
       this.ownedWords = words;
       this.ownedWordsFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.listOf(new OwnedWordUI()));
    }

    /** Opens the tapped word on its card. */
    public final void onWordClicked(String word) {
        navigate(new OpenDailyWord(R.id.action_allDailyWordsFragment_to_myDailyWordFragment, word), null);
    }
}
