package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutStateSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState;

    static {
        // Slots that are never written stay 0, which selects the default branch of the switch.
        int[] is = new int[LayoutNode.LayoutState.values().length];
        // Marks the Measuring state's slot as case 1.
        try {
            // If the Measuring constant is missing, NoSuchFieldError is thrown before the write
            // and caught, leaving every slot 0. The index is taken from the constant's
            // ordinal.
            LayoutNode.LayoutState state = LayoutNode.LayoutState.Measuring;
            is[state.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState = is;
    }
}
