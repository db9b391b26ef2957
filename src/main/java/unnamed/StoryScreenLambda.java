/*
 * Compose lambda with two modes. The variant byte, set by whichever constructor was used, decides
 * whether invoke forwards to GalleryComposables.GalleryContent or to
 * StoryCompletionViews.showLessonCompletedLayout. Both constructors store their arguments in the
 * same fields, and some of those fields hold differently typed values depending on the variant.
 * invoke casts each field back to the type its branch expects, so a field filled with the wrong
 * type fails with ClassCastException when invoke runs.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.home.stories.StoryCompletionViews;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoryScreenLambda implements Function2 {
    // Selects which composable invoke() forwards to: 0 for the gallery content, 1 for the lesson completed layout.
    public final byte variant;
    /**
     * Holds the StoriesState in variant 1 and the Modifier2 in variant 0.
     */
    public final Object $uiState;
    public final List $mediaProgress;
    /**
     * Holds the item MutableState in variant 1 and the extraAction Function0 in variant 0.
     */
    public final Object $galleryItem;
    /**
     * Holds the resource-id MutableState in variant 1 and the onWordFound Function1 in variant 0.
     */
    public final Object $galleryResId;
    /**
     * Holds the title MutableState in variant 1 and the selected GalleryItem in variant 0.
     */
    public final Object $galleryTitleResId;
    public final StateHolder6 $galleryIsPlaying;
    public final StateHolder6 $galleryProgress;
    public final boolean $isMinimizedMode;
    /**
     * Supplies the changed-flag bits in variant 0; in variant 1 it is passed on as an ordinary
     * argument.
     */
    public final int $i;
    public final Function0 $onFinishAction;
    public final Function0 $onFinishClicked;

    /**
     * Builds variant 1. The playing and progress MutableState arguments are stored in StateHolder6
     * fields, which invoke casts back to MutableState.
     */
    public StoryScreenLambda(StoriesState uiState, List mediaProgress, MutableState galleryItem, MutableState galleryResId, MutableState galleryTitleResId, MutableState galleryIsPlaying, MutableState galleryProgress, boolean isMinimizedMode, int i, Function0 onFinishAction, Function0 onFinishClicked, int changed) {
        this.variant = 1;
        this.$uiState = uiState;
        this.$mediaProgress = mediaProgress;
        this.$galleryItem = galleryItem;
        this.$galleryResId = galleryResId;
        this.$galleryTitleResId = galleryTitleResId;
        this.$galleryIsPlaying = galleryIsPlaying;
        this.$galleryProgress = galleryProgress;
        this.$isMinimizedMode = isMinimizedMode;
        this.$i = i;
        this.$onFinishAction = onFinishAction;
        this.$onFinishClicked = onFinishClicked;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        byte variant = this.variant;
        Object galleryTitleResId = this.$galleryTitleResId;
        Object galleryResId = this.$galleryResId;
        Object galleryItem = this.$galleryItem;
        Object uiState = this.$uiState;
        // Any variant other than 0 takes the default branch.
        switch (variant) {
            case 0: {
                Modifier2 modifier = (Modifier2) uiState;
                Function1 onWordFound = (Function1) galleryResId;
                GalleryItem selectedItem = (GalleryItem) galleryTitleResId;
                Function0 extraAction = (Function0) galleryItem;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // ORs 1 into the captured i before calling updateChangedFlags; for example, an i
                // of 6 becomes 7.
                int changedFlags = ComposerFlags.updateChangedFlags(1 | this.$i);
                // Arguments follow the variant 0 constructor's parameter order, not the field
                // order.
                GalleryComposables.GalleryContent(modifier, this.$onFinishAction, this.$mediaProgress, onWordFound, selectedItem, this.$galleryIsPlaying, this.$onFinishClicked, extraAction, this.$isMinimizedMode, this.$galleryProgress, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                StoriesState storiesState = (StoriesState) uiState;
                MutableState itemState = (MutableState) galleryItem;
                MutableState resIdState = (MutableState) galleryResId;
                MutableState titleResIdState = (MutableState) galleryTitleResId;
                MutableState isPlayingState = (MutableState) this.$galleryIsPlaying;
                MutableState progressState = (MutableState) this.$galleryProgress;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Variant 1 always passes 1 to updateChangedFlags, whatever the value of i.
                int changedFlags = ComposerFlags.updateChangedFlags(1);
                StoryCompletionViews.showLessonCompletedLayout(storiesState, this.$mediaProgress, itemState, resIdState, titleResIdState, isPlayingState, progressState, this.$isMinimizedMode, this.$i, this.$onFinishAction, this.$onFinishClicked, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 0, reusing the uiState, galleryItem, galleryResId and galleryTitleResId
     * fields for differently typed values, as noted on those fields.
     */
    public StoryScreenLambda(Modifier2 modifier, Function0 onFinishAction, List mediaProgress, Function1 onWordFound, GalleryItem selectedItem, StateHolder6 galleryIsPlaying, Function0 onFinishClicked, Function0 extraAction, boolean isMinimizedMode, StateHolder6 galleryProgress, int i) {
        this.variant = 0;
        this.$uiState = modifier;
        this.$onFinishAction = onFinishAction;
        this.$mediaProgress = mediaProgress;
        this.$galleryResId = onWordFound;
        this.$galleryTitleResId = selectedItem;
        this.$galleryIsPlaying = galleryIsPlaying;
        this.$onFinishClicked = onFinishClicked;
        this.$galleryItem = extraAction;
        this.$isMinimizedMode = isMinimizedMode;
        this.$galleryProgress = galleryProgress;
        this.$i = i;
    }
}
