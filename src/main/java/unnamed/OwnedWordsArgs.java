package unnamed;

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI;

import java.util.List;

public final class OwnedWordsArgs extends NavDirectionsViewModelImpl implements OwnedWordsProvider {
    public List ownedWords;
    public final kotlinx.coroutines.flow.MutableStateFlow ownedWordsFlow;

    public OwnedWordsArgs() {
       List words = kotlin.collections.CollectionsKt.listOf(new OwnedWordUI());
       this.ownedWords = words;
       this.ownedWordsFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.listOf(new OwnedWordUI()));
    }
}
