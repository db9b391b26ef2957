/*
 * Shows a selection action menu for a chat selection, titled with the "learn" string and with
 * "save" or "unsave" depending on isSaved. SelectionActionMode keeps three state holders across
 * recompositions: the current action mode, the previous layout and a force-hide flag. It hands
 * them, together with a state built from the latest onEvent, to a SelectionEffectLambda run as a
 * disposable effect. It also hands them to a coroutine launched with wrapper, listState and view
 * as keys. invokeOnce sends a single SelectionActionEvent guarded by a Boolean state, and
 * buildLayoutSpec turns an ActiveSelection's bounds into a rectangle through its coordinates.
 */
package com.rentavo.presentation.features.chat.views.chat;

import android.view.View;

import androidx.compose.runtime.l;
import androidx.compose.ui.platform.g;

import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.SurfaceModifiers;
import unnamed.RecomposeScope;
import unnamed.VideoBackgroundLambda;
import unnamed.MutableState;
import unnamed.SelectionActionEvent;
import unnamed.AppSessionTracker;
import unnamed.SelectionEffectLambda;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ActiveSelection;
import unnamed.Offset2;
import unnamed.SelectableContent;
import unnamed.SelectionMenuTitles;
import unnamed.LayoutCoordinates;
import androidx.compose.ui.res.StringResources_androidKt;

public abstract class SelectionActionModeKt {

    public static final void SelectionActionMode(
            final SelectableContent selectable,
            final boolean isSaved,
            final androidx.compose.foundation.lazy.b listState,
            final Function1 onEvent,
            Composer composer,
            final int changed) {
        // The getClass calls throw NullPointerException when selectable or onEvent is null, before
        // any composer work is done.
        selectable.getClass();
        onEvent.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1431612649);
        int $dirty = changed;
        // Each parameter owns a three-bit field of the change mask. When the caller left a field
        // at zero, the composer is asked, and the field gets 4 if the value changed and 2 if not.
        // For example, a changed selectable sets the mask to 4 and an unchanged one sets it to 2.
        if ((changed & 6) == 0) {
            $dirty |= composerImpl.f(selectable) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty |= composerImpl.g(isSaved) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composerImpl.f(listState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= composerImpl.h(onEvent) ? 2048 : 1024;
        }
        // The four "unchanged" codes sum to 2 + 16 + 128 + 1024 = 1170, and adding bit 0 gives the
        // mask 1171. The second argument is therefore false only when every parameter reports
        // unchanged and bit 0 is clear; in that case control goes to the else branch.
        if (composerImpl.Q($dirty & 1, ($dirty & 1171) != 1170)) {
            // wrapper is null for any SelectableContent that is not an ActiveSelection. The null
            // is still used as an effect key and a constructor argument, so the launched coroutine
            // must tolerate it.
            ActiveSelection wrapper =
                    selectable instanceof ActiveSelection
                            ? (ActiveSelection) selectable
                            : null;
            View view = (View) composerImpl.j(g.f);
            String title = StringResources_androidKt.stringResource(R.string.str_learn, composerImpl, 0);
            // The second menu title flips with isSaved: str_unsave when the item is already saved,
            // save otherwise.
            String str = StringResources_androidKt.stringResource(isSaved ? R.string.str_unsave : R.string.save, composerImpl, 0);
            SelectionMenuTitles titles = new SelectionMenuTitles(title, str);
            MutableState onEventState = l.j(onEvent, composerImpl);
            Object actionModeSlot =
                    composerImpl.N();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            // The state is created only when the slot read back equals the EMPTY marker. On later
            // passes the stored object is reused, so the action mode, the previous layout and the
            // force-hide flag survive recomposition.
            if (actionModeSlot == empty) {
                actionModeSlot = l.g(null);
                composerImpl.j0(actionModeSlot);
            }
            MutableState actionModeState = (MutableState) actionModeSlot;
            Object previousLayoutSlot = composerImpl.N();
            if (previousLayoutSlot == empty) {
                previousLayoutSlot = l.g(null);
                composerImpl.j0(previousLayoutSlot);
            }
            MutableState previousLayoutState = (MutableState) previousLayoutSlot;
            Object forceHideSlot = composerImpl.N();
            if (forceHideSlot == empty) {
                // The force-hide flag starts as Boolean.TRUE rather than null, unlike the two
                // states above.
                forceHideSlot = l.g(Boolean.TRUE);
                composerImpl.j0(forceHideSlot);
            }
            MutableState forceHideState = (MutableState) forceHideSlot;
            Unit unit = Unit.INSTANCE;
            boolean changed2 = composerImpl.f(onEventState);
            Object effectSlot =
                    composerImpl.N();
            // The effect lambda is rebuilt only when onEventState reports a change or on first
            // composition. The other three states are the same objects on every pass, so they need
            // no comparison.
            if (changed2 || effectSlot == empty) {
                effectSlot = new SelectionEffectLambda(actionModeState, previousLayoutState, forceHideState, onEventState, (byte) 0);
                composerImpl.j0(effectSlot);
            }
            // The effect is keyed on the constant Unit.INSTANCE, so its key never differs between
            // recompositions.
            ComposeUtils2.disposableEffect(unit, (Function1) effectSlot, composerImpl);
            // ($dirty & 896) == 256 means the listState field holds the "changed" code 256. Any
            // change in wrapper, onEvent state, view, titles or listState rebuilds the coroutine
            // body.
            boolean changed3 = composerImpl.f(wrapper) | composerImpl.f(onEventState) | composerImpl.h(view) | composerImpl.f(titles) | (($dirty & 896) == 256);
            Object launchSlot = composerImpl.N();
            if (changed3 || launchSlot == empty) {
                Object obj =
                        new RentavoSelectionActionModeKt$RentavoSelectionActionMode$2$1(wrapper, view, titles, actionModeState, previousLayoutState, forceHideState, onEventState, listState, null);
                composerImpl.j0(obj);
                launchSlot = obj;
            }
            ComposeUtils2.launchedEffectForTriple(wrapper, listState, view, (Function2) launchSlot, composerImpl);
        } else {
            composerImpl.T();
        }
        // The stored lambda captures the original arguments and the caller's changed value, not
        // $dirty, so a later recomposition of this scope re-enters with the same inputs.
        RecomposeScope scopeUpdateScope = composerImpl.r();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d =
                    new VideoBackgroundLambda(selectable, isSaved, listState, onEvent, changed, (byte) 5);
        }
    }

    /**
     * The flag is set before the callback runs, so a call made from inside the callback, or any
     * later call, finds TRUE and does nothing. The event goes to whatever Function1 actionState
     * holds at that moment.
     */
    public static final void invokeOnce(MutableState state, MutableState actionState) {
        if (!(Boolean) state.getValue()) {
            state.setValue(Boolean.TRUE);
            ((Function1) actionState.getValue()).invoke(SelectionActionEvent.INSTANCE);
        }
    }

    /**
     * wrapper must be non-null, because its fields are read directly. The size is kept as is; only
     * the top-left corner is passed through coordinates.S before SurfaceModifiers builds the
     * rectangle.
     */
    public static final Offset2 buildLayoutSpec(ActiveSelection wrapper) {
        LayoutCoordinates coordinates = wrapper.coordinates;
        Offset2 bounds = wrapper.bounds;
        return SurfaceModifiers.fromTopLeftAndSize(
                coordinates.S(bounds.getTopLeft()),
                bounds.getSize());
    }
}
