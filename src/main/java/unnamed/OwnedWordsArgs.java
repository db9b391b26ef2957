package unnamed;

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI;

import java.util.List;

public final class OwnedWordsArgs extends NavDirectionsViewModelImpl implements OwnedWordsProvider {
    public List ownedWords;
    public final kotlinx.coroutines.flow.t ownedWordsFlow;

    public OwnedWordsArgs() {
       List words = kotlin.collections.a.c(new OwnedWordUI());
       this.ownedWords = words;
       this.ownedWordsFlow = ChatUiHelpers.toStateFlow(kotlin.collections.a.c(new OwnedWordUI()));
    }
}
