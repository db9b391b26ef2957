/*
 * Captures every argument of the lesson screen composable and replays them as a Function2 that
 * takes a Composer. invoke ignores its second argument and calls
 * LessonScreenComposables.lessonScreen with the captured values in constructor order, plus flags
 * from DrawableUtils.changedFlags(1).
 */
package unnamed;

import com.rentavo.domain.LessonVariant;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LessonScreenContent implements Function2 {
    public final PassedLessonBase $state;
    public final List $visibleItemsFlow;
    public final StateHolder6 $header;
    public final ObservableState $videoPlayerStartMethod;
    public final ObservableState $videoPlayerStopMethod;
    /**
     * The state holders are kept rather than read, so each invocation lets lessonScreen read their
     * current values instead of values frozen at construction.
     */
    public final ObservableState $playbackState;
    public final ObservableState $progressState;
    public final ObservableState $controlsState;
    public final int $videoPlayerProgress;
    public final String $sessionId;
    public final LessonVariant $lessonVariant;
    public final StateHolder6 $footer;
    public final boolean $isPlaying;
    public final GestureController gestureController;
    public final Function1 $onClose;

    public LessonScreenContent(PassedLessonBase state, List visibleItemsFlow, StateHolder6 header, ObservableState videoPlayerStartMethod, ObservableState videoPlayerStopMethod, ObservableState playbackState, ObservableState progressState, ObservableState controlsState, int videoPlayerProgress, String sessionId, LessonVariant lessonVariant, StateHolder6 footer, boolean isPlaying, GestureController gestureController, Function1 onClose, int i) {
        this.$state = state;
        this.$visibleItemsFlow = visibleItemsFlow;
        this.$header = header;
        this.$videoPlayerStartMethod = videoPlayerStartMethod;
        this.$videoPlayerStopMethod = videoPlayerStopMethod;
        this.$playbackState = playbackState;
        this.$progressState = progressState;
        this.$controlsState = controlsState;
        this.$videoPlayerProgress = videoPlayerProgress;
        this.$sessionId = sessionId;
        this.$lessonVariant = lessonVariant;
        this.$footer = footer;
        this.$isPlaying = isPlaying;
        this.gestureController = gestureController;
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = DrawableUtils.changedFlags(1);
        // Argument order must match lessonScreen's parameters; several share a type
        // (ObservableState, StateHolder6), so swapping two of them would still compile and
        // silently mix up states.
        LessonScreenComposables.lessonScreen(this.$state, this.$visibleItemsFlow, this.$header, this.$videoPlayerStartMethod, this.$videoPlayerStopMethod, this.$playbackState, this.$progressState, this.$controlsState, this.$videoPlayerProgress, this.$sessionId, this.$lessonVariant, this.$footer, this.$isPlaying, this.gestureController, this.$onClose, composer, flags);
        return Unit.INSTANCE;
    }
}
