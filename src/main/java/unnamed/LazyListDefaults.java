/*
 * Supplies a placeholder measured list result and a composable helper that creates list state
 * through a saver, seeded from the int i, which defaults to 0.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public abstract class LazyListDefaults {
    /**
     * Built from null, zeros, an empty item list and vertical orientation, and shared as one
     * static instance.
     */
    public static final LazyListMeasuredResult DefaultState = new LazyListMeasuredResult(null, 0, false, 0.0F, new LayoutResult((byte) 1), 0.0F, false, MutexFactory.createScope(EmptyCoroutineContext.a), ComposeHelpers.defaultScale(), Constraints2.create(0, 0, 0, 0, 15), EmptyList.a, 0, 0, 0, false, Orientation.Vertical, 0, 0);

    public static final androidx.compose.foundation.lazy.b rememberListState(int i, int i2, int i3, Composer modifier) {
        // Bit 0 of i3 set means the caller omitted i, so i becomes 0.
        if ((i3 & 1) != 0) {
            i = 0;
        }
        Object[] arrayOfNulls = new Object[0];
        StateSaver saveObject = androidx.compose.foundation.lazy.b.y;
        ComposerImpl composerImpl = (ComposerImpl) modifier;
        int int2 = i2 & 14;
        // Rebuild the factory when the caller's flags mark i as changed ((i2 & 6) == 4), or when
        // the flags are inconclusive and the composer reports a change; e.g. i2 & 14 == 0 gives 0
        // ^ 6 = 6 > 4, so composerImpl.changed(i) decides.
        boolean createObject2 = ((int2 ^ 6) <= 4 || !composerImpl.changed(i)) && (i2 & 6) != 4 ? false : true;
        int int3 = 0;
        boolean modifier6 = composerImpl.changed(int3) | createObject2;
        Object saveObject2 = composerImpl.rememberedValue();
        // Otherwise the factory remembered in this slot is reused.
        if (modifier6 || saveObject2 == ComposerEmpty.VALUE) {
            saveObject2 = new IntArgLambda(i, (byte) 25);
            composerImpl.updateRememberedValue(saveObject2);
        }
        return (androidx.compose.foundation.lazy.b) ComposeHelpers.rememberSaveable(arrayOfNulls, saveObject, (Function0) saveObject2, composerImpl, 0);
    }
}
