/*
 * Builds, once at class load, the settings section for the debug overlay. The section holds one
 * single-choice parameter whose options are the mode constants.
 */
package unnamed;

import com.rentavo.domain.feature_toggles.IDebugOverlayFeature$Mode;

import java.util.ArrayList;

import kotlin.Pair;
import kotlinx.collections.immutable.ExtensionsKt;

public final class DebugOverlayConfig {

    public static final DebugOverlayConfig INSTANCE = new DebugOverlayConfig();

    /**
     * Configuration defining the section and options for {@link IDebugOverlayFeature.Mode}.
     */
    public static final SettingSection config;

    static {
        ReadOnlyList modes = IDebugOverlayFeature$Mode.entries;
        // The capacity hint is derived from the mode list, with 10 passed to capacityFor.
        ArrayList result = new ArrayList<>(MoreCollections2.capacityFor(modes, 10));
        IndexedIterator iterator = new IndexedIterator((AbstractReadOnlyList) modes, (byte) 0);
        while (iterator.hasNext()) {
            IDebugOverlayFeature$Mode mode = (IDebugOverlayFeature$Mode) iterator.next();
            String name = mode.name();
            // Each mode's enum name serves as both its stored value and its displayed label.
            String label = mode.name();
            result.add(new Pair(name, label));
        }

        FrozenList options = ExtensionsKt.toImmutableList(result);
        // The default option is "FullMetrics", so this name must stay in the options list.
        SingleChoiceParam modeParam = new SingleChoiceParam("debug-overlay-mode", "Mode", options, "FullMetrics");
        config = new SettingSection("debug-overlay", "🛠️ Debug Overlay", ExtensionsKt.persistentListOf(new SingleChoiceParam[]{modeParam}));
    }
}
