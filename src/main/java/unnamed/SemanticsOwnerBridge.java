package unnamed;

public final class SemanticsOwnerBridge implements OwnerListener {
    public final androidx.compose.ui.platform.c view;
    public OwnerState state;

    /**
     * state stays null after construction, because the constructor never assigns it.
     */
    public SemanticsOwnerBridge(androidx.compose.ui.platform.c view) {
        this.view = view;
        // Touches the companion so OwnerState is initialized.
        OwnerState.Companion.getClass();
    }
}
